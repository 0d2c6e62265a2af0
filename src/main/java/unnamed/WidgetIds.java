package unnamed;

/**
 * View ids. Each field reads its value from the generated R by name.
 */
public abstract class WidgetIds {
	public static int b_dialog_info_close = R.id.b_dialog_info_close;
	public static int iv_dialog_banner_not_logo_background = R.id.iv_dialog_banner_not_logo_background;
	public static int iv_row_dialog_image = R.id.iv_row_dialog_image;
	public static int ll_row_listview_dialog_with_image_content = R.id.ll_row_listview_dialog_with_image_content;
	public static int lv_dialog_listview_layout_list_option = R.id.lv_dialog_listview_layout_list_option;
	public static int rb_row_dialog_check = R.id.rb_row_dialog_check;
	public static int tv_dialog_banner_not_logo_title_dialog = R.id.tv_dialog_banner_not_logo_title_dialog;
	public static int tv_row_dialog_content = R.id.tv_row_dialog_content;
}
