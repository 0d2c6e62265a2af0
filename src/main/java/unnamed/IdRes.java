package unnamed;

/**
 * View ids. Each field reads its value from the generated R by name.
 */
public abstract class IdRes {
	public static int b_banner_bms_logo = R.id.b_banner_bms_logo;
	public static int b_dialog_checkbox_layout_button_cancel = R.id.b_dialog_checkbox_layout_button_cancel;
	public static int b_dialog_checkbox_layout_button_ok = R.id.b_dialog_checkbox_layout_button_ok;
	public static int b_dialog_checkbox_layout_button_ok_ll_ok = R.id.b_dialog_checkbox_layout_button_ok_ll_ok;
	public static int b_dialog_info_close = R.id.b_dialog_info_close;
	public static int b_layout_restore_delete_cancel_cancel = R.id.b_layout_restore_delete_cancel_cancel;
	public static int b_layout_restore_delete_cancel_delete = R.id.b_layout_restore_delete_cancel_delete;
	public static int b_layout_restore_delete_cancel_restore = R.id.b_layout_restore_delete_cancel_restore;
	public static int cb_dialog_checkbox_layout_checkbox_1 = R.id.cb_dialog_checkbox_layout_checkbox_1;
	public static int cb_dialog_checkbox_layout_checkbox_2 = R.id.cb_dialog_checkbox_layout_checkbox_2;
	public static int cb_dialog_checkbox_layout_checkbox_3 = R.id.cb_dialog_checkbox_layout_checkbox_3;
	public static int ib_banner_bms_back_back = R.id.ib_banner_bms_back_back;
	public static int ib_banner_bms_notice_back = R.id.ib_banner_bms_notice_back;
	public static int imagenotify = R.id.imagenotify;
	public static int iv_banner_bms_notice_bg_title = R.id.iv_banner_bms_notice_bg_title;
	public static int ll_dialog_checkbox_layout_button_ok = R.id.ll_dialog_checkbox_layout_button_ok;
	public static int ll_dialog_checkbox_layout_button_ok_cancel = R.id.ll_dialog_checkbox_layout_button_ok_cancel;
	public static int lv_listview_layout_content = R.id.lv_listview_layout_content;
	public static int textnotify = R.id.textnotify;
	public static int texttitnotify = R.id.texttitnotify;
	public static int tv_banner_bms_back_title = R.id.tv_banner_bms_back_title;
	public static int tv_banner_bms_notice_title = R.id.tv_banner_bms_notice_title;
	public static int tv_dialog_checkbox_layout_content_info = R.id.tv_dialog_checkbox_layout_content_info;
	public static int tv_dialog_checkbox_layout_title = R.id.tv_dialog_checkbox_layout_title;
}
