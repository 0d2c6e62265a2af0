package unnamed;

/**
 * Layout resource IDs; each value must match the generated resource table.
 */
public abstract class LayoutRes2 {
    public static int bms_row_sms_list = 2131492966;
    public static int child_item = 2131492975;
    public static int fragment_firewall = 2131493042;
    public static int fragment_privacy = 2131493046;
    public static int group_item = 2131493062;
    public static int networkmoniter = 2131493162;
    public static int privacy = 2131493195;
    // Ids the code names that the list above lacks, read from the generated R by name.
    public static int listview_layout_diary = R.layout.listview_layout_diary;
    public static int notify = R.layout.notify;
    public static int row_image_capture_listview = R.layout.row_image_capture_listview;
}
