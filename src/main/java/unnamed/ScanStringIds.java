package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class ScanStringIds {
	public static int scan_button = R.string.scan_button;
}
