package unnamed;

/**
 * View ids. Each field reads its value from the generated R by name.
 */
public abstract class NotifyViewIds {
	public static int imagenotify = R.id.imagenotify;
	public static int textnotify = R.id.textnotify;
	public static int texttitnotify = R.id.texttitnotify;
}
