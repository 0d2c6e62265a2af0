/*
 * Maps names to integer IDs through public static int fields on an abstract class, so the values
 * are read statically and never through an instance. The fields are not final, so any code can
 * reassign them at runtime. For the same reason they are not compile-time constants and cannot
 * serve as switch case labels. Names are in alphabetical order and the values rise strictly with
 * them, so every value is distinct. The comments below mark where the run of consecutive values
 * breaks.
 */
package unnamed;

public abstract class DrawableIds6 {
  /**
   * Values climb by exactly one from 2131230727 here to 2131230789 at
   * abc_spinner_textfield_background_material, sixty-three consecutive entries.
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

  /**
   * The run breaks here: after 2131230789 this class skips 2131230790 and 2131230791 and resumes
   * at 2131230792.
   */
  public static int abc_switch_thumb_material = 2131230792;

  public static int abc_switch_track_mtrl_alpha = 2131230793;

  public static int abc_tab_indicator_material = 2131230794;

  public static int abc_tab_indicator_mtrl_alpha = 2131230795;

  /**
   * Last of the run 2131230792 to 2131230796; the next entry jumps to 2131230800, skipping three
   * values.
   */
  public static int abc_text_cursor_material = 2131230796;

  /**
   * Consecutive again from 2131230800 through 2131230805 at abc_vector_test.
   */
  public static int abc_textfield_activated_mtrl_alpha = 2131230800;

  public static int abc_textfield_default_mtrl_alpha = 2131230801;

  public static int abc_textfield_search_activated_mtrl_alpha = 2131230802;

  public static int abc_textfield_search_default_mtrl_alpha = 2131230803;

  public static int abc_textfield_search_material = 2131230804;

  public static int abc_vector_test = 2131230805;

  /**
   * Jumps from 2131230805 to 2131230840; this pair holds 2131230840 and 2131230841.
   */
  public static int avd_hide_password = 2131230840;

  public static int avd_show_password = 2131230841;

  /**
   * Jumps from 2131230841 to 2131230937, and the four checkbox entries run consecutively to
   * 2131230940.
   */
  public static int btn_checkbox_checked_mtrl = 2131230937;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230938;

  public static int btn_checkbox_unchecked_mtrl = 2131230939;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230940;

  /**
   * Skips 2131230941 and 2131230942; the four radio entries then run 2131230943 through
   * 2131230946.
   */
  public static int btn_radio_off_mtrl = 2131230943;

  public static int btn_radio_off_to_on_mtrl_animation = 2131230944;

  public static int btn_radio_on_mtrl = 2131230945;

  public static int btn_radio_on_to_off_mtrl_animation = 2131230946;

  /**
   * Jumps from 2131230946 to 2131231020, and the design entries run consecutively to 2131231024.
   */
  public static int design_fab_background = 2131231020;

  public static int design_ic_visibility = 2131231021;

  public static int design_ic_visibility_off = 2131231022;

  public static int design_password_eye = 2131231023;

  public static int design_snackbar_background = 2131231024;

  /**
   * Jumps from 2131231024 to 2131231085; the next two entries each skip one value (2131231087,
   * 2131231089), then 2131231089 to 2131231091 are consecutive.
   */
  public static int ic_clock_black_24dp = 2131231085;

  public static int ic_keyboard_black_24dp = 2131231087;

  public static int ic_m3_chip_check = 2131231089;

  public static int ic_m3_chip_checked_circle = 2131231090;

  public static int ic_m3_chip_close = 2131231091;

  /**
   * Jumps from 2131231091 to 2131231098, and the mtrl icon entries run consecutively to
   * 2131231101.
   */
  public static int ic_mtrl_checked_circle = 2131231098;

  public static int ic_mtrl_chip_checked_black = 2131231099;

  public static int ic_mtrl_chip_checked_circle = 2131231100;

  public static int ic_mtrl_chip_close_circle = 2131231101;

  /**
   * Jumps from 2131231101 to 2131231179, starting a run of eighteen consecutive values that ends
   * at 2131231196.
   */
  public static int m3_appbar_background = 2131231179;

  public static int m3_popupmenu_background_overlay = 2131231180;

  public static int m3_radiobutton_ripple = 2131231181;

  public static int m3_selection_control_ripple = 2131231182;

  public static int m3_tabs_background = 2131231183;

  public static int m3_tabs_line_indicator = 2131231184;

  public static int m3_tabs_rounded_line_indicator = 2131231185;

  public static int m3_tabs_transparent_background = 2131231186;

  public static int material_cursor_drawable = 2131231187;

  public static int material_ic_calendar_black_24dp = 2131231188;

  public static int material_ic_clear_black_24dp = 2131231189;

  public static int material_ic_edit_black_24dp = 2131231190;

  public static int material_ic_keyboard_arrow_left_black_24dp = 2131231191;

  public static int material_ic_keyboard_arrow_next_black_24dp = 2131231192;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231193;

  public static int material_ic_keyboard_arrow_right_black_24dp = 2131231194;

  public static int material_ic_menu_arrow_down_black_24dp = 2131231195;

  public static int material_ic_menu_arrow_up_black_24dp = 2131231196;

  /**
   * Jumps from 2131231196 to 2131231204, starting a run of eleven values that ends at 2131231214
   * with navigation_empty_icon.
   */
  public static int mtrl_dialog_background = 2131231204;

  public static int mtrl_dropdown_arrow = 2131231205;

  public static int mtrl_ic_arrow_drop_down = 2131231206;

  public static int mtrl_ic_arrow_drop_up = 2131231207;

  public static int mtrl_ic_cancel = 2131231208;

  public static int mtrl_ic_error = 2131231209;

  public static int mtrl_navigation_bar_item_background = 2131231210;

  public static int mtrl_popupmenu_background = 2131231211;

  public static int mtrl_popupmenu_background_overlay = 2131231212;

  public static int mtrl_tabs_default_indicator = 2131231213;

  public static int navigation_empty_icon = 2131231214;

  /**
   * Jumps from 2131231214 to 2131231221, and the notification entries run consecutively to
   * 2131231231.
   */
  public static int notification_action_background = 2131231221;

  public static int notification_bg = 2131231222;

  public static int notification_bg_low = 2131231223;

  public static int notification_bg_low_normal = 2131231224;

  public static int notification_bg_low_pressed = 2131231225;

  public static int notification_bg_normal = 2131231226;

  public static int notification_bg_normal_pressed = 2131231227;

  public static int notification_icon_background = 2131231228;

  public static int notification_template_icon_bg = 2131231229;

  public static int notification_template_icon_low_bg = 2131231230;

  public static int notification_tile_bg = 2131231231;

  /**
   * Skips 2131231232 and holds 2131231233.
   */
  public static int notify_panel_notification_icon_bg = 2131231233;

  /**
   * Jumps from 2131231233 to 2131231386.
   */
  public static int test_custom_background = 2131231386;

  /**
   * Jumps from 2131231386 to 2131231407; the next entry, 2131231408, is the largest value in the
   * class.
   */
  public static int tooltip_frame_dark = 2131231407;

  public static int tooltip_frame_light = 2131231408;
}
