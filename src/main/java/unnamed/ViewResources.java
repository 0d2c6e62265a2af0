/*
 * Holds Android view ids as public static ints for lookups such as findViewById against layouts
 * that carry them. Each number has to equal the id the resource table assigns. A wrong one makes
 * findViewById return null or a different view.
 */
package unnamed;

public abstract class ViewResources {
    public static int bt_scan = 2131296546;
    public static int daily_clean_checkbox = 2131296733;
    public static int iv_activity_main_bcleaner_scan = 2131297059;
    public static int ll_clean_memory = 2131297257;
    public static int rl_activity_main_bcleaner_scan_total = 2131297689;
    public static int rl_memory_layout = 2131297739;
    public static int rl_scan_layout = 2131297744;
    public static int thungrac = 2131297980;
    public static int toast_show = 2131297991;
    /**
     * The tv_activity_main_bcleaner fields use consecutive ids from 2131298036 to 2131298044, in
     * the same order as their names.
     */
    public static int tv_activity_main_bcleaner_apps_content = 2131298036;
    public static int tv_activity_main_bcleaner_memory_content = 2131298037;
    public static int tv_activity_main_bcleaner_memory_show_details = 2131298038;
    public static int tv_activity_main_bcleaner_scan = 2131298039;
    public static int tv_activity_main_bcleaner_scan_content = 2131298040;
    public static int tv_activity_main_bcleaner_scan_total = 2131298041;
    public static int tv_activity_main_bcleaner_show_details = 2131298042;
    public static int tv_activity_main_bcleaner_storage_content = 2131298043;
    public static int tv_activity_main_bcleaner_today_cleaned = 2131298044;
    public static int tv_clean_memory = 2131298066;
    public static int tv_clean_memory_title = 2131298067;
    public static int tv_toast_text = 2131298229;
}
