package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class StringRes2 {
	public static int from_ignore_list = R.string.from_ignore_list;
	public static int infected_by = R.string.infected_by;
	public static int removed_ignore = R.string.removed_ignore;
	public static int safe_soft = R.string.safe_soft;
	public static int total_file_scan = R.string.total_file_scan;
}
