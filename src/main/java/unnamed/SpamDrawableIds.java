package unnamed;

/**
 * Drawable resource ids. Each field reads its value from the generated R by name.
 */
public abstract class SpamDrawableIds {
	public static int call_blocked = R.drawable.call_blocked;
	public static int notify_blocked = R.drawable.notify_blocked;
	public static int spam = R.drawable.spam;
}
