/*
 * Groups integer drawable resource IDs for app and dialog icons, backgrounds, and the antivirus
 * tab, scan, schedule and diary graphics. The fields are public, static and not final, so any code
 * can reassign them at runtime.
 */
package unnamed;

/**
 * Each field is read wherever a drawable is loaded by ID, so changing a value here changes the
 * image shown at every such place.
 */
public abstract class DrawableIds5 {

    public static int joinIcon = 2131231156;
    public static int appIcon = 2131230726;
    public static int anti_virus_setting = 2131230828;
    public static int bannerIcon = 2131230842;
    public static int foregroundIcon = 2131231040;
    public static int smallIcon = 2131231080;
    public static int emptyIcon = 2131231038;
    public static int dialogIcon = 2131231017;
    public static int cardBackground = 2131230965;
    public static int gradientBackground = 2131231063;
    public static int headerIcon = 2131231073;
    public static int diary_logo = 2131231032;
    public static int diary = 2131231030;
    public static int anti_layout = 2131230816;
    public static int anti_virus_tab = 2131230829;
    public static int anti_virus_tab_open = 2131230830;
    public static int animation = 2131230815;
    public static int anti_virus_diary = 2131230825;
    public static int progessbar_scan = 2131231253;
    public static int scan_technology = 2131231330;
    public static int scan = 2131231328;
    public static int anti_virus_scan = 2131230826;
    public static int scheduler = 2131231331;
    public static int anti_virus_schedule = 2131230827;
    public static int closebut_white = 2131230987;
    public static int icon_virus64 = 2131231128;
    public static int icon_virus64_2 = 2131231129;
}
