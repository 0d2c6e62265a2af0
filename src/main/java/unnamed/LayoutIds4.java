/*
 * Holds layout resource ids as public static ints, each assigned a fixed literal when the class
 * loads.
 */
package unnamed;

/**
 * Abstract, so it cannot be instantiated directly. The fields are not final, so any code can
 * overwrite an id, and later readers see the new value.
 */
public abstract class LayoutIds4 {
    /**
     * The names run in character order, and the values rise strictly in the same order, so all of
     * them are distinct.
     */
    public static int a_diary_banner_layout = 2131492865;
    public static int activity_manual_scan_warning = 2131492916;
    public static int activity_report_scan_virus = 2131492922;
    public static int auto_protected_scan_layout = 2131492942;
    public static int auto_protected_warning_layout = 2131492943;
    public static int daily_alarm_dialog = 2131492983;
    public static int dialog_manual_scan_warning = 2131493020;
    public static int fragment_scan = 2131493049;
    public static int ignore_apps_list_layout = 2131493065;
    public static int lisence_expired_layout = 2131493095;
    public static int list_item_malware_needpro = 2131493096;
    public static int malware_list_layout = 2131493112;
    public static int more_malware_info_layout = 2131493131;
    public static int recommend_activity = 2131493200;
    public static int row_malware_list = 2131493222;
    public static int row_scan = 2131493225;
    public static int scan_diary = 2131493232;
    public static int scan_manual_option = 2131493233;
    public static int scan_report_layout_continue = 2131493234;
    public static int scan_report_layout_ok = 2131493235;
    public static int scan_stop_confirmation = 2131493236;
    public static int weekly_alarm_dialog = 2131493306;
}
