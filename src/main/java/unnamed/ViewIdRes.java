/*
 * Holds view id resource numbers as public static ints for looking up views. They are not final,
 * so any code can reassign them. The values are fixed literals, so a changed id in the generated
 * resources must be updated here by hand.
 */
package unnamed;

public abstract class ViewIdRes {
    public static int bottomtext = 2131296535;
    public static int bt_cancel = 2131296541;
    public static int bt_disconect = 2131296542;
    public static int bt_ok = 2131296545;
    public static int detail = 2131296752;
    public static int fix = 2131296889;
    public static int icon = 2131297012;
    public static int ignore = 2131297018;
    public static int ll_banner_bms_back = 2131297253;
    public static int lstThreads = 2131297359;
    public static int recommend_details = 2131297653;
    public static int recommend_title = 2131297655;
    public static int rl_action = 2131297687;
    public static int root_layout_row_sms_list = 2131297754;
    public static int toptext = 2131297999;
    public static int tv_detail = 2131298074;
    public static int tv_title = 2131298228;
}
