package unnamed;

/**
 * Layout resource ids. Each field reads its value from the generated R by name.
 */
public abstract class LayoutIds6 {
	public static int account = R.layout.account;
	public static int activity_enter_key_setup = R.layout.activity_enter_key_setup;
	public static int activity_enter_password = R.layout.activity_enter_password;
	public static int activity_login = R.layout.activity_login;
	public static int activity_main = R.layout.activity_main;
	public static int change_pass_layout = R.layout.change_pass_layout;
	public static int dialog_reset_pass_layout = R.layout.dialog_reset_pass_layout;
	public static int dialog_security_center_info = R.layout.dialog_security_center_info;
	public static int fragment_setting = R.layout.fragment_setting;
	public static int giahan_popup_layout = R.layout.giahan_popup_layout;
	public static int help_layout_conflict = R.layout.help_layout_conflict;
	public static int key = R.layout.key;
	public static int lisence_expired_layout = R.layout.lisence_expired_layout;
	public static int monthly_license_recommend_layout = R.layout.monthly_license_recommend_layout;
	public static int setting_language_checked_textview = R.layout.setting_language_checked_textview;
	public static int spam_expired_layout = R.layout.spam_expired_layout;
	public static int update_pro_info = R.layout.update_pro_info;
	public static int welcome = R.layout.welcome;
	public static int welcome_sony = R.layout.welcome_sony;
}
