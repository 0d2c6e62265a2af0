/*
 * Holds layout resource ids as mutable static ints. Most are fixed hex literals; notify is copied
 * from R.layout when the class initializes.
 */
package unnamed;

public abstract class LayoutIds3 {
    /**
     * The literal values are not linked to R. If resources are rebuilt with different ids, these
     * fields keep their old values while notify follows R.layout. None of the fields is final, so
     * any code can reassign them, and every reader then sees the new id.
     */
    public static int activity_list_rule_spam = 0x7f0c002f;
    public static int bms_contact_main = 0x7f0c0063;
    public static int bms_row_contact_list = 0x7f0c0064;
    public static int bms_row_sms_list = 0x7f0c0066;
    public static int bot_tooltip = 0x7f0c0067;
    public static int bot_tooltip_inside = 0x7f0c0068;
    public static int daily_alarm_dialog = 0x7f0c0077;
    public static int dialog_show_install_btalk = 0x7f0c00a4;
    public static int fragment_private_layout = 0x7f0c00b8;
    public static int fragment_spam = 0x7f0c00bb;
    public static int fragment_spam_call = 0x7f0c00bc;
    public static int load_more_footer = 0x7f0c00ee;
    public static int popup_windows_menu = 0x7f0c0146;
    public static int popup_windows_menu_item = 0x7f0c0147;
    public static int private_diary_layout = 0x7f0c014c;
    public static int row_rule_spam_info = 0x7f0c0168;
    public static int scan_report_layout_ok = 0x7f0c0173;
    public static int setting_activity = 0x7f0c018d;
    public static int spam_diary_layout = 0x7f0c0191;
    public static int spam_diary_row = 0x7f0c0192;
    public static int timeblock = 0x7f0c01a6;
    // Ids the code names that the list above lacks, read from the generated R by name.
    public static int notify = R.layout.notify;
}
