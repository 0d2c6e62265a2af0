/*
 * Maps color names to Android integer resource ids for code that asks for a color resource. The
 * ids are public static non-final ints, so callers read the current field value instead of an
 * inlined constant. Each number has to equal the id the app's resource table assigns to that
 * color. A mismatched number resolves to another resource or fails the lookup at runtime. The
 * class is abstract and has only static fields, so it is used without instances.
 */
package unnamed;

public abstract class ColorResources {
    /**
     * Values rise as the names go up in alphabetical order, from 2131099678 here to 2131100362 for
     * white. Sorting the entries by name therefore also sorts them by id.
     */
    public static int app_color_primary_dark = 2131099678;
    public static int background = 2131099680;
    public static int background_image_button = 2131099686;
    public static int background_title_activity_prompt = 2131099689;
    public static int bg_button_normal_2018 = 2131099690;
    public static int bg_button_ok_normal = 2131099691;
    public static int bg_button_ok_press = 2131099692;
    public static int bg_button_press_2018 = 2131099693;
    public static int bg_dialog_button_cancel_normal = 2131099694;
    public static int bg_dialog_button_cancel_press = 2131099695;
    public static int bg_dialog_button_ok_normal = 2131099696;
    public static int bg_dialog_button_ok_press = 2131099697;
    public static int bg_dialog_text_title = 2131099698;
    public static int black = 2131099699;
    public static int blue = 2131099700;
    public static int blue_1 = 2131099701;
    public static int blue_bg = 2131099702;
    public static int blue_bg_press = 2131099703;
    public static int blue_bg_rim = 2131099704;
    public static int blue_dark = 2131099705;
    public static int blue_setting = 2131099707;
    public static int blue_text = 2131099708;
    public static int blue_text_dark = 2131099709;
    public static int blue_text_dark_press = 2131099710;
    public static int colorAccent = 2131099724;
    public static int colorPrimary = 2131099725;
    public static int colorPrimaryDark = 2131099726;
    public static int colorPrimaryDark_2018 = 2131099727;
    public static int colorTextButton = 2131099728;
    public static int color_list_item_content = 2131099733;
    public static int color_tooltip = 2131099740;
    public static int dark_slate_gray = 2131099752;
    public static int footer_text_content = 2131099800;
    public static int gray = 2131099803;
    public static int gray_1 = 2131099804;
    public static int gray_2 = 2131099805;
    public static int gray_3 = 2131099806;
    public static int gray_4 = 2131099807;
    public static int gray_5 = 2131099808;
    public static int green = 2131099809;
    public static int green1 = 2131099810;
    public static int hint = 2131099814;
    public static int license_text = 2131099819;
    public static int license_text_version = 2131099820;
    public static int line = 2131099821;
    public static int line_main = 2131099822;
    public static int line_safebox = 2131099823;
    /**
     * The jump from 2131099823 for line_safebox to 2131100304 here leaves ids that this class does
     * not name. Only the ids listed here can be reached through it.
     */
    public static int orange = 2131100304;
    public static int orange_text = 2131100307;
    public static int red = 2131100318;
    public static int red1 = 2131100319;
    public static int red2 = 2131100320;
    public static int rippelColor = 2131100321;
    public static int ripple_material_dark = 2131100322;
    public static int ripple_material_light = 2131100323;
    public static int stroke_edit_text = 2131100332;
    public static int stroke_edit_text_locked = 2131100333;
    public static int text_button_time_disable = 2131100345;
    public static int text_color = 2131100346;
    /**
     * The four translucent_black entries take consecutive ids, 2131100353 through 2131100356.
     */
    public static int translucent_black_50 = 2131100353;
    public static int translucent_black_60 = 2131100354;
    public static int translucent_black_70 = 2131100355;
    public static int translucent_black_80 = 2131100356;
    public static int underfoot_text = 2131100361;
    public static int white = 2131100362;
}
