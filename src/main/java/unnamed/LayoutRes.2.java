package unnamed;

/**
 * Holds layout ids only. It has no instance members, and being abstract it is never instantiated
 * directly.
 */
public abstract class LayoutRes {
    /**
     * These fields are static but not final, so any class may reassign one at run time, and code
     * that copied a value earlier keeps the old number. Values rise in the same order as the
     * names, and there are gaps between neighbours, so a new entry cannot be given a value by
     * counting on from the one before it.
     */
    public static int a_banner_layout = 2131492864;
    public static int activity_access_active = 2131492895;
    public static int activity_contacts_list = 2131492903;
    public static int activity_notify_active = 2131492918;
    public static int activity_permission_access = 2131492920;
    public static int activity_service_advance_active = 2131492925;
    public static int activity_sms_calllog_list = 2131492926;
    public static int activity_usage_access_active = 2131492928;
    public static int app_lock_pattern_setting = 2131492938;
    public static int app_lock_pin_setting = 2131492940;
    public static int banner_bms_back = 2131492945;
    public static int banner_bms_back_delete = 2131492946;
    public static int banner_bms_back_on_off = 2131492947;
    public static int banner_bms_back_search = 2131492948;
    public static int banner_bms_logo_app_lock = 2131492949;
    public static int banner_bms_logo_delete = 2131492950;
    public static int banner_bms_logo_fingerprint = 2131492951;
    public static int banner_bms_logo_home = 2131492952;
    public static int banner_bms_logo_not_home = 2131492953;
    public static int banner_bms_logo_on_off = 2131492954;
    public static int banner_bms_notice_back_fingerprint = 2131492955;
    public static int banner_bms_notice_back_home = 2131492956;
    public static int banner_bms_notice_back_not_home = 2131492957;
    public static int banner_bms_notice_home = 2131492958;
    public static int banner_bms_notice_not_home = 2131492959;
    public static int banner_bms_notice_not_home_lock = 2131492960;
    public static int dialog_alert_message_layout = 2131493000;
    public static int dialog_banner_2018 = 2131493001;
    public static int dialog_banner_not_close_2018 = 2131493002;
    public static int dialog_banner_not_logo = 2131493003;
    public static int dialog_checkbox_layout = 2131493004;
    public static int dialog_confirmation = 2131493007;
    public static int dialog_confirmation_v2 = 2131493008;
    public static int dialog_edit_text_layout = 2131493009;
    public static int dialog_info_image_capture = 2131493012;
    public static int dialog_info_layout = 2131493013;
    public static int dialog_layout_list_view = 2131493015;
    public static int dialog_listview_layout_not_logo = 2131493018;
    public static int dialog_progress_bar = 2131493021;
    public static int dialog_radio_choose_layout = 2131493025;
    public static int dialog_reset_pass_layout = 2131493026;
    public static int fragment_titlebar = 2131493055;
    public static int layout_restore_delete_cancel = 2131493088;
    public static int listview_layout_diary = 2131493098;
    public static int listview_layout_not_home = 2131493099;
    public static int listview_layout_on_off = 2131493100;
    public static int listview_layout_search = 2131493101;
    public static int notify = 2131493183;
    public static int notify_bphone = 2131493184;
    public static int notify_buy = 2131493185;
    public static int notify_buy_old_version = 2131493186;
    public static int notify_old_version = 2131493187;
    public static int popup_windows_menu = 2131493190;
    public static int popup_windows_menu_item = 2131493191;
    public static int recommend_popup = 2131493202;
    public static int row_contact_info = 2131493206;
    public static int row_image_capture_listview = 2131493212;
    public static int row_listview_dialog_with_image = 2131493216;
    public static int row_main_bms = 2131493218;
    public static int row_main_bms_2 = 2131493219;
    public static int row_main_bms_3 = 2131493220;
    public static int row_main_bms_check_box = 2131493221;
    public static int row_sms_calllog_info = 2131493226;
    public static int service_access_active_block = 2131493242;
    public static int service_access_active_bot = 2131493243;
    public static int service_access_active_custom_block = 2131493244;
    public static int service_access_active_custom_bot = 2131493245;
    public static int service_access_active_mid = 2131493246;
    public static int service_access_active_scroll = 2131493247;
    public static int service_access_active_scroll_block = 2131493248;
    public static int service_access_active_top = 2131493249;
    public static int service_notify_active_block = 2131493250;
    public static int service_notify_active_bot = 2131493251;
    public static int service_notify_active_mid = 2131493252;
    public static int service_notify_active_top = 2131493253;
    public static int service_tooltip_notifi_bot = 2131493254;
    public static int service_tooltip_notifi_mid = 2131493255;
    public static int service_tooltip_notifi_top = 2131493256;
    public static int service_usage_access_active_block = 2131493257;
    public static int service_usage_access_active_bot = 2131493258;
    public static int service_usage_access_active_mid = 2131493259;
    public static int service_usage_access_active_top = 2131493260;
    public static int spinner_item = 2131493268;
    public static int title_bar_not_home = 2131493287;
    public static int toast = 2131493288;
    public static int view_call_spam = 2131493300;
    public static int view_call_spam_select_type = 2131493301;
    public static int view_popup_float = 2131493302;
    public static int widgetlayout = 2131493309;
}
