package unnamed;

/**
 * View ids. Each field reads its value from the generated R by name.
 */
public abstract class ViewIds1 {
	public static int bt_ok = R.id.bt_ok;
	public static int lstThreads = R.id.lstThreads;
	public static int tv_detail = R.id.tv_detail;
	public static int tv_title = R.id.tv_title;
}
