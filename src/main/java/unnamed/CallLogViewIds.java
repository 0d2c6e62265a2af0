package unnamed;

/**
 * View ids. Each field reads its value from the generated R by name.
 */
public abstract class CallLogViewIds {
	public static int cb_row_calllog_private_check_box = R.id.cb_row_calllog_private_check_box;
	public static int iv_row_calllog_private_call = R.id.iv_row_calllog_private_call;
	public static int iv_row_calllog_private_icon = R.id.iv_row_calllog_private_icon;
	public static int iv_row_calllog_private_type_call = R.id.iv_row_calllog_private_type_call;
	public static int tv_row_calllog_private_number = R.id.tv_row_calllog_private_number;
	public static int tv_row_calllog_private_time = R.id.tv_row_calllog_private_time;
}
