package unnamed;

/**
 * Generated string resource identifiers that must match the packaged resources.
 */
public abstract class StringIds {
    /**
     * The 0x7f11 prefix is the string type in the app package.
     */
    public static int clean_notification_button_text = 0x7f11012b;
    public static int clean_notification_clear_all_tips = 0x7f11012c;
    public static int clean_notification_title = 0x7f11012d;
    public static int delete = 0x7f1101ae;
    public static int delete_app_white_list = 0x7f1101af;
    public static int list_notificatio_block = 0x7f11029b;
    public static int locking_app_white_list_disturb = 0x7f1102c6;
    public static int off_disturb = 0x7f1103ab;
    public static int on_disturb = 0x7f1103af;
    public static int white_list = 0x7f1105ec;
}
