package unnamed;

/**
 * String resource ids. Each field reads its value from the generated R by name.
 */
public abstract class BackupStrings {
	public static int BackupSaveIntroServer = R.string.BackupSaveIntroServer;
	public static int call_log = R.string.call_log;
	public static int contact = R.string.contact;
	public static int danh_ba = R.string.danh_ba;
	public static int is_compress_data = R.string.is_compress_data;
	public static int nhat_ky = R.string.nhat_ky;
	public static int restore = R.string.restore;
	public static int restore_prepare = R.string.restore_prepare;
	public static int sms = R.string.sms;
	public static int tin_nhan = R.string.tin_nhan;
}
