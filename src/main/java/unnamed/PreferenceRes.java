package unnamed;

/**
 * XML resource ids. Each field reads its value from the generated R by name.
 */
public abstract class PreferenceRes {
	public static int preference_setting = R.xml.preference_setting;
}
