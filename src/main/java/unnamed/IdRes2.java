package unnamed;

/**
 * View ids. Each field reads its value from the generated R by name.
 */
public abstract class IdRes2 {
	public static int description_tv = R.id.description_tv;
	public static int dialog_info_btn_cancle = R.id.dialog_info_btn_cancle;
	public static int dialog_info_btnok = R.id.dialog_info_btnok;
	public static int dialog_info_message = R.id.dialog_info_message;
	public static int dialog_info_title = R.id.dialog_info_title;
	public static int et_activity_contact_private_detail_name = R.id.et_activity_contact_private_detail_name;
	public static int et_activity_contact_private_detail_phone_number = R.id.et_activity_contact_private_detail_phone_number;
	public static int iv_activity_contact_private_detail_call = R.id.iv_activity_contact_private_detail_call;
	public static int iv_activity_contact_private_detail_sms = R.id.iv_activity_contact_private_detail_sms;
	public static int iv_activity_image_capture_show_icon = R.id.iv_activity_image_capture_show_icon;
	public static int iv_activity_image_capture_show_show = R.id.iv_activity_image_capture_show_show;
	public static int layout_description = R.id.layout_description;
	public static int ll_layout_add_edit_help = R.id.ll_layout_add_edit_help;
	public static int ll_layout_restore_delete_cancel = R.id.ll_layout_restore_delete_cancel;
	public static int lv_layout_main_listview_content = R.id.lv_layout_main_listview_content;
	public static int rl_activity_contact_private_detail_call_sms = R.id.rl_activity_contact_private_detail_call_sms;
	public static int tv_activity_iamge_capture_show_content = R.id.tv_activity_iamge_capture_show_content;
	public static int tv_activity_iamge_capture_show_content_time = R.id.tv_activity_iamge_capture_show_content_time;
}
