/*
 * Integer ids for ten icon resources, held as non-final static int fields, so they are read at run
 * time rather than inlined as constants.
 */
package unnamed;

public abstract class NotificationIcons {
   public static int anti_spam_white_list = 2131230821;
   public static int dismiss_notify = 2131231033;
   public static int disturb_block_ads = 2131231034;
   public static int disturb_block_notify = 2131231035;
   public static int disturb_block_tab = 2131231036;
   public static int disturb_block_tab_open = 2131231037;
   public static int ic_notifications_block_notify = 2131231102;
   public static int ic_notifications_off = 2131231103;
   public static int icon_bms_notify_rare_use_app = 2131231123;
   public static int scan_ads_app = 2131231329;
}
