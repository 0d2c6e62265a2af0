package unnamed;

/**
 * Drawable resource ids. Each field reads its value from the generated R by name.
 */
public abstract class DrawableIds3 {
	public static int b_sort_safe_box = R.drawable.b_sort_safe_box;
	public static int bg_safe_box_file_title = R.drawable.bg_safe_box_file_title;
	public static int bg_safe_box_folder_title = R.drawable.bg_safe_box_folder_title;
	public static int bg_safe_box_image_video_title = R.drawable.bg_safe_box_image_video_title;
	public static int bg_safe_box_note_title = R.drawable.bg_safe_box_note_title;
	public static int bg_safe_box_setting_title = R.drawable.bg_safe_box_setting_title;
	public static int bg_safe_box_sms_title = R.drawable.bg_safe_box_sms_title;
	public static int bg_safe_box_video_title = R.drawable.bg_safe_box_video_title;
	public static int bpb_favicon = R.drawable.bpb_favicon;
	public static int bpb_favicon2 = R.drawable.bpb_favicon2;
	public static int buy_requestion = R.drawable.buy_requestion;
	public static int buy_requestion_big = R.drawable.buy_requestion_big;
	public static int folder = R.drawable.folder;
	public static int ic_lockpattern_dark = R.drawable.ic_lockpattern_dark;
	public static int ic_message_delivery = R.drawable.ic_message_delivery;
	public static int ic_message_send_fail = R.drawable.ic_message_send_fail;
	public static int ic_password = R.drawable.ic_password;
	public static int ic_pin = R.drawable.ic_pin;
	public static int ics_error = R.drawable.ics_error;
	public static int lock_app_tab_2015 = R.drawable.lock_app_tab_2015;
	public static int media_default = R.drawable.media_default;
	public static int person1 = R.drawable.person1;
	public static int person2 = R.drawable.person2;
	public static int person3 = R.drawable.person3;
	public static int person4 = R.drawable.person4;
	public static int person5 = R.drawable.person5;
	public static int person6 = R.drawable.person6;
	public static int person7 = R.drawable.person7;
	public static int progress_dialog_style = R.drawable.progress_dialog_style;
	public static int radio_on = R.drawable.radio_on;
	public static int robot = R.drawable.robot;
	public static int safebox_ic_call_log_list_incoming_call = R.drawable.safebox_ic_call_log_list_incoming_call;
	public static int safebox_ic_call_log_list_missed_call = R.drawable.safebox_ic_call_log_list_missed_call;
	public static int safebox_ic_call_log_list_outgoing_call = R.drawable.safebox_ic_call_log_list_outgoing_call;
	public static int sms_inbox = R.drawable.sms_inbox;
	public static int sms_outbox = R.drawable.sms_outbox;
	public static int tool_bar_help_focus = R.drawable.tool_bar_help_focus;
}
