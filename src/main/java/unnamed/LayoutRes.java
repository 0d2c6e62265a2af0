/*
 * Maps layout names to integer resource ids, so code can set or inflate layouts through these
 * static fields. Most values are literals that must equal the ids in the app's compiled resource
 * table, or a lookup gets the wrong layout or none at all. The last three are read from the
 * generated R.layout class instead. Because the fields are static but not final, they are not
 * compile-time constants: callers read them when the code runs instead of having them inlined, and
 * they can be reassigned at runtime.
 */
package unnamed;

public abstract class LayoutRes {
    /**
     * In this first run the values go up along with the alphabetical order of the names, from
     * activity_block_notification to window_capture.
     */
    public static int activity_block_notification = 2131492900;
    public static int activity_contact_private_detail = 2131492902;
    public static int activity_daily_statistics = 2131492904;
    public static int activity_data_import = 2131492905;
    public static int activity_image_capture_show = 2131492909;
    public static int activity_lock_app_select = 2131492913;
    public static int activity_note_private_open = 2131492917;
    public static int add_contact_adapter = 2131492933;
    public static int album_image = 2131492934;
    public static int app_lock_fake_crash = 2131492935;
    public static int app_lock_password = 2131492936;
    public static int app_lock_pattern = 2131492937;
    public static int app_lock_pin = 2131492939;
    public static int app_lock_transparent = 2131492941;
    public static int backup_single_list_choice = 2131492944;
    public static int bkav_header_list_view = 2131492961;
    public static int bkav_notification = 2131492962;
    public static int bottom_btn_bar = 2131492969;
    public static int bottom_button_bar = 2131492970;
    public static int call_log_detail_private = 2131492972;
    public static int call_log_layout = 2131492973;
    public static int choose_language_item = 2131492976;
    public static int contact_item = 2131492978;
    public static int contact_private_item = 2131492979;
    public static int conversation_customer_title = 2131492980;
    public static int custom_icon_item_layout = 2131492982;
    public static int detail_sms = 2131492999;
    public static int dialog_fake_lock_setting = 2131493010;
    public static int dialog_info_nocancle = 2131493014;
    public static int dialog_listview_content = 2131493016;
    public static int dialog_listview_item = 2131493017;
    public static int dialog_listview_title = 2131493019;
    public static int dialog_progress_horizen = 2131493022;
    public static int dialog_progressbar = 2131493023;
    public static int dialog_prompt_usage_access = 2131493024;
    public static int dialog_show_network_alert = 2131493029;
    public static int enterkeysetup = 2131493030;

    public static int fake_dialog_crash = 2131493031;
    public static int fake_lock_setting_dialog = 2131493032;
    public static int file_dialog_horizental_progress = 2131493033;
    public static int file_dialog_progress = 2131493034;
    public static int file_private_import_layout = 2131493035;
    public static int file_private_layout = 2131493036;
    public static int fragment_monitor = 2131493045;
    public static int fragment_private_content_layout = 2131493047;
    public static int fragment_tabs_pager = 2131493054;
    public static int gallery_image_pager = 2131493056;
    public static int gallery_image_pager_item = 2131493057;
    public static int gallery_image_selection = 2131493058;
    public static int gallery_video_selection = 2131493059;
    public static int help_dialog = 2131493063;

    public static int image_list = 2131493066;
    public static int item_list_setting = 2131493067;
    public static int layout_add_edit_help = 2131493069;
    public static int layout_delete_cancel = 2131493073;
    public static int layout_description = 2131493074;
    public static int layout_description_contact = 2131493075;
    public static int layout_main_listview_not_home = 2131493079;
    public static int layout_main_notice_gridview_not_home = 2131493080;
    public static int layout_main_notice_import_video_not_home = 2131493081;
    public static int layout_main_notice_listview_not_home = 2131493082;
    public static int layout_preference_category = 2131493084;
    public static int layout_sms_main = 2131493091;
    public static int layout_transparent = 2131493094;
    public static int lock_pin_layout = 2131493103;
    public static int login_log_item = 2131493105;
    public static int login_password = 2131493106;
    public static int login_password_item = 2131493107;

    public static int message_chat_in = 2131493127;
    public static int message_chat_out = 2131493128;
    public static int message_private_layout = 2131493129;

    public static int note_private_item_layout = 2131493163;
    public static int note_voicerecord_import = 2131493164;
    public static int notification_block_layout = 2131493167;
    public static int notifications_layout = 2131493182;
    public static int notify_safe_box_bphone = 2131493188;
    public static int notifycation_main = 2131493189;
    public static int preference_checkbox_item = 2131493192;
    public static int preference_editext_item = 2131493193;
    public static int preference_header_item = 2131493194;
    public static int ptr_header = 2131493197;

    public static int row_calllog_list = 2131493203;
    public static int row_calllog_private = 2131493204;
    public static int row_calllog_private_detail = 2131493205;
    public static int row_contact_list = 2131493207;
    public static int row_contact_private = 2131493208;
    public static int row_file_private = 2131493209;
    public static int row_file_private_size = 2131493210;
    public static int row_gallery_image_private = 2131493211;
    public static int row_item_block_notification = 2131493214;
    public static int row_item_statistic = 2131493215;

    public static int row_lock_app = 2131493217;

    public static int row_note_private = 2131493223;

    public static int row_sms_detail = 2131493227;
    public static int row_sms_detail_header = 2131493228;
    public static int row_sms_list = 2131493229;
    public static int row_sms_private = 2131493230;
    public static int row_video_private = 2131493231;

    public static int send_sms_dualsim = 2131493241;

    public static int setting_custom_notify_text = 2131493262;
    public static int signle_choice_item = 2131493264;

    public static int tooltips_layout = 2131493291;
    public static int tooltips_usage_access = 2131493292;
    public static int top_button_bar_add = 2131493293;
    public static int top_button_bar_add_edit = 2131493294;
    public static int top_button_bar_edit_line = 2131493295;
    public static int top_button_bar_gone = 2131493296;
    public static int uninstall_layout = 2131493297;

    public static int window_capture = 2131493311;
    /**
     * Sits outside the numeric order of the block above. Only a field's value matters when it is
     * looked up, not its place in this class.
     */
    public static int dialog_chose_background_app_lock = 2131493005;

    /**
     * A small group, also out of numeric order. Its values fall inside the same range as the first
     * run.
     */
    public static int activity_backup_private = 2131492898;
    public static int activity_video_private_view = 2131492929;
    public static int activity_restore_private = 2131492923;
    public static int activity_safe_box_settings = 2131492924;
    public static int dialog_info = 2131493011;

    /**
     * A second run starts here and again rises with the names, from a_banner_layout to
     * widgetlayout. Its values interleave with those of the first run.
     */
    public static int a_banner_layout = 2131492864;
    public static int activity_access_active = 2131492895;
    public static int activity_contacts_list = 2131492903;
    public static int activity_notify_active = 2131492918;
    public static int activity_permission_access = 2131492920;
    public static int activity_service_advance_active = 2131492925;
    public static int activity_sms_calllog_list = 2131492926;
    public static int activity_usage_access_active = 2131492928;
    public static int app_lock_pattern_setting = 2131492938;
    public static int app_lock_pin_setting = 2131492940;
    public static int banner_bms_back = 2131492945;
    public static int banner_bms_back_delete = 2131492946;
    public static int banner_bms_back_on_off = 2131492947;
    public static int banner_bms_back_search = 2131492948;
    public static int banner_bms_logo_app_lock = 2131492949;
    public static int banner_bms_logo_delete = 2131492950;
    public static int banner_bms_logo_fingerprint = 2131492951;
    public static int banner_bms_logo_home = 2131492952;
    public static int banner_bms_logo_not_home = 2131492953;
    public static int banner_bms_logo_on_off = 2131492954;
    public static int banner_bms_notice_back_fingerprint = 2131492955;
    public static int banner_bms_notice_back_home = 2131492956;
    public static int banner_bms_notice_back_not_home = 2131492957;
    public static int banner_bms_notice_home = 2131492958;
    public static int banner_bms_notice_not_home = 2131492959;
    public static int banner_bms_notice_not_home_lock = 2131492960;
    public static int dialog_alert_message_layout = 2131493000;
    public static int dialog_banner_2018 = 2131493001;
    public static int dialog_banner_not_close_2018 = 2131493002;
    public static int dialog_banner_not_logo = 2131493003;
    /**
     * Bears the same name as the layout CheckboxDialog sets, although that class reads the id
     * through LayoutIds and not through this field.
     */
    public static int dialog_checkbox_layout = 2131493004;
    public static int dialog_confirmation = 2131493007;
    public static int dialog_confirmation_v2 = 2131493008;
    public static int dialog_edit_text_layout = 2131493009;
    public static int dialog_info_image_capture = 2131493012;
    public static int dialog_info_layout = 2131493013;
    public static int dialog_layout_list_view = 2131493015;
    public static int dialog_listview_layout_not_logo = 2131493018;
    public static int dialog_progress_bar = 2131493021;
    public static int dialog_radio_choose_layout = 2131493025;
    public static int dialog_reset_pass_layout = 2131493026;
    public static int fragment_titlebar = 2131493055;
    public static int layout_restore_delete_cancel = 2131493088;
    public static int listview_layout_diary = 2131493098;
    public static int listview_layout_not_home = 2131493099;
    public static int listview_layout_on_off = 2131493100;
    public static int listview_layout_search = 2131493101;
    public static int notify = 2131493183;
    public static int notify_bphone = 2131493184;
    public static int notify_buy = 2131493185;
    public static int notify_buy_old_version = 2131493186;
    public static int notify_old_version = 2131493187;
    public static int popup_windows_menu = 2131493190;
    public static int popup_windows_menu_item = 2131493191;
    public static int recommend_popup = 2131493202;
    public static int row_contact_info = 2131493206;
    public static int row_image_capture_listview = 2131493212;
    public static int row_listview_dialog_with_image = 2131493216;
    public static int row_main_bms = 2131493218;
    public static int row_main_bms_2 = 2131493219;
    public static int row_main_bms_3 = 2131493220;
    public static int row_main_bms_check_box = 2131493221;
    public static int row_sms_calllog_info = 2131493226;
    public static int service_access_active_block = 2131493242;
    public static int service_access_active_bot = 2131493243;
    public static int service_access_active_custom_block = 2131493244;
    public static int service_access_active_custom_bot = 2131493245;
    public static int service_access_active_mid = 2131493246;
    public static int service_access_active_scroll = 2131493247;
    public static int service_access_active_scroll_block = 2131493248;
    public static int service_access_active_top = 2131493249;
    public static int service_notify_active_block = 2131493250;
    public static int service_notify_active_bot = 2131493251;
    public static int service_notify_active_mid = 2131493252;
    public static int service_notify_active_top = 2131493253;
    public static int service_tooltip_notifi_bot = 2131493254;
    public static int service_tooltip_notifi_mid = 2131493255;
    public static int service_tooltip_notifi_top = 2131493256;
    public static int service_usage_access_active_block = 2131493257;
    public static int service_usage_access_active_bot = 2131493258;
    public static int service_usage_access_active_mid = 2131493259;
    public static int service_usage_access_active_top = 2131493260;
    public static int spinner_item = 2131493268;
    public static int title_bar_not_home = 2131493287;
    public static int toast = 2131493288;
    public static int view_call_spam = 2131493300;
    public static int view_call_spam_select_type = 2131493301;
    public static int view_popup_float = 2131493302;
    public static int widgetlayout = 2131493309;
    // Ids the code names that the list above lacks, read from the generated R by name.
    public static int load_more_footer = R.layout.load_more_footer;
    /**
     * Since these values come from R.layout, they are filled in when this class initializes and
     * follow the generated ids, unlike the literal values above.
     */
    public static int private_diary_layout = R.layout.private_diary_layout;
    public static int spam_diary_layout = R.layout.spam_diary_layout;
}
