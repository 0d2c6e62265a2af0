package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class SpamStringIds {
	public static int call_notify_private = R.string.call_notify_private;
	public static int sms_notify_private = R.string.sms_notify_private;
	public static int spam_expired_header = R.string.spam_expired_header;
}
