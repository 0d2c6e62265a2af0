/*
 * Maps drawable resource names to integer ids in public static fields, so code can name a drawable
 * through this class. Most values are literals, in runs where each id is one more than the one
 * before, with jumps between runs. The last nine fields instead copy their values from R.drawable
 * when the class initializes. None of the fields is final, so any assignment elsewhere changes
 * what every later reader sees.
 */
package unnamed;

public abstract class DrawableIds4 {
	/**
	 * The abc_ entries form one unbroken run, each one more than the previous, from this value up
	 * to abc_textfield_search_material: 78 entries in all.
	 */
	public static int abc_ab_share_pack_mtrl_alpha = 2131230727;
	public static int abc_action_bar_item_background_material = 2131230728;
	public static int abc_btn_borderless_material = 2131230729;
	public static int abc_btn_check_material = 2131230730;
	public static int abc_btn_check_material_anim = 2131230731;

	public static int abc_btn_check_to_on_mtrl_000 = 2131230732;
	public static int abc_btn_check_to_on_mtrl_015 = 2131230733;
	public static int abc_btn_colored_material = 2131230734;
	public static int abc_btn_default_mtrl_shape = 2131230735;
	public static int abc_btn_radio_material = 2131230736;
	public static int abc_btn_radio_material_anim = 2131230737;
	public static int abc_btn_radio_to_on_mtrl_000 = 2131230738;
	public static int abc_btn_radio_to_on_mtrl_015 = 2131230739;
	public static int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
	public static int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
	public static int abc_cab_background_internal_bg = 2131230742;
	public static int abc_cab_background_top_material = 2131230743;
	public static int abc_cab_background_top_mtrl_alpha = 2131230744;
	public static int abc_control_background_material = 2131230745;
	public static int abc_dialog_material_background = 2131230746;
	public static int abc_edit_text_material = 2131230747;
	public static int abc_ic_ab_back_material = 2131230748;
	public static int abc_ic_arrow_drop_right_black_24dp = 2131230749;
	public static int abc_ic_clear_material = 2131230750;
	public static int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
	public static int abc_ic_go_search_api_material = 2131230752;
	public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
	public static int abc_ic_menu_cut_mtrl_alpha = 2131230754;
	public static int abc_ic_menu_overflow_material = 2131230755;
	public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
	public static int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
	public static int abc_ic_menu_share_mtrl_alpha = 2131230758;
	public static int abc_ic_search_api_material = 2131230759;
	public static int abc_ic_voice_search_api_material = 2131230760;
	public static int abc_item_background_holo_dark = 2131230761;
	public static int abc_item_background_holo_light = 2131230762;
	public static int abc_list_divider_material = 2131230763;
	public static int abc_list_divider_mtrl_alpha = 2131230764;
	public static int abc_list_focused_holo = 2131230765;
	public static int abc_list_longpressed_holo = 2131230766;
	public static int abc_list_pressed_holo_dark = 2131230767;
	public static int abc_list_pressed_holo_light = 2131230768;
	public static int abc_list_selector_background_transition_holo_dark = 2131230769;
	public static int abc_list_selector_background_transition_holo_light = 2131230770;
	public static int abc_list_selector_disabled_holo_dark = 2131230771;
	public static int abc_list_selector_disabled_holo_light = 2131230772;
	public static int abc_list_selector_holo_dark = 2131230773;
	public static int abc_list_selector_holo_light = 2131230774;
	public static int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
	public static int abc_popup_background_mtrl_mult = 2131230776;
	public static int abc_ratingbar_indicator_material = 2131230777;

	/**
	 * Blank lines inside the run are not gaps; the values carry on without a break.
	 */
	public static int abc_ratingbar_material = 2131230778;
	public static int abc_ratingbar_small_material = 2131230779;

	public static int abc_scrubber_control_off_mtrl_alpha = 2131230780;

	public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
	public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
	public static int abc_scrubber_primary_mtrl_alpha = 2131230783;
	public static int abc_scrubber_track_mtrl_alpha = 2131230784;
	public static int abc_seekbar_thumb_material = 2131230785;
	public static int abc_seekbar_tick_mark_material = 2131230786;
	public static int abc_seekbar_track_material = 2131230787;
	public static int abc_spinner_mtrl_am_alpha = 2131230788;
	public static int abc_spinner_textfield_background_material = 2131230789;
	public static int abc_star_black_48dp = 2131230790;
	public static int abc_star_half_black_48dp = 2131230791;
	public static int abc_switch_thumb_material = 2131230792;
	public static int abc_switch_track_mtrl_alpha = 2131230793;
	public static int abc_tab_indicator_material = 2131230794;
	public static int abc_tab_indicator_mtrl_alpha = 2131230795;
	public static int abc_text_cursor_material = 2131230796;
	public static int abc_text_select_handle_left_mtrl = 2131230797;
	public static int abc_text_select_handle_middle_mtrl = 2131230798;
	public static int abc_text_select_handle_right_mtrl = 2131230799;
	public static int abc_textfield_activated_mtrl_alpha = 2131230800;
	public static int abc_textfield_default_mtrl_alpha = 2131230801;
	public static int abc_textfield_search_activated_mtrl_alpha = 2131230802;
	public static int abc_textfield_search_default_mtrl_alpha = 2131230803;
	public static int abc_textfield_search_material = 2131230804;
	/**
	 * The btn_ entries start a new run well above the abc_ block. The two values between the
	 * checkbox and radio entries are not given to any field here, so the radio entries pick up two
	 * higher.
	 */
	public static int btn_checkbox_checked_mtrl = 2131230937;
	public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230938;
	public static int btn_checkbox_unchecked_mtrl = 2131230939;
	public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230940;
	public static int btn_radio_off_mtrl = 2131230943;
	public static int btn_radio_off_to_on_mtrl_animation = 2131230944;
	public static int btn_radio_on_mtrl = 2131230945;
	public static int btn_radio_on_to_off_mtrl_animation = 2131230946;
	/**
	 * test_level_drawable stands alone; the two tooltip frames that follow take adjacent values.
	 */
	public static int test_level_drawable = 2131231389;
	public static int tooltip_frame_dark = 2131231407;
	public static int tooltip_frame_light = 2131231408;
	// Ids the code names that the list above lacks, read from the generated R by name.
	public static int bg_button_cancel_normal_2018 = R.drawable.bg_button_cancel_normal_2018;
	/**
	 * Unlike the literals above, these follow R.drawable, so regenerated resources change them
	 * with no edit here; if R lacks one of these names, this class does not compile.
	 */
	public static int bg_button_normal_2018 = R.drawable.bg_button_normal_2018;
	/**
	 * person1 to person7 are each read by their own name; the number suffix says nothing about how
	 * their values are ordered in R.
	 */
	public static int person1 = R.drawable.person1;
	public static int person2 = R.drawable.person2;
	public static int person3 = R.drawable.person3;
	public static int person4 = R.drawable.person4;
	public static int person5 = R.drawable.person5;
	public static int person6 = R.drawable.person6;
	public static int person7 = R.drawable.person7;
}
