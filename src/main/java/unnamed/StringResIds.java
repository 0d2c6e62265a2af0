package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class StringResIds {
	public static int contacts_number_title = R.string.contacts_number_title;
	public static int down = R.string.down;
	public static int info_number_title = R.string.info_number_title;
	public static int mobile_data_title = R.string.mobile_data_title;
	public static int mobile_netword_usage_luu_luong = R.string.mobile_netword_usage_luu_luong;
	public static int security_risk = R.string.security_risk;
	public static int track_call_number_title = R.string.track_call_number_title;
	public static int track_number_title = R.string.track_number_title;
	public static int up = R.string.up;
	public static int warning = R.string.warning;
}
