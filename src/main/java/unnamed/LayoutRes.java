package unnamed;

/**
 * Generated layout resource ids. Each value must match the id in the packaged resource table, so
 * they cannot be edited by hand or reordered; a mismatch inflates the wrong layout or throws
 * Resources.NotFoundException at runtime.
 */
public abstract class LayoutRes {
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
    public static int dialog_chose_background_app_lock = 2131493005;

    public static int activity_backup_private = 2131492898;
    public static int activity_video_private_view = 2131492929;
    public static int activity_restore_private = 2131492923;
    public static int activity_safe_box_settings = 2131492924;
    public static int dialog_info = 2131493011;
}
