package unnamed;

/**
 * View ids. Each field reads its value from the generated R by name.
 */
public abstract class CommonViewIds {
	public static int b_banner_bms_back_on_off = R.id.b_banner_bms_back_on_off;
	public static int b_layout_restore_delete_cancel_cancel = R.id.b_layout_restore_delete_cancel_cancel;
	public static int b_layout_restore_delete_cancel_delete = R.id.b_layout_restore_delete_cancel_delete;
	public static int b_layout_restore_delete_cancel_restore = R.id.b_layout_restore_delete_cancel_restore;
	public static int ib_banner_bms_back_back = R.id.ib_banner_bms_back_back;
	public static int ib_banner_bms_notice_back = R.id.ib_banner_bms_notice_back;
	public static int iv_banner_bms_notice_bg_title = R.id.iv_banner_bms_notice_bg_title;
	public static int lv_listview_layout_content = R.id.lv_listview_layout_content;
	public static int tv_banner_bms_back_title = R.id.tv_banner_bms_back_title;
	public static int tv_banner_bms_notice_title = R.id.tv_banner_bms_notice_title;
}
