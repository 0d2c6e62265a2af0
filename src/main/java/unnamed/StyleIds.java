package unnamed;

public abstract class StyleIds {

    /**
     * Not final, so these ids can be reassigned at run time.
     */
    public static int bkav_device_admin = 0x7f140001;
    public static int preference_setting = 0x7f140011;
    public static int preference_setting_notify = 0x7f140012;
    public static int ptr_default_style = 0x7f140016;
    // Ids the code names that the list above lacks, read from the generated R by name.
    public static int CutstomDialog = R.style.CutstomDialog;
}
