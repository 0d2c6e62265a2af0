/*
 * Holds 230 public static int ids in one abstract class. The 221 literal fields are sorted by name
 * in ASCII order, and their values rise strictly along that order, from 2131296378 to 2131298297.
 * The last nine are copied from the same-package R.id during class initialization. No field is
 * final, so any code can reassign one and every later reader sees the new value.
 */
package unnamed;

/**
 * Declares only static fields and is abstract, so it is never instantiated with new; fields are
 * read as ViewIds2.name.
 */
public abstract class ViewIds2 {
    /**
     * Because these fields are non-final, they are not constant expressions, so they cannot be
     * switch case labels and each read fetches the field's current value.
     */
    public static int alert_message_layout          = 2131296378;
    /**
     * Values are not contiguous: auto_protect_logo is 2131296403, 25 above alert_message_layout,
     * so no id can be computed from a neighbour.
     */
    public static int auto_protect_logo             = 2131296403;
    /**
     * Within a pair, cancel precedes ok because c sorts before o: 2131296415 here, 2131296416
     * next.
     */
    public static int b_activity_permission_access_cancel = 2131296415;
    public static int b_activity_permission_access_ok = 2131296416;
    public static int b_activity_service_advance_active_cancel = 2131296421;
    public static int b_activity_service_advance_active_ok = 2131296422;
    /**
     * From here to b_dialog_checkbox_layout_button_ok_ll_ok the values run without a gap,
     * 2131296427 through 2131296432.
     */
    public static int b_banner_bms_back_on_off      = 2131296427;
    public static int b_banner_bms_logo             = 2131296428;
    public static int b_banner_bms_option           = 2131296429;
    public static int b_dialog_checkbox_layout_button_cancel = 2131296430;
    public static int b_dialog_checkbox_layout_button_ok = 2131296431;
    public static int b_dialog_checkbox_layout_button_ok_ll_ok = 2131296432;
    /**
     * The b_dialog_edit_text and b_dialog_info buttons run unbroken from 2131296435 to 2131296446;
     * a shorter name such as b_dialog_edit_text_layout_button_ok at 2131296437 sorts before its
     * extensions ending _ok_add and _ok_ll_ok.
     */
    public static int b_dialog_edit_text_layout_button_add_add = 2131296435;
    public static int b_dialog_edit_text_layout_button_cancel = 2131296436;
    public static int b_dialog_edit_text_layout_button_ok = 2131296437;
    public static int b_dialog_edit_text_layout_button_ok_add = 2131296438;
    public static int b_dialog_edit_text_layout_button_ok_ll_ok = 2131296439;
    public static int b_dialog_info_button_cancel   = 2131296440;
    public static int b_dialog_info_button_ok       = 2131296441;
    public static int b_dialog_info_button_ok_cancel_add_add = 2131296442;
    public static int b_dialog_info_button_ok_cancel_add_ok = 2131296443;
    public static int b_dialog_info_button_ok_ll_ok = 2131296444;
    /**
     * b_dialog_info_close, 2131296445, follows every b_dialog_info_button_ field because close
     * sorts after button.
     */
    public static int b_dialog_info_close           = 2131296445;
    public static int b_dialog_info_image_capture_close = 2131296446;
    /**
     * 2131296447 is skipped between the image capture close and this radio cancel, another gap
     * that rules out offset arithmetic.
     */
    public static int b_dialog_radio_choose_layout_button_cancel = 2131296448;
    public static int b_dialog_radio_choose_layout_button_ok = 2131296449;
    public static int b_dialog_radio_choose_layout_button_ok_ll_ok = 2131296450;
    /**
     * The three restore and delete buttons take consecutive values 2131296473 to 2131296475 in the
     * order cancel, delete, restore.
     */
    public static int b_layout_restore_delete_cancel_cancel = 2131296473;
    public static int b_layout_restore_delete_cancel_delete = 2131296474;
    public static int b_layout_restore_delete_cancel_restore = 2131296475;
    public static int b_view_call_spam_cup          = 2131296477;
    public static int b_view_call_spam_select_type_cancel = 2131296478;
    public static int b_view_call_spam_select_type_ok = 2131296479;
    /**
     * The underscore sorts before lowercase letters, so every b_ name precedes
     * banner_bms_logo_not_home_image_sort, placed here at 2131296507.
     */
    public static int banner_bms_logo_not_home_image_sort = 2131296507;
    /**
     * bt_cancel at 2131296541 and bt_ok at 2131296545 are four apart, unlike the adjacent cancel
     * and ok pairs above.
     */
    public static int bt_cancel                     = 2131296541;
    public static int bt_ok                         = 2131296545;
    public static int button_ok                     = 2131296575;
    public static int cancel_button                 = 2131296594;
    /**
     * The numbered checkboxes take 2131296611 to 2131296613 and the radio buttons 2131296616 to
     * 2131296618, suffixes 1 to 3 in order.
     */
    public static int cb_dialog_checkbox_layout_checkbox_1 = 2131296611;
    public static int cb_dialog_checkbox_layout_checkbox_2 = 2131296612;
    public static int cb_dialog_checkbox_layout_checkbox_3 = 2131296613;
    public static int cb_dialog_radio_choose_layout_radio_button_1 = 2131296616;
    public static int cb_dialog_radio_choose_layout_radio_button_2 = 2131296617;
    public static int cb_dialog_radio_choose_layout_radio_button_3 = 2131296618;
    public static int cb_row_contact_info_check     = 2131296634;
    public static int cb_row_main_bms_check_box     = 2131296640;
    /**
     * cb sorts before ch, which places change_pass_button after both cb_row fields.
     */
    public static int change_pass_button            = 2131296657;
    public static int checkbox_email                = 2131296666;
    public static int checkbox_phone                = 2131296669;
    public static int content_textview              = 2131296711;
    public static int et_app_lock_pin_input_password= 2131296853;
    public static int et_banner_bms_back_search     = 2131296854;
    /**
     * The three et_ fields run from 2131296853 to 2131296855 with no gap.
     */
    public static int et_dialog_edit_text_layout_content = 2131296855;
    /**
     * Lowercase and mixed-case names share one ordering: fillRipple follows the et_ fields since f
     * sorts after e.
     */
    public static int fillRipple                    = 2131296879;
    public static int float_bg1                     = 2131296908;
    public static int float_close                   = 2131296909;
    public static int homepage                      = 2131296967;
    public static int ib_banner_bms_back_back       = 2131296975;
    public static int ib_banner_bms_notice_back     = 2131296976;
    /**
     * imageView, 2131297021, precedes imagenotify, 2131297027, because capital V sorts before
     * lowercase n.
     */
    public static int imageView                     = 2131297021;
    public static int imagenotify                   = 2131297027;
    /**
     * iv_app_lock_pattern_icon and iv_app_lock_pin_icon are one apart, 2131297062 and 2131297063,
     * as pat sorts before pin.
     */
    public static int iv_app_lock_pattern_icon      = 2131297062;
    public static int iv_app_lock_pin_icon          = 2131297063;
    public static int iv_banner_app_lock_fingerprint= 2131297064;
    public static int iv_banner_bms_logo_fingerprint= 2131297065;
    public static int iv_banner_bms_notice_bg_title = 2131297066;
    public static int iv_dialog_banner_not_logo_background = 2131297072;
    public static int iv_dialog_info_image_capture_icon_app = 2131297073;
    /**
     * A jump from 2131297073 to 2131297126 between the iv_dialog and iv_popup fields shows again
     * that the values leave gaps.
     */
    public static int iv_popup_windows_icon         = 2131297126;
    public static int iv_row_contact_info_icon      = 2131297131;
    public static int iv_row_dialog_image           = 2131297135;
    public static int iv_row_image_capture_listview_icon_app = 2131297138;
    public static int iv_row_image_capture_listview_image = 2131297139;
    public static int iv_row_main_bms_icon          = 2131297142;
    public static int iv_row_sms_calllog_info_icon  = 2131297144;
    /**
     * The five iv_service_access_active fields are consecutive, 2131297150 to 2131297154, followed
     * directly by the notify, tooltip and usage close ids through 2131297157.
     */
    public static int iv_service_access_active_bot_close = 2131297150;
    public static int iv_service_access_active_custom_close = 2131297151;
    public static int iv_service_access_active_scroll_close = 2131297152;
    public static int iv_service_access_active_scroll_down = 2131297153;
    public static int iv_service_access_active_scroll_hand = 2131297154;
    public static int iv_service_notify_active_close = 2131297155;
    public static int iv_service_tooltip_notifi_bot_close = 2131297156;
    public static int iv_service_usage_access_active_close = 2131297157;
    /**
     * A name that is a prefix of another sorts first: iv_tag is 2131297159 and iv_tag_sub
     * 2131297160.
     */
    public static int iv_tag                        = 2131297159;
    public static int iv_tag_sub                    = 2131297160;
    public static int iv_title_bar_not_home_logo    = 2131297161;
    public static int iv_view_call_spam_close       = 2131297162;
    /**
     * keyboard_app_lock_pin, 2131297176, sits between the iv_ and ll_ blocks in name order.
     */
    public static int keyboard_app_lock_pin         = 2131297176;
    /**
     * The 42 ll_ fields span 2131297234 to 2131297336, a range of 103 values, so most values in it
     * carry no name here.
     */
    public static int ll_activity_access_active_category = 2131297234;
    public static int ll_activity_access_active_content = 2131297235;
    public static int ll_activity_access_active_switch = 2131297236;
    public static int ll_activity_notify_active_content = 2131297240;
    public static int ll_activity_service_advance_active_button = 2131297244;
    public static int ll_activity_service_advance_active_progress = 2131297245;
    public static int ll_activity_usage_access_active_content = 2131297246;
    public static int ll_app_lock_pattern_background = 2131297251;
    public static int ll_app_lock_pin_background    = 2131297252;
    public static int ll_banner_bms_back            = 2131297253;
    public static int ll_banner_bms_back_title      = 2131297254;
    public static int ll_banner_bms_notice          = 2131297255;
    public static int ll_banner_bms_notice_title    = 2131297256;
    public static int ll_dialog_banner_2018         = 2131297258;
    public static int ll_dialog_checkbox_layout_button_ok = 2131297259;
    public static int ll_dialog_checkbox_layout_button_ok_cancel = 2131297260;
    public static int ll_dialog_checkbox_layout_checkbox = 2131297261;
    public static int ll_dialog_checkbox_layout_content_info = 2131297262;
    public static int ll_dialog_edit_text_layout_button_ok = 2131297265;
    public static int ll_dialog_edit_text_layout_button_ok_cancel = 2131297266;
    public static int ll_dialog_edit_text_layout_button_ok_cancel_add = 2131297267;
    public static int ll_dialog_edit_text_layout_content_info = 2131297268;
    public static int ll_dialog_info_button_ok      = 2131297269;
    public static int ll_dialog_info_button_ok_cancel = 2131297270;
    public static int ll_dialog_info_button_ok_cancel_add = 2131297271;
    public static int ll_dialog_info_content_info   = 2131297272;
    /**
     * ll_dialog_layout_listview, 2131297273, falls between the info and radio groups because
     * layout sorts between info and radio.
     */
    public static int ll_dialog_layout_listview     = 2131297273;
    public static int ll_dialog_radio_choose_layout_button_ok = 2131297275;
    public static int ll_dialog_radio_choose_layout_button_ok_cancel = 2131297276;
    public static int ll_dialog_radio_choose_layout_content_info = 2131297277;
    public static int ll_dialog_radio_choose_layout_radio_button = 2131297278;
    /**
     * A gap of 43 separates ll_dialog_radio_choose_layout_radio_button at 2131297278 from
     * ll_layout_restore_delete_cancel at 2131297321.
     */
    public static int ll_layout_restore_delete_cancel = 2131297321;
    public static int ll_option_statistics          = 2131297323;
    public static int ll_popup_windows_content      = 2131297325;
    public static int ll_popup_windows_item         = 2131297326;
    public static int ll_row_listview_dialog_with_image_content = 2131297329;
    public static int ll_row_main_bms               = 2131297330;
    public static int ll_tag                        = 2131297332;
    public static int ll_view_call_spam_close       = 2131297333;
    public static int ll_view_call_spam_select_type_button = 2131297334;
    public static int ll_view_call_spam_select_type_button_ok_cancel = 2131297335;
    public static int ll_view_call_spam_select_type_info = 2131297336;
    /**
     * lock_height and lock_width are 2131297341 and 2131297343, two apart, so the value between
     * them has no name here.
     */
    public static int lock_height                   = 2131297341;
    public static int lock_width                    = 2131297343;
    public static int logo                          = 2131297355;
    /**
     * The lv_ values are 2131297360, 2131297361, 2131297365, 2131297366 and 2131297370: adjacent
     * names need not have adjacent values.
     */
    public static int lv_activity_access_active_list_default = 2131297360;
    public static int lv_activity_contacts_list_content = 2131297361;
    public static int lv_activity_notify_active_list_default = 2131297365;
    public static int lv_dialog_listview_layout_list_option = 2131297366;
    public static int lv_listview_layout_content    = 2131297370;
    /**
     * pb_ sorts before photo_view because b comes before h, giving 2131297570 and then 2131297578.
     */
    public static int pb_activity_service_advance_active_step_complete = 2131297570;
    public static int photo_view                    = 2131297578;
    public static int progressbar_circle            = 2131297615;
    public static int pv_app_lock_pattern_board     = 2131297632;
    /**
     * rb_row_dialog_check, 2131297647, precedes both rb_view_call_spam fields, where not_spam at
     * 2131297648 sorts before spam at 2131297649.
     */
    public static int rb_row_dialog_check           = 2131297647;
    public static int rb_view_call_spam_select_type_not_spam = 2131297648;
    public static int rb_view_call_spam_select_type_spam = 2131297649;
    /**
     * The three recommend_ fields are consecutive, 2131297653 to 2131297655, in the order details,
     * ok, title.
     */
    public static int recommend_details             = 2131297653;
    public static int recommend_ok                  = 2131297654;
    public static int recommend_title               = 2131297655;
    public static int ripple_content                = 2131297686;
    /**
     * Among the rl_ fields, rl_tag at 2131297745 and rl_tag_sub at 2131297746 sit 41 or more above
     * rl_icon at 2131297704.
     */
    public static int rl_float_top                  = 2131297696;
    public static int rl_icon                       = 2131297704;
    public static int rl_tag                        = 2131297745;
    public static int rl_tag_sub                    = 2131297746;
    public static int rl_title_bar_info             = 2131297750;
    public static int root_layout_row_sms_list      = 2131297754;
    /**
     * square, status_widget and strokeRipple hold 2131297877, 2131297890 and 2131297896, since squ
     * sorts before sta, which sorts before str.
     */
    public static int square                        = 2131297877;
    public static int status_widget                 = 2131297890;
    public static int strokeRipple                  = 2131297896;
    public static int sv_popup_windows              = 2131297908;
    /**
     * text, 2131297930, comes before text_content and text_title, and those come before textnotify
     * at 2131297964 because the underscore sorts before letters.
     */
    public static int text                          = 2131297930;
    public static int text_content                  = 2131297948;
    public static int text_title                    = 2131297953;
    public static int textnotify                    = 2131297964;
    public static int texttitnotify                 = 2131297965;
    public static int textview_content              = 2131297968;
    public static int timetexttitnotify             = 2131297986;
    public static int toast_layout_root             = 2131297990;
    /**
     * tvTitle, 2131298016, precedes every tv_ field since capital T sorts before the underscore.
     */
    public static int tvTitle                       = 2131298016;
    public static int tv_activity_contacts_list_empty= 2131298028;
    public static int tv_activity_permission_access_content = 2131298048;
    public static int tv_activity_service_advance_active_content = 2131298051;
    /**
     * step, step_complete and title_2 take 2131298052, 2131298053 and 2131298054 in that order.
     */
    public static int tv_activity_service_advance_active_step = 2131298052;
    public static int tv_activity_service_advance_active_step_complete = 2131298053;
    public static int tv_activity_service_advance_active_title_2 = 2131298054;
    public static int tv_app_lock_pattern_note      = 2131298058;
    public static int tv_app_lock_pin_login         = 2131298059;
    public static int tv_banner_bms_back_title      = 2131298061;
    public static int tv_banner_bms_notice_title    = 2131298062;
    public static int tv_calllog_time               = 2131298063;
    public static int tv_content                    = 2131298070;
    public static int tv_dialog_banner_not_logo_title_dialog = 2131298075;
    public static int tv_dialog_checkbox_layout_content_info = 2131298076;
    public static int tv_dialog_checkbox_layout_title = 2131298077;
    public static int tv_dialog_edit_text_layout_content_info = 2131298078;
    public static int tv_dialog_edit_text_layout_title = 2131298079;
    public static int tv_dialog_info_content_info   = 2131298080;
    public static int tv_dialog_info_image_capture_app_name = 2131298081;
    public static int tv_dialog_info_image_capture_info = 2131298082;
    public static int tv_dialog_info_image_capture_text = 2131298083;
    /**
     * tv_dialog_info_title, 2131298084, follows the three image_capture fields at 2131298081 to
     * 2131298083 since image sorts before title.
     */
    public static int tv_dialog_info_title          = 2131298084;
    public static int tv_dialog_radio_choose_layout_content_info = 2131298088;
    public static int tv_dialog_radio_choose_layout_title = 2131298089;
    public static int tv_location                   = 2131298159;
    /**
     * tv_number, tv_number_name and tv_number_name_2 are consecutive, 2131298174 to 2131298176,
     * and each name extends the one before it.
     */
    public static int tv_number                     = 2131298174;
    public static int tv_number_name                = 2131298175;
    public static int tv_number_name_2              = 2131298176;
    public static int tv_operator                   = 2131298177;
    public static int tv_popup_windows_title        = 2131298180;
    public static int tv_row_contact_info_content   = 2131298188;
    public static int tv_row_contact_info_title     = 2131298189;
    public static int tv_row_dialog_content         = 2131298192;
    public static int tv_row_image_capture_listview_time = 2131298195;
    public static int tv_row_main_bms_content       = 2131298199;
    public static int tv_row_main_bms_content_2     = 2131298200;
    public static int tv_row_main_bms_title         = 2131298201;
    public static int tv_row_sms_calllog_info_content = 2131298206;
    public static int tv_row_sms_calllog_info_title = 2131298207;
    /**
     * The five tv_service fields are consecutive from 2131298221 to 2131298225.
     */
    public static int tv_service_access_active_bot  = 2131298221;
    public static int tv_service_access_active_custom_bot = 2131298222;
    public static int tv_service_access_active_scroll_view = 2131298223;
    public static int tv_service_notify_active_bot  = 2131298224;
    public static int tv_service_usage_access_active= 2131298225;
    public static int tv_tag_main                   = 2131298226;
    public static int tv_tag_sub                    = 2131298227;
    public static int tv_type                       = 2131298230;
    /**
     * The tv_view_call_spam fields run from 2131298236 to 2131298240 without gaps.
     */
    public static int tv_view_call_spam_content     = 2131298236;
    public static int tv_view_call_spam_info        = 2131298237;
    public static int tv_view_call_spam_number      = 2131298238;
    public static int tv_view_call_spam_select_type_content_info = 2131298239;
    public static int tv_view_call_spam_select_type_title = 2131298240;
    /**
     * widget_layout, 2131298297, is the largest literal and closes the sorted run before the R.id
     * copies.
     */
    public static int widget_layout                 = 2131298297;
    // Ids the code names that the list above lacks, read from the generated R by name.
    public static int rule1Checkbox = R.id.rule1Checkbox;
    /**
     * Static initializers run in textual order, so these nine are read after every literal field
     * above, once, when ViewIds2 initializes; the first use of any field in this class triggers
     * those reads.
     */
    public static int rule1Layout = R.id.rule1Layout;
    public static int rule2Checkbox = R.id.rule2Checkbox;
    /**
     * R is unqualified and not imported, so it resolves to unnamed.R in this package, and the ids
     * come from its nested id class.
     */
    public static int rule2Layout = R.id.rule2Layout;
    public static int rule3Checkbox = R.id.rule3Checkbox;
    /**
     * Values are copied as ints, so a later change to either a field here or its R.id source does
     * not reach the other.
     */
    public static int rule3Layout = R.id.rule3Layout;
    public static int textView_rule1 = R.id.textView_rule1;
    /**
     * Whether these values keep the ascending order of the list above depends on R.id, not on this
     * class.
     */
    public static int textView_rule2 = R.id.textView_rule2;
    public static int textView_rule3 = R.id.textView_rule3;
}
