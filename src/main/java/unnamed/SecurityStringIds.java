/*
 * String resource IDs for security warnings about USB debugging, unknown app sources and untrusted
 * Wi-Fi networks, including titles, notes, recommendations and notification text. The fields are
 * public, static and not final, so they can be reassigned at runtime.
 */
package unnamed;

/**
 * Each value is passed to resource lookups wherever one of these warnings is shown, so changing a
 * field changes the text at every such use.
 */
public abstract class SecurityStringIds {

    public static int notify_detect_security_proplem = 2131821472;
    public static int security_warning_notify_content = 2131821731;
    public static int security_warning_title = 2131821732;
    public static int security_standard = 2131821730;
    public static int enable_usb_debuging = 2131821013;
    public static int enable_usb_debuging_note = 2131821014;
    public static int enable_usb_debuging_recommend = 2131821015;
    public static int unknow_source_note = 2131821988;
    public static int unknow_source_recommend = 2131821989;
    public static int wifi_name = 2131822066;
    public static int fix_unknow_title = 2131821072;
    public static int unknown_source = 2131821990;
    public static int fix_usb_title = 2131821073;
    public static int wifi_password_required = 2131822070;
    public static int wifi_not_trust = 2131822067;
    public static int wifi_not_trust_note = 2131822069;
    public static int wifi_not_trust_detail = 2131822068;
    public static int wifi_untrust_disconnect = 2131822071;
    public static int wifi_untrust_info = 2131822072;
}
