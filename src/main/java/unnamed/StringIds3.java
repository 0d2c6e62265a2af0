/*
 * Forty-nine public static int ids, sorted by name in ASCII order, capitals before lowercase, with
 * values rising strictly along that order.
 */
package unnamed;

/**
 * Declared abstract, so new StringIds3() does not compile; no field is final, so any code can
 * reassign one and every later reader sees the new value.
 */
public abstract class StringIds3 {
    /**
     * Values are not contiguous: App_cache is 2131820546 after AM at 2131820544, so no id can be
     * derived by adding one to a neighbour.
     */
    public static int AM                            = 2131820544;
    public static int App_cache                     = 2131820546;
    public static int Browser_history               = 2131820548;
    public static int Clipboard                     = 2131820549;
    public static int Empty_folder                  = 2131820550;
    public static int Google_play_store             = 2131820551;
    /**
     * KB at 2131820552 is followed by Other_trashs at 2131820572, the widest jump among the
     * capitalized names.
     */
    public static int KB                            = 2131820552;
    public static int Other_trashs                  = 2131820572;
    public static int PM                            = 2131820573;
    public static int S0                            = 2131820576;
    /**
     * Storage and storage_trash are separate fields, 2131820578 and 2131821893, because field
     * names are case-sensitive.
     */
    public static int Storage                       = 2131820578;
    /**
     * Lowercase names start here at 2131820677, which is why every capitalized name above holds a
     * smaller value.
     */
    public static int app_trash                     = 2131820677;
    public static int apps_found                    = 2131820679;
    public static int apps_trash                    = 2131820680;
    public static int auto_clean                    = 2131820682;
    /**
     * auto_clean, auto_clean_at and auto_cleaned are 2131820682 to 2131820684; the underscore
     * sorts before e, so auto_clean_at precedes auto_cleaned.
     */
    public static int auto_clean_at                 = 2131820683;
    public static int auto_cleaned                  = 2131820684;
    public static int auto_scan_trash               = 2131820687;
    public static int back                          = 2131820688;
    public static int clean_junk                    = 2131820841;
    public static int clean_memory                  = 2131820842;
    public static int cleaned                       = 2131820846;
    public static int cleaned_memory                = 2131820847;
    public static int files_found                   = 2131821065;
    public static int files_log                     = 2131821066;
    public static int finish_content                = 2131821068;
    public static int items                         = 2131821181;
    public static int junk_file                     = 2131821182;
    public static int junk_folder                   = 2131821183;
    public static int memory                        = 2131821327;
    public static int no_apps_found                 = 2131821436;
    public static int no_files_found                = 2131821439;
    public static int no_item_select                = 2131821440;
    public static int no_trash_device               = 2131821443;
    public static int no_trash_found                = 2131821444;
    /**
     * none and none2 differ by one, 2131821447 and 2131821448, and the shorter name sorts first.
     */
    public static int none                          = 2131821447;
    public static int none2                         = 2131821448;
    /**
     * percent_trash and percent_trashs are distinct ids one apart, 2131821520 and 2131821521.
     */
    public static int percent_trash                 = 2131821520;
    public static int percent_trashs                = 2131821521;
    public static int process                       = 2131821580;
    public static int scan                          = 2131821694;
    public static int schedule_auto_clean           = 2131821709;
    public static int show_details                  = 2131821849;
    public static int storage_trash                 = 2131821893;
    public static int system_trash                  = 2131821915;
    public static int thumbnail                     = 2131821942;
    public static int today_clean                   = 2131821968;
    public static int total_clean                   = 2131821970;
    /**
     * trash_free, at 2131821976, is the largest value here.
     */
    public static int trash_free                    = 2131821976;
}
