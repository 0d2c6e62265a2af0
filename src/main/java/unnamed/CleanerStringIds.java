package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class CleanerStringIds {
	public static int auto_scan_trash = R.string.auto_scan_trash;
	public static int no_files_found = R.string.no_files_found;
	public static int no_trash_found = R.string.no_trash_found;
}
