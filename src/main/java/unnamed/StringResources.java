/*
 * Gives string resource ids as public static ints. Most are fixed numbers, and the last group is
 * copied from generated R.string fields when the class initializes. The fixed numbers must agree
 * with the resource table by hand, while the R-backed ones follow it. The two kinds fail
 * differently when resources change: a stale number silently points at another string, whereas a
 * removed R name stops compilation. Every field is non-final, so an assignment anywhere changes
 * what all later readers get.
 */
package unnamed;

public abstract class StringResources {
    public static int _88 = 2131820590;
    public static int access_internet_list_title = 2131820622;
    public static int access_internet_note = 2131820623;
    public static int access_internet_title = 2131820624;
    public static int block_ad_in_app = 2131820737;
    public static int contacts_number_note = 2131820940;
    public static int contacts_number_title = 2131820941;
    public static int down = 2131821001;
    public static int info_number_note = 2131821162;
    public static int info_number_title = 2131821163;
    public static int ip_connect = 2131821170;
    public static int ip_location = 2131821171;
    public static int is_checked_to_uninstall = 2131821173;
    public static int mobile_data_note = 2131821361;
    public static int mobile_data_title = 2131821362;
    public static int mobile_netword_usage_luu_luong = 2131821363;
    public static int msg_number_note = 2131821368;
    public static int msg_number_title = 2131821369;
    public static int net_moniter_unchecked = 2131821421;
    public static int no_app_in_group = 2131821435;
    public static int no_connection_yet = 2131821438;
    public static int not_support_guest_mode_firewall = 2131821455;
    public static int option_ads_block_comment = 2131821492;
    public static int privacy_note = 2131821577;
    public static int refresh = 2131821614;
    public static int safeweb_enable = 2131821689;
    public static int security_risk = 2131821729;
    /**
     * Fields are spelled exactly as declared, for example security_risk above and this
     * sercurity_risk_note. Callers must use those exact names.
     */
    public static int sercurity_risk_note = 2131821746;
    public static int status_firewall_off = 2131821886;
    public static int status_firewall_on = 2131821887;
    public static int status_off = 2131821888;
    public static int status_on = 2131821889;
    public static int track_call_number_note = 2131821972;
    public static int track_call_number_title = 2131821973;
    public static int track_number_note = 2131821974;
    public static int track_number_title = 2131821975;
    public static int uninstall = 2131821985;
    public static int up = 2131821993;
    public static int warning = 2131822053;
    // Ids the code names that the list above lacks, read from the generated R by name.
    public static int dont_have_log = R.string.dont_have_log;
    public static int email_support = R.string.email_support;
    public static int make_call = R.string.make_call;
    public static int need_pass_for_save = R.string.need_pass_for_save;
    public static int no_network_connection = R.string.no_network_connection;
    public static int thanks_for_buy_license_viettel = R.string.thanks_for_buy_license_viettel;
    public static int url_home = R.string.url_home;
    public static int version_checking = R.string.version_checking;
}
