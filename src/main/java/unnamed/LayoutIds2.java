package unnamed;

/**
 * Each value here must match the id of the layout it names.
 */
public abstract class LayoutIds2 {
    public static int bms_row_security_list = 2131492965;
    public static int recommend_fix_activity = 2131493201;
    public static int security_warning_activity = 2131493237;
    public static int wifi_detail_dialog = 2131493310;
    // Ids the code names that the list above lacks, read from the generated R by name.
    public static int row_main_bms = R.layout.row_main_bms;
    public static int row_main_bms_2 = R.layout.row_main_bms_2;
}
