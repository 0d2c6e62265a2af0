/*
 * Holds view ids as public static ints, all assigned in one static initializer when the class
 * first loads. The upper block fixes each id as a literal. The lower block copies each id from
 * R.id, so only those fields take their values from R. The class has no other members and serves
 * only as a namespace for these values.
 */
package unnamed;

/**
 * Abstract, with only static members, so it cannot be instantiated directly.
 */
public abstract class ViewIds {
    /**
     * These fields are not final, so none of them can be a switch case label. Any code may also
     * reassign one, and later readers then see the new value rather than the literal.
     */
    public static int b_add_edit_help_add = 2131296423;
    public static int b_add_edit_help_edit = 2131296424;
    public static int b_add_edit_help_help = 2131296425;
    /**
     * In this literal block the names run in character order, with capitals before the underscore
     * and the underscore before lower case. The values rise strictly with the names, so no two
     * literals here share a value.
     */
    public static int b_fragment_disturb_block_ads_report = 2131296454;
    public static int b_fragment_disturb_block_ads_scan_app = 2131296455;
    public static int b_fragment_disturb_block_list_notification = 2131296456;
    public static int b_fragment_disturb_block_notification_white_list_app = 2131296457;
    public static int b_view_warning_ads_believe = 2131296480;
    public static int b_view_warning_ads_block = 2131296481;
    public static int b_view_warning_ads_uninstall = 2131296482;
    /**
     * The three rare_use ids, 2131296483 to 2131296485, sit one apart. They fall between the ads
     * ids, which end at 2131296482, and the plain warning ids, which start at 2131296486, matching
     * their name order.
     */
    public static int b_view_warning_app_rare_use_ignore = 2131296483;
    public static int b_view_warning_app_rare_use_uninstall = 2131296484;
    public static int b_view_warning_app_rare_use_use = 2131296485;
    public static int b_view_warning_ignore = 2131296486;
    public static int b_view_warning_uninstall = 2131296487;
    public static int b_view_warning_use = 2131296488;
    public static int cb_fragment_disturb_block_ads_on_off = 2131296619;
    public static int cb_fragment_disturb_block_notification_on_off = 2131296620;
    public static int cb_row_item_app_white_list_disturb_block_check = 2131296638;
    public static int description_tv = 2131296746;
    /**
     * it_menu_ sorts before item_menu_ because the underscore is lower than e, which is why these
     * three fields come first.
     */
    public static int it_menu_sort_ads_app_count = 2131297041;
    public static int it_menu_sort_ads_app_date = 2131297042;
    public static int it_menu_sort_ads_app_name = 2131297043;
    public static int item_menu_list_notification_disturb_block_add_white_list = 2131297049;
    public static int item_menu_list_notification_disturb_block_delete = 2131297050;
    public static int iv_activity_list_notifications = 2131297058;
    public static int iv_list_item_notification_icon = 2131297113;
    public static int iv_notification_layout_icon = 2131297114;
    /**
     * icon1 through icon5 run from 2131297115 to 2131297119, each one above the last, and the
     * plain icon is 2131297114. So the icon value plus 3 equals icon3. Each field still carries
     * its own literal.
     */
    public static int iv_notification_layout_icon1 = 2131297115;
    public static int iv_notification_layout_icon2 = 2131297116;
    public static int iv_notification_layout_icon3 = 2131297117;
    public static int iv_notification_layout_icon4 = 2131297118;
    public static int iv_notification_layout_icon5 = 2131297119;
    public static int iv_row_item_app_white_list_disturb_block_icon = 2131297140;
    public static int iv_view_waring_ads_package_icon = 2131297163;
    public static int iv_view_waring_app_rare_use_package_icon = 2131297164;
    public static int iv_view_waring_package_icon = 2131297165;
    public static int layout_description = 2131297202;
    public static int ll_add_edit_help_add = 2131297247;
    public static int ll_add_edit_help_help = 2131297248;
    public static int ll_banner_bms_back = 2131297253;
    public static int ll_fragment_disturb_block_ads = 2131297282;
    public static int ll_fragment_disturb_block_ads_main = 2131297283;
    public static int ll_fragment_disturb_block_main = 2131297284;
    public static int ll_fragment_disturb_block_notification = 2131297285;
    public static int ll_fragment_disturb_block_notification_main = 2131297286;
    public static int ll_layout_add_edit_help = 2131297320;
    public static int lv_layout_main_listview_content = 2131297369;
    public static int pb_fragment_disturb_block_ads_scan_app = 2131297571;
    public static int progressbar_circle = 2131297615;
    public static int rl_fragment_disturb_block_main = 2131297697;
    public static int rl_list_item_notification = 2131297734;
    public static int rl_list_item_notification_icon = 2131297737;
    /**
     * tvTitle precedes every tv_ field because a capital T sorts below the underscore.
     */
    public static int tvTitle = 2131298016;
    public static int tv_add_edit_help_fix = 2131298055;
    public static int tv_fragment_disturb_block_ads = 2131298095;
    public static int tv_fragment_disturb_block_notification = 2131298096;
    public static int tv_list_item_notification_content = 2131298154;
    /**
     * time and time2 hold adjacent values, 2131298155 and 2131298156.
     */
    public static int tv_list_item_notification_time = 2131298155;
    public static int tv_list_item_notification_time2 = 2131298156;
    public static int tv_list_item_notification_title = 2131298157;
    public static int tv_ll_fragment_disturb_block_ads_main_title = 2131298158;
    public static int tv_notification_layout_count = 2131298166;
    public static int tv_notification_layout_more = 2131298167;
    public static int tv_notification_layout_view1 = 2131298168;
    public static int tv_notification_layout_view2 = 2131298169;
    public static int tv_row_item_app_white_list_disturb_block_name_app = 2131298196;
    public static int tv_view_warning_ads_package_name = 2131298241;
    public static int tv_view_warning_ads_title = 2131298242;
    public static int tv_view_warning_app_rare_use_package_name = 2131298243;
    public static int tv_view_warning_app_rare_use_title = 2131298244;
    public static int tv_view_warning_package_name = 2131298245;
    public static int tv_view_warning_title = 2131298246;
    // Ids the code names that the list above lacks, read from the generated R by name.
    public static int b_activity_backup_private_backup_data = R.id.b_activity_backup_private_backup_data;
    /**
     * Each line copies the int that R.id holds when this class initializes. An int field keeps its
     * own copy, so later changes to an R.id field are not seen here.
     */
    public static int b_activity_restore_private_restore_data = R.id.b_activity_restore_private_restore_data;
    public static int b_dialog_info_button_cancel = R.id.b_dialog_info_button_cancel;
    public static int b_dialog_info_button_ok = R.id.b_dialog_info_button_ok;
    public static int b_dialog_info_button_ok_cancel_add_add = R.id.b_dialog_info_button_ok_cancel_add_add;
    public static int b_dialog_info_button_ok_cancel_add_ok = R.id.b_dialog_info_button_ok_cancel_add_ok;
    public static int b_dialog_info_button_ok_ll_ok = R.id.b_dialog_info_button_ok_ll_ok;
    public static int b_dialog_info_close = R.id.b_dialog_info_close;
    public static int b_fragment_backup_schedule_weekly_backup_day = R.id.b_fragment_backup_schedule_weekly_backup_day;
    public static int b_fragment_backup_schedule_weekly_backup_hour = R.id.b_fragment_backup_schedule_weekly_backup_hour;
    /**
     * backupCallLog_checkbox through backupWhatTextView sort before backup_button because capitals
     * sort below the underscore. This block keeps the same character order as the literals above.
     */
    public static int backupCallLog_checkbox = R.id.backupCallLog_checkbox;
    public static int backupContacts_checkbox = R.id.backupContacts_checkbox;
    public static int backupDataButtonTextview = R.id.backupDataButtonTextview;
    public static int backupMergeDataCheckbox = R.id.backupMergeDataCheckbox;
    public static int backupSMS_checkbox = R.id.backupSMS_checkbox;
    public static int backupToTextView = R.id.backupToTextView;
    public static int backupWhatTextView = R.id.backupWhatTextView;
    public static int backup_button = R.id.backup_button;
    public static int backup_button_layout = R.id.backup_button_layout;
    public static int backup_process_button = R.id.backup_process_button;
    public static int backup_process_notify_layout = R.id.backup_process_notify_layout;
    public static int backup_progress = R.id.backup_progress;
    /**
     * Every assignment in both blocks runs in one static initializer, in declaration order. If any
     * assignment throws, ViewIds fails to initialize, and every later access to any of its fields
     * throws as well.
     */
    public static int cb_activity_backup_private_backup_call_log = R.id.cb_activity_backup_private_backup_call_log;
    public static int cb_activity_backup_private_backup_contacts = R.id.cb_activity_backup_private_backup_contacts;
    public static int cb_activity_backup_private_backup_note = R.id.cb_activity_backup_private_backup_note;
    public static int cb_activity_backup_private_backup_sms = R.id.cb_activity_backup_private_backup_sms;
    public static int cb_activity_backup_private_keep_previous_data = R.id.cb_activity_backup_private_keep_previous_data;
    public static int cb_activity_restore_private_restore_call_log = R.id.cb_activity_restore_private_restore_call_log;
    public static int cb_activity_restore_private_restore_contacts = R.id.cb_activity_restore_private_restore_contacts;
    public static int cb_activity_restore_private_restore_note = R.id.cb_activity_restore_private_restore_note;
    public static int cb_activity_restore_private_restore_sms = R.id.cb_activity_restore_private_restore_sms;
    public static int cb_frament_backup_restore_call_log = R.id.cb_frament_backup_restore_call_log;
    public static int cb_frament_backup_restore_contacts = R.id.cb_frament_backup_restore_contacts;
    public static int cb_frament_backup_restore_sms = R.id.cb_frament_backup_restore_sms;
    public static int current_type_file_backup = R.id.current_type_file_backup;
    public static int current_type_file_restore = R.id.current_type_file_restore;
    public static int dialog_listview_content = R.id.dialog_listview_content;
    public static int image = R.id.image;
    public static int imagenotify = R.id.imagenotify;
    public static int iv_activity_block_notification_clear_all = R.id.iv_activity_block_notification_clear_all;
    public static int ll_dialog_info_button_ok = R.id.ll_dialog_info_button_ok;
    public static int ll_dialog_info_button_ok_cancel = R.id.ll_dialog_info_button_ok_cancel;
    public static int ll_dialog_info_button_ok_cancel_add = R.id.ll_dialog_info_button_ok_cancel_add;
    public static int ll_fragment_backup_schedule = R.id.ll_fragment_backup_schedule;
    public static int ll_layout_restore_delete_cancel = R.id.ll_layout_restore_delete_cancel;
    public static int monthly_backup_checkbox = R.id.monthly_backup_checkbox;
    public static int number_backup = R.id.number_backup;
    public static int number_restore = R.id.number_restore;
    /**
     * progress_horizen_percent precedes its _number and _total variants because a name sorts
     * before its own extensions.
     */
    public static int progress_count_horizen_progressbar = R.id.progress_count_horizen_progressbar;
    public static int progress_file_horizen_progressbar = R.id.progress_file_horizen_progressbar;
    public static int progress_horizen_percent = R.id.progress_horizen_percent;
    public static int progress_horizen_percent_number = R.id.progress_horizen_percent_number;
    public static int progress_horizen_percent_total = R.id.progress_horizen_percent_total;
    public static int progress_horizen_progressbar = R.id.progress_horizen_progressbar;
    public static int progress_horizen_title = R.id.progress_horizen_title;
    public static int rb_activity_backup_private_backup_card = R.id.rb_activity_backup_private_backup_card;
    public static int rb_activity_backup_private_backup_server = R.id.rb_activity_backup_private_backup_server;
    public static int rb_activity_restore_private_restore_sd = R.id.rb_activity_restore_private_restore_sd;
    public static int rb_activity_restore_private_restore_server = R.id.rb_activity_restore_private_restore_server;
    public static int restoreDataButtonTextview = R.id.restoreDataButtonTextview;
    public static int restoreFromTextView = R.id.restoreFromTextView;
    public static int restore_button = R.id.restore_button;
    public static int restore_button_layout = R.id.restore_button_layout;
    /**
     * restore_fromSD_radio precedes restore_fromServer_radio because a capital D sorts below a
     * lower-case e.
     */
    public static int restore_fromSD_radio = R.id.restore_fromSD_radio;
    public static int restore_fromServer_radio = R.id.restore_fromServer_radio;
    public static int restore_process_button = R.id.restore_process_button;
    public static int restore_process_notify_layout = R.id.restore_process_notify_layout;
    public static int restore_progress = R.id.restore_progress;
    public static int rl_menu_layout = R.id.rl_menu_layout;
    public static int save_file_SD_checkbox = R.id.save_file_SD_checkbox;
    public static int save_file_Server_checkbox = R.id.save_file_Server_checkbox;
    public static int textnotify = R.id.textnotify;
    public static int texttitnotify = R.id.texttitnotify;
    /**
     * title and tvTitle are separate fields: tvTitle has a fixed literal, while title takes its
     * value from R.id.
     */
    public static int title = R.id.title;
    public static int toast_layout_root = R.id.toast_layout_root;
    public static int tv_current_file = R.id.tv_current_file;
    public static int tv_dialog_info_content_info = R.id.tv_dialog_info_content_info;
    public static int tv_dialog_info_title = R.id.tv_dialog_info_title;
    public static int tv_frament_backup_title_restore_what = R.id.tv_frament_backup_title_restore_what;
}
