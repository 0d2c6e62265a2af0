package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class SpamStrings {
	public static int notify_restore_call_failed = R.string.notify_restore_call_failed;
	public static int notity_restore_call_success = R.string.notity_restore_call_success;
}
