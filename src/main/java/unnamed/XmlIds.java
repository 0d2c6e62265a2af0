package unnamed;

/**
 * XML resource ids. Each field reads its value from the generated R by name.
 */
public abstract class XmlIds {
	public static int preference_setting_notify = R.xml.preference_setting_notify;
}
