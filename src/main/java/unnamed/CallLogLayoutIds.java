package unnamed;

/**
 * Layout resource ids. Each field reads its value from the generated R by name.
 */
public abstract class CallLogLayoutIds {
	public static int row_calllog_private = R.layout.row_calllog_private;
}
