package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class BackupStringIds {
	public static int change_default_sms_app = R.string.change_default_sms_app;
	public static int confirm_merge_data_checkbox_uncheck = R.string.confirm_merge_data_checkbox_uncheck;
	public static int login_before = R.string.login_before;
	public static int sdcard_not_mounting = R.string.sdcard_not_mounting;
	public static int sdcard_not_ready = R.string.sdcard_not_ready;
	public static int sdcard_read_only = R.string.sdcard_read_only;
	public static int sdcard_removed = R.string.sdcard_removed;
	public static int select_content_restore = R.string.select_content_restore;
	public static int select_content_to_save = R.string.select_content_to_save;
	public static int select_place_to_save = R.string.select_place_to_save;
}
