package unnamed;

/**
 * View ids. Each field reads its value from the generated R by name.
 */
public abstract class BmsViewIds {
	public static int cb_row_main_bms_check_box = R.id.cb_row_main_bms_check_box;
	public static int iv_row_main_bms_icon = R.id.iv_row_main_bms_icon;
	public static int tv_row_main_bms_content = R.id.tv_row_main_bms_content;
	public static int tv_row_main_bms_title = R.id.tv_row_main_bms_title;
}
