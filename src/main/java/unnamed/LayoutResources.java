/*
 * Holds Android layout resource ids as public static ints for code that inflates or sets these
 * layouts. Each fixed number has to match the resource table. A wrong number inflates another
 * layout or fails the lookup.
 */
package unnamed;

public abstract class LayoutResources {
    public static int activity_ads_block_diary = 2131492896;
    public static int activity_ads_detector = 2131492897;
    public static int activity_list_notifications = 2131492910;
    /**
     * This entry and the next are separate layouts with near-identical names. Their ids differ by
     * one, 2131492930 and 2131492931, so picking the wrong field loads the other layout.
     */
    public static int activity_while_list_app_usage = 2131492930;
    public static int activity_white_list_app_usage = 2131492931;
    public static int dialog_progressbar = 2131493023;
    public static int fragment_disturb_block = 2131493041;
    public static int layout_add_edit_help = 2131493069;
    public static int layout_description = 2131493074;
    public static int list_item_notification = 2131493097;
    public static int notifications_layout = 2131493182;
    public static int row_item_app_white_list_disturb_block = 2131493213;
    public static int view_waring = 2131493303;
    public static int view_waring_ads = 2131493304;
    public static int view_waring_app_rare_use = 2131493305;
}
