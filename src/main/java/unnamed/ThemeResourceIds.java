/*
 * Maps style names to integer resource identifiers through public static fields that other code
 * reads to refer to styles.
 */
package unnamed;

public abstract class ThemeResourceIds
{
  /**
   * Not final, so these are not compile-time constants and readers see whatever value the field
   * holds at runtime.
   */
  public static int Animations = 2131886090;
  public static int Animations_PopDownMenu = 2131886091;
  public static int Base_PatternView = 2131886111;
  public static int BkavHeaderListTextViewStyle = 2131886362;
  public static int CutstomDialog = 2131886376;
  public static int NotificationText = 2131886401;
  public static int NotificationTime = 2131886402;
  public static int NotificationTitle = 2131886403;
  public static int PatternView = 2131886404;
  public static int PatternView_Light = 2131886405;
  public static int Preference = 2131886420;
  public static int PreferenceListHeader = 2131886422;
  /**
   * Listed after PreferenceListHeader although its value lies between Preference and
   * PreferenceListHeader, so field order does not follow value order.
   */
  public static int Preference_Category = 2131886421;
  public static int Theme_BkavTheme = 2131886657;
  public static int Theme_Bkav_Transparent = 2131886655;
  public static int Theme_Bkav_TransparentTheme = 2131886656;
  public static int Theme_TransparentActivity = 2131886742;
  public static int Widget = 2131886845;
  public static int Widget_ListView = 2131886932;
  /**
   * From here each field's value is one more than the previous.
   */
  public static int animationPopupMenu = 2131887195;
  public static int bkav_tab_title = 2131887196;
  public static int chat_timer_text = 2131887197;
  public static int message_chat_out_row_text = 2131887198;
  public static int message_chat_row_text = 2131887199;
  public static int noAnimTheme = 2131887200;
  public static int popup_menu_private_contant = 2131887201;
  public static int ptr_arrow = 2131887202;
  public static int ptr_header = 2131887203;
  public static int ptr_headerContainer = 2131887204;
  public static int ptr_last_updated = 2131887205;
  public static int ptr_spinner = 2131887206;
  public static int ptr_text = 2131887207;
  public static int ptr_textwrapper = 2131887208;
}
