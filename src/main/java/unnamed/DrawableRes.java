package unnamed;

/**
 * Drawable resource ids. Each field reads its value from the generated R by name.
 */
public abstract class DrawableRes {
	public static int b_sort_safe_box = R.drawable.b_sort_safe_box;
	public static int banner_bms_logo_not_home = R.drawable.banner_bms_logo_not_home;
	public static int bg_button_cancel_normal_2018 = R.drawable.bg_button_cancel_normal_2018;
	public static int bg_button_normal_2018 = R.drawable.bg_button_normal_2018;
	public static int closebut = R.drawable.closebut;
	public static int favicon = R.drawable.favicon;
	public static int ic_notify_small = R.drawable.ic_notify_small;
	public static int icon_bms_notify = R.drawable.icon_bms_notify;
	public static int icon_spam_notify = R.drawable.icon_spam_notify;
}
