package unnamed;

/**
 * Layout resource ids. Each field reads its value from the generated R by name.
 */
public abstract class Layouts {
	public static int dialog_listview_item = R.layout.dialog_listview_item;
	public static int dialog_listview_title = R.layout.dialog_listview_title;
	public static int file_dialog_horizental_progress = R.layout.file_dialog_horizental_progress;
}
