package unnamed;

/**
 * Layout resource ids. Each field reads its value from the generated R by name.
 */
public abstract class LayoutIds {
	public static int activity_backup_private = R.layout.activity_backup_private;
	public static int activity_block_notification = R.layout.activity_block_notification;
	public static int activity_daily_statistics = R.layout.activity_daily_statistics;
	public static int activity_note_private_open = R.layout.activity_note_private_open;
	public static int activity_restore_private = R.layout.activity_restore_private;
	public static int activity_safe_box_settings = R.layout.activity_safe_box_settings;
	public static int activity_video_private_view = R.layout.activity_video_private_view;
	public static int album_image = R.layout.album_image;
	public static int app_lock_password = R.layout.app_lock_password;
	public static int backup_single_list_choice = R.layout.backup_single_list_choice;
	public static int bkav_notification = R.layout.bkav_notification;
	public static int custom_icon_item_layout = R.layout.custom_icon_item_layout;
	public static int detail_sms = R.layout.detail_sms;
	public static int dialog_checkbox_layout = R.layout.dialog_checkbox_layout;
	public static int dialog_chose_background_app_lock = R.layout.dialog_chose_background_app_lock;
	public static int dialog_fake_lock_setting = R.layout.dialog_fake_lock_setting;
	public static int dialog_info = R.layout.dialog_info;
	public static int dialog_info_layout = R.layout.dialog_info_layout;
	public static int dialog_info_nocancle = R.layout.dialog_info_nocancle;
	public static int dialog_layout_list_view = R.layout.dialog_layout_list_view;
	public static int dialog_listview_content = R.layout.dialog_listview_content;
	public static int dialog_listview_item = R.layout.dialog_listview_item;
	public static int dialog_listview_layout_not_logo = R.layout.dialog_listview_layout_not_logo;
	public static int dialog_listview_title = R.layout.dialog_listview_title;
	public static int dialog_progress_horizen = R.layout.dialog_progress_horizen;
	public static int dialog_progressbar = R.layout.dialog_progressbar;
	public static int fake_lock_setting_dialog = R.layout.fake_lock_setting_dialog;
	public static int file_dialog_horizental_progress = R.layout.file_dialog_horizental_progress;
	public static int file_dialog_progress = R.layout.file_dialog_progress;
	public static int file_private_layout = R.layout.file_private_layout;
	public static int fragment_backup = R.layout.fragment_backup;
	public static int fragment_private_content_layout = R.layout.fragment_private_content_layout;
	public static int fragment_scan = R.layout.fragment_scan;
	public static int gallery_image_pager = R.layout.gallery_image_pager;
	public static int help_dialog = R.layout.help_dialog;
	public static int layout_main_listview_not_home = R.layout.layout_main_listview_not_home;
	public static int layout_main_notice_gridview_not_home = R.layout.layout_main_notice_gridview_not_home;
	public static int layout_main_notice_import_video_not_home = R.layout.layout_main_notice_import_video_not_home;
	public static int layout_main_notice_listview_not_home = R.layout.layout_main_notice_listview_not_home;
	public static int message_chat_in = R.layout.message_chat_in;
	public static int message_chat_out = R.layout.message_chat_out;
	public static int note_voicerecord_import = R.layout.note_voicerecord_import;
	public static int notify = R.layout.notify;
	public static int notify_bphone = R.layout.notify_bphone;
	public static int notify_safe_box_bphone = R.layout.notify_safe_box_bphone;
	public static int row_calllog_private = R.layout.row_calllog_private;
	public static int row_calllog_private_detail = R.layout.row_calllog_private_detail;
	public static int row_contact_private = R.layout.row_contact_private;
	public static int row_file_private = R.layout.row_file_private;
	public static int row_file_private_size = R.layout.row_file_private_size;
	public static int row_gallery_image_private = R.layout.row_gallery_image_private;
	public static int row_item_block_notification = R.layout.row_item_block_notification;
	public static int row_item_statistic = R.layout.row_item_statistic;
	public static int row_listview_dialog_with_image = R.layout.row_listview_dialog_with_image;
	public static int row_lock_app = R.layout.row_lock_app;
	public static int row_note_private = R.layout.row_note_private;
	public static int row_sms_detail = R.layout.row_sms_detail;
	public static int row_video_private = R.layout.row_video_private;
	public static int toast_layout = R.layout.toast_layout;
	public static int tooltips_usage_access = R.layout.tooltips_usage_access;
}
