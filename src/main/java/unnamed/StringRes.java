package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class StringRes {
	public static int auto_protect = R.string.auto_protect;
	public static int cloud_scan = R.string.cloud_scan;
	public static int daily = R.string.daily;
	public static int deep_scan = R.string.deep_scan;
	public static int entire_device_scan = R.string.entire_device_scan;
	public static int history = R.string.history;
	public static int ignore_app_list = R.string.ignore_app_list;
	public static int message_clipboard = R.string.message_clipboard;
	public static int need_liciense = R.string.need_liciense;
	public static int not_scheduler = R.string.not_scheduler;
	public static int scan_advanced_premium = R.string.scan_advanced_premium;
	public static int scan_button_main = R.string.scan_button_main;
	public static int scan_option = R.string.scan_option;
	public static int scan_partially = R.string.scan_partially;
	public static int scheduler = R.string.scheduler;
	public static int sdcard_scan = R.string.sdcard_scan;
	public static int smart_scan = R.string.smart_scan;
	public static int weekly = R.string.weekly;
}
