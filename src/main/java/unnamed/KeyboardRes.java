package unnamed;

/**
 * XML resource ids. Each field reads its value from the generated R by name.
 */
public abstract class KeyboardRes {
	public static int keyboard = R.xml.keyboard;
	public static int preference_activity_notify_active_switch = R.xml.preference_activity_notify_active_switch;
	public static int preference_activity_usage_access_active_preference = R.xml.preference_activity_usage_access_active_preference;
}
