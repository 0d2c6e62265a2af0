package unnamed;

/**
 * Generated drawable resource ids; the numbers must match the packaged resources.
 */
public abstract class DrawableIds2 {
    public static int gdnh_tab_close = 2131231065;
    public static int gdnh_tab_open = 2131231066;
    public static int ic_right = 2131231109;
    public static int networkusage_notify = 2131231215;
    public static int privacy_tab = 2131231246;
    public static int privacy_tab_open = 2131231247;
    public static int progessbar_scan = 2131231253;
    public static int bg_privacy_item = 2131230899;
    // Ids the code names that the list above lacks, read from the generated R by name.
    public static int help_icon = R.drawable.help_icon;
    public static int person = R.drawable.person;
    public static int spam = R.drawable.spam;
}
