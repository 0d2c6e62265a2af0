package com.braverex.mobile.bms.batman;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class color {
        public static int transparent_at = 2131100358;
        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165266;
        public static int activity_vertical_margin = 2131165267;
        private dimen() {}
    }

    public static final class drawable {
        public static int anti_theft_location_log = 2131230822;
        public static int anti_theft_tab = 2131230823;
        public static int anti_theft_tab_open = 2131230824;
        public static int antithief_help = 2131230831;
        public static int antithiefg = 2131230832;
        public static int antithieflayout = 2131230833;
        public static int btalk_off = 2131230856;
        public static int btalk_on = 2131230857;
        public static int gradient_line = 2131231070;
        public static int hdsd = 2131230860;
        public static int hdsd1_eng = 2131230861;
        public static int hdsd2 = 2131230863;
        public static int hdsd_eng = 2131230864;
        public static int safebox_off = 2131230881;
        public static int safebox_on = 2131230882;
        private drawable() {}
    }

    public static final class id {
        public static int CongratuationOkButton = 2131296262;
        public static int b_dialog_info_close = 2131296445;
        public static int b_lock_screen_unlock = 2131296476;
        public static int btalk_status = 2131296549;
        public static int button = 2131296563;
        public static int button_change_pin = 2131296568;
        public static int button_main_help = 2131296574;
        public static int button_ok = 2131296575;
        public static int button_stop_scream = 2131296578;
        public static int camera_preview = 2131296592;
        public static int check_again = 2131296660;
        public static int checkbox_backup = 2131296663;
        public static int checkbox_call_log = 2131296664;
        public static int checkbox_capture = 2131296665;
        public static int checkbox_location = 2131296667;
        public static int checkbox_lock = 2131296668;
        public static int checkbox_pin_code = 2131296670;
        public static int checkbox_scream = 2131296672;
        public static int checkbox_sim_alert = 2131296673;
        public static int checkbox_trusted_phone = 2131296674;
        public static int checkbox_wipe = 2131296675;
        public static int details = 2131296755;
        public static int edit_pin_1 = 2131296822;
        public static int edit_pin_2 = 2131296823;
        public static int edit_pin_3 = 2131296824;
        public static int edit_pin_4 = 2131296825;
        public static int edit_text_password = 2131296827;
        public static int enter_your_password_text_view = 2131296845;
        public static int et_lock_screen_password = 2131296860;
        public static int forgot_password_button = 2131296916;
        public static int fpt_integrate_title = 2131296921;
        public static int help_and_log = 2131296953;
        public static int help_textview = 2131296958;
        public static int ib_banner_bms_notice_back = 2131296976;
        public static int image_app_icon = 2131297022;
        public static int install_button = 2131297038;
        public static int iv_control_command = 2131297069;
        public static int iv_history_command = 2131297094;
        public static int layout_pin_code = 2131297212;
        public static int ll_banner_bms_back = 2131297253;
        public static int ll_banner_bms_notice = 2131297255;
        public static int ll_fragment_anti_theft_view_log_location = 2131297280;
        public static int ll_options = 2131297324;
        public static int login_button = 2131297345;
        public static int lr_title_anti_theft = 2131297358;
        public static int notification_content = 2131297511;
        public static int numpad_view = 2131297524;
        public static int opened_anti_theft_panel = 2131297545;
        public static int rl_anti_theft_guild = 2131297690;
        public static int rl_anti_theft_login = 2131297691;
        public static int rl_anti_theft_main = 2131297692;
        public static int rl_main_help = 2131297738;
        public static int rl_title_bar_info = 2131297750;
        public static int safebox_status = 2131297772;
        public static int text_hint = 2131297949;
        public static int text_view_main_help_title = 2131297954;
        public static int tv_activity_location_log_content = 2131298034;
        public static int tv_banner_bms_notice_title = 2131298062;
        public static int tv_guide_content = 2131298113;
        public static int tv_guide_content_2 = 2131298114;
        public static int tv_lock_screen_notice = 2131298160;
        public static int viewloglocation_textview = 2131298287;
        private id() {}
    }

    public static final class layout {
        public static int activity_camera = 2131492901;
        public static int activity_guide = 2131492908;
        public static int activity_location_log = 2131492912;
        public static int activity_numpad = 2131492919;
        public static int activity_stop_scream = 2131492927;
        public static int congratuation_layout = 2131492971;
        public static int fpt_integrate_layout = 2131492998;
        public static int fragment_anti_theft = 2131493038;
        public static int help_layout_conflict = 2131493037;
        public static int lock_screen = 2131493104;
        public static int notification_popup_layout = 2131493121;
        private layout() {}
    }

    public static final class raw {
        public static int bkavbeep = 2131755008;
        public static int coihu = 2131755011;
        private raw() {}
    }

    public static final class string {
        public static int accuracy = 2131820636;
        public static int anti_theft = 2131820662;
        public static int antitheft_guide = 2131820667;
        public static int antitheft_guide_2 = 2131820668;
        public static int btn_change_pin = 2131820774;
        public static int btn_confirm_pin = 2131820775;
        public static int btn_create_pin = 2131820776;
        public static int check_exist_user_later = 2131820790;
        public static int contact_phone_number_lockscreen = 2131820933;
        public static int deactive_device_admin_nofication = 2131820971;
        public static int delete_location_log = 2131820977;
        public static int edit_password = 2131821003;
        public static int fpt_integerate_title = 2131821011;
        public static int fpt_integrate_btalk = 2131821012;
        public static int fpt_integrate_safebox = 2131821016;
        public static int help_anti_theft = 2131821109;
        public static int help_anti_theft_pin = 2131821110;
        public static int hint_enter_pin = 2131821128;
        public static int hint_re_enter_pin = 2131821129;
        public static int image_info = 2131821143;
        public static int incorrect_password_sms = 2131821159;
        public static int install = 2131821167;
        public static int latitude = 2131821203;
        public static int longitude = 2131821280;
        public static int msg_pin_changed = 2131821370;
        public static int msg_pin_created = 2131821371;
        public static int msg_pin_doesnt_match = 2131821372;
        public static int msg_pin_info = 2131821373;
        public static int msg_pin_length = 2131821374;
        public static int msg_pin_unchanged = 2131821375;
        public static int ok = 2131821308;
        public static int option_anti_uninstall = 2131821493;
        public static int option_backup = 2131821494;
        public static int option_capture = 2131821495;
        public static int option_get_call_log = 2131821496;
        public static int option_location = 2131821497;
        public static int option_lock = 2131821498;
        public static int option_pin_code = 2131821499;
        public static int option_ringing = 2131821500;
        public static int option_sim_alert_desc = 2131821501;
        public static int option_trusted_number_desc = 2131821502;
        public static int option_wipe_data = 2131821503;
        public static int position_link = 2131821572;
        public static int report_auto_protection_success = 2131821661;
        public static int report_capture_cmd_failed = 2131821662;
        public static int report_capture_cmd_failed_but_will_retry = 2131821663;
        public static int report_capture_success = 2131821664;
        public static int report_cmd_failure = 2131821665;
        public static int report_cmd_success = 2131821666;
        public static int report_empty_call_log = 2131821667;
        public static int report_new_sim = 2131821668;
        public static int sms_cmd_backup = 2131821858;
        public static int sms_cmd_calllog = 2131821859;
        public static int sms_cmd_capture = 2131821860;
        public static int sms_cmd_location = 2131821861;
        public static int sms_cmd_lock = 2131821862;
        public static int sms_cmd_scream = 2131821863;
        public static int sms_cmd_unlock = 2131821864;
        public static int sms_cmd_wipe = 2131821865;
        public static int smslock = 2131821868;
        public static int stop_screaming = 2131821891;
        public static int text_camera = 2131821917;
        public static int text_click_here = 2131821918;
        public static int text_location = 2131821919;
        public static int text_lock = 2131821920;
        public static int text_ring = 2131821921;
        public static int thanks_for_buy_license_key_1 = 2131821643;
        public static int title_anti_theft_help = 2131821949;
        public static int title_anti_theft_help_pin = 2131821950;
        public static int title_antitheft = 2131821951;
        public static int try_again = 2131821675;
        public static int unblock = 2131821983;
        public static int unlock_notification = 2131821991;
        public static int verify = 2131821719;
        public static int view_location = 2131822048;
        public static int view_location_tracking_log = 2131822049;
        public static int xac_thuc_lai_tai_khoan = 2131821852;
        private string() {}
    }

    public static final class xml {
        public static int device_admin = 2132017155;
        private xml() {}
    }
}
