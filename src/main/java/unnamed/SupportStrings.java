package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class SupportStrings {
	public static int allow_permission_notification = R.string.allow_permission_notification;
	public static int title = R.string.title;
}
