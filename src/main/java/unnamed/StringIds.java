/*
 * Gathers string resource ids as public static ints, all assigned in one class initialization the
 * first time any field is used.
 */
package unnamed;

/**
 * Abstract and made only of static fields, so it works as a namespace and cannot be instantiated
 * directly.
 */
public abstract class StringIds {
    /**
     * These ids are read from the generated R class by the resource name each field bears.
     */
    public static int clean_notification_button_text = R.string.clean_notification_button_text;
    /**
     * None of these fields is final. Readers load them at run time rather than inlining a
     * constant, and an assignment anywhere changes the id every reader sees.
     */
    public static int clean_notification_clear_all_tips = R.string.clean_notification_clear_all_tips;
    public static int clean_notification_title = R.string.clean_notification_title;
    public static int delete = R.string.delete;
    public static int delete_app_white_list = R.string.delete_app_white_list;
    public static int list_notificatio_block = R.string.list_notificatio_block;
    public static int locking_app_white_list_disturb = R.string.locking_app_white_list_disturb;
    public static int off_disturb = R.string.off_disturb;
    public static int on_disturb = R.string.on_disturb;
    public static int white_list = R.string.white_list;

    /**
     * An id is only a lookup key: the text comes from resolving it against resources. Resources
     * throws Resources.NotFoundException for an id it does not hold.
     */
    public static int cancel = R.string.cancel;
    public static int con = R.string.con;
    public static int todo = R.string.todo;
    public static int nhap =  R.string.nhap;
    public static int verify = R.string.verify;
    public static int ok = R.string.ok;
    public static int yes = R.string.yes;
    public static int no = R.string.no;
    public static int button_restore = R.string.button_restore;
    public static int restore_data = R.string.restore_data;
    public static int button_cancel = R.string.button_cancel;
    public static int backup_data = R.string.backup_data;
    public static int stop = R.string.stop;
    public static int hide_private_content_title = R.string.hide_private_content_title;
    public static int sms_private_content_title = R.string.sms_private_content_title;
    public static int order_bkav = R.string.order_bkav;
    public static int fullname_required = R.string.fullname_required;
    public static int address_required = R.string.address_required;
    public static int enter_your_pass = R.string.enter_your_pass;
    public static int wrong_cooperate_version = R.string.wrong_cooperate_version;
    public static int enter_wrong_key = R.string.enter_wrong_key;
    public static int key_Invalid = R.string.key_Invalid;
    public static int user_existed = R.string.user_existed;
    public static int not_detect_new_version = R.string.not_detect_new_version;
    public static int login = R.string.login;
    public static int key_not_accept = R.string.key_not_accept;
    public static int insert_sim_remind = R.string.insert_sim_remind;
    public static int number_not_valid = R.string.number_not_valid;
    public static int backup_private_content_title =  R.string.backup_private_content_title;
    public static int anti_theft_safe_box_pass_pattern = R.string.anti_theft_safe_box_pass_pattern;
    public static int anti_theft_safe_box_pass_pin = R.string.anti_theft_safe_box_pass_pin;
    public static int anti_theft_safe_box_pass_new = R.string.anti_theft_safe_box_pass_new;
    public static int call_spam_button_hanging_up = R.string.call_spam_button_hanging_up;
    public static int you_need = R.string.you_need;
    public static int enter_setup_key = R.string.enter_setup_key;

    public static int login_input_pass = R.string.login_input_pass;
    public static int updating = R.string.updating;

    /**
     * Each field name equals its R.string name. Renaming or removing a resource makes this class
     * fail to compile at that field.
     */
    public static int permission_title_2 = R.string.permission_title_2;
    public static int permission_file = R.string.permission_file;
    public static int permission_location = R.string.permission_location;
    public static int permission_phone = R.string.permission_phone;
    public static int permission_contacts = R.string.permission_contacts;
    public static int permission_sms = R.string.permission_sms;
    public static int permission_camera= R.string.permission_camera;
    public static int permission_ok= R.string.permission_ok;
    public static int permission_cancel= R.string.permission_cancel;

    public static int permission_title = R.string.permission_title;
    public static int permission_ok_ggp = R.string.permission_ok_ggp;
    public static int permission_cancel_ggp= R.string.permission_cancel_ggp;
    public static int permission_title_ggp= R.string.permission_title_ggp;
    public static int permission_title_ggp_advance= R.string.permission_title_ggp_advance;
    public static int permission_accessibility= R.string.permission_accessibility;
    public static int permission_app_usage_access= R.string.permission_app_usage_access;
    public static int permission_notification_listener= R.string.permission_notification_listener;
    public static int permission_draw_overlay= R.string.permission_draw_overlay;
    public static int permission_write_setting= R.string.permission_write_setting;

    public static int active_access_notifi = R.string.active_access_notifi;


    public static int install = R.string.install;

    public static int uninstall =R.string.uninstall;
    public static int is =R.string.is;
    public static int is_protected =R.string.is_protected;

    public static int registered_anthoer_device = R.string.registered_anthoer_device;
    public static int remind_enter_for_more_secure = R.string.remind_enter_for_more_secure;
    public static int item_menu_disturb_add_app_to_white_list_from_notification = R.string.item_menu_disturb_add_app_to_white_list_from_notification;
    public static int item_menu_disturb_block_delete_notification = R.string.item_menu_disturb_block_delete_notification;

    public static int notify_fo_installing_on_bphone = R.string.notify_fo_installing_on_bphone;
    public static int enter_key_ok = R.string.enter_key_ok;

    public static int foot_cont = R.string.foot_cont;
    public static int foot_title = R.string.foot_title;
    public static int under_foot = R.string.under_foot;


    public static int sgtc_message = R.string.sgtc_message;

    public static int update_now = R.string.update_now;
    public static int login_failed = R.string.login_failed ;
    public static int wrong_pass = R.string.wrong_pass;


    public static int title = R.string.title ;

    public static int pass_present = R.string.pass_present;
    /**
     * _84 matches R.string._84 exactly, the same name-for-name rule as every other field here.
     */
    public static int _84 = R.string._84;
    public static int registering = R.string.registering;
    public static int renew_success = R.string.renew_success;
    public static int register=R.string.register;
    public static int login_note = R.string.login_note;
    public static int fullname_order = R.string.fullname_order;
    public static int phonenumber_required = R.string.phonenumber_required;
    public static int diachi = R.string.diachi;
    public static int dang_ky_theo_thang = R.string.dang_ky_theo_thang;
    public static int dang_ky_theo_nam=R.string.dang_ky_theo_nam;
    public static int lua_chon_thanh_toan=R.string.lua_chon_thanh_toan;
    public static int register_success=R.string.register_success;
    public static int het_han_online=R.string.het_han_online;
    public static int register_error=R.string.register_error;
    public static int changing=R.string.changing;
    public static int change_email_success=R.string.change_email_success;
    public static int nhapemail=R.string.nhapemail;
    public static int change_pass_title=R.string.change_pass_title;
    public static int nhapten=R.string.nhapten;
    public static int change_pass_success=R.string.change_pass_success;
    public static int password=R.string.password;
    public static int login_login=R.string.login_login;
    public static int change_content_screen_lock_success=R.string.change_content_screen_lock_success;

    public static int enter_num_to_verify=R.string.enter_num_to_verify;
    public static int disturb_block_title=R.string.disturb_block_title;
    public static int disturb_block_notification_have_new_notification=R.string.disturb_block_notification_have_new_notification;

    public static int spam_blocker_discription =R.string.spam_blocker_discription ;

    public static int verify_again_title =R.string.verify_again_title ;
    public static int  verifying_notify=R.string.verifying_notify;
    public static int verify_again =R.string.verify_again ;
    public static int warning_short_pass=R.string.warning_short_pass;
    public static int account_name=R.string.account_name;
    public static int account_password=R.string.account_password;
    public static int name_enter_remind=R.string.name_enter_remind;
    public static int account_repassword=R.string.account_repassword;
    public static int account_mis_pass_short=R.string.account_mis_pass_short;
    public static int account_note=R.string.account_note;
    public static int  pattern_not_math =R.string.pattern_not_math;
    public static int create_pattern =R.string.create_pattern ;
    public static int wrong_confirm_pass =R.string.wrong_confirm_pass ;
    public static int not_choose_reset_pass_remind=R.string.not_choose_reset_pass_remind ;
    public static int need_network_for_access=R.string.need_network_for_access ;
    public static int version_checking=R.string.version_checking ;
    public static int new_version=R.string.new_version ;
    public static int confirm_pattern=R.string.confirm_pattern ;
    public static int conflictWhiteList=R.string.conflictWhiteList ;
    public static int conflictBlackList=R.string.conflictBlackList ;

    public static int key_duplicated=R.string.key_duplicated ;

    public static int privatemode_tit=R.string.privatemode_tit ;
    public static int privacy=R.string.privacy;
    public static int support=R.string.support ;

    public static int ten=R.string.ten ;

    /**
     * thu2 through thu8 are seven separate fields with no array form, so code picking one by
     * number must select the field itself.
     */
    public static int thu2=R.string.thu2;
    public static int thu3=R.string.thu3;
    public static int thu4=R.string.thu4;
    public static int thu5=R.string.thu5;
    public static int thu6=R.string.thu6;
    public static int thu7=R.string.thu7;
    public static int thu8=R.string.thu8;


    public static int progress=R.string.progress;
    public static int completed=R.string.completed;
    public static int need_pass_for_save=R.string.need_pass_for_save;
    public static int allow_permission_notification=R.string.allow_permission_notification;
    public static int enable_access_notifi=R.string.enable_access_notifi;
    public static int process_loading_notify_disturb_block=R.string.process_loading_notify_disturb_block;
    public static int content_uninstall_app_rare_use_waring=R.string.content_uninstall_app_rare_use_waring;

    public static int content_call_spam_select_type_spam=R.string.content_call_spam_select_type_spam;
    public static int content_call_spam_select_type_not_spam=R.string.content_call_spam_select_type_not_spam;
    public static int title_call_spam_select_type_spam=R.string.title_call_spam_select_type_spam;

    public static int content_active_advance_notification=R.string.content_active_advance_notification;
    public static int content_active_advance_accessibility=R.string.content_active_advance_accessibility;

    public static int no_network=R.string.no_network;
    public static int not_network_for_verify=R.string.not_network_for_verify;

    public static int cannot_make_account=R.string.cannot_make_account;
    public static int contact=R.string.contact;
    public static int sercurity_thongbao_title =R.string.sercurity_thongbao_title ;
    public static int security_khuyencao_title=R.string.security_khuyencao_title ;
    public static int  security_canhbao_title=R.string.security_canhbao_title;

 	public static int recommendation =R.string.recommendation ;
    public static int next=R.string.next ;
    public static int have =R.string.have ;
    public static int	add_from_contact =R.string.add_from_contact ;
    public static int add_from_call_log =R.string.add_from_call_log ;
    public static int add_from_sms=R.string.add_from_sms ;

    public static int one_card_pree =R.string.one_card_pree ;
    public static int two_card_pree=R.string.two_card_pree ;
    public static int  buy_online_title =R.string.buy_online_title ;
    public static int quantity_lable =R.string.quantity_lable ;
    public static int unit_price =R.string.unit_price ;
    public static int text_today=R.string.text_today ;
    public static int bill_total=R.string.bill_total ;
    public static int buy_online_lable=R.string.buy_online_lable ;
    public static int lience =R.string.lience ;
    public static int phone  =R.string.phone ;
    public static int tittle_monitor =R.string.tittle_monitor ;
    public static int privacy_mobifone =R.string.privacy_mobifone ;
    public static int buy_success =R.string.buy_success ;
    public static int datmua  =R.string.datmua ;
    public static int enterwrongkey =R.string.enterwrongkey ;

    public static int disturb_block_ads_title =R.string.disturb_block_ads_title ;
    public static int disturb_block_ads_notification_have_ads =R.string.disturb_block_ads_notification_have_ads ;
    public static int  disturb_block_ads_notification_title_block=R.string.disturb_block_ads_notification_title_block ;
    public static int sort_ads_app_by_date =R.string.sort_ads_app_by_date ;
    public static int sort_ads_app_by_count =R.string.sort_ads_app_by_count ;
    public static int sort_ads_app_by_name =R.string.sort_ads_app_by_name ;
    public static int disturb_block_ads_time_install =R.string.disturb_block_ads_time_install ;
    public static int disturb_block_ads_title_activity_show=R.string.disturb_block_ads_title_activity_show ;
    public static int remind_second_number=R.string.remind_second_number ;
    public static int enter_pass_for_access=R.string.enter_pass_for_access ;
    public static int fpt_integerate_title =R.string.fpt_integerate_title ;
    public static int fpt_integrate_btalk =R.string.fpt_integrate_btalk ;
    public static int fpt_integrate_safebox=R.string.fpt_integrate_safebox ;
    public static int welcome =R.string.welcome ;
    public static int welcome_first_guide_agreement =R.string.welcome_first_guide_agreement ;
    public static int new_feature_title =R.string.new_feature_title ;
    public static int verify_sms=R.string.verify_sms ;
    public static int phone_tech =R.string.phone_tech ;
    public static int enter_pass_login_remind =R.string.enter_pass_login_remind ;
    public static int forgot_pass =R.string.forgot_pass ;
    public static int verify_failed =R.string.verify_failed ;
    public static int  verify_error =R.string.verify_error ;
    public static int verify_succ =R.string.verify_succ ;
    public static int email_order_card =R.string.email_order_card ;
    public static int email_enter_remind=R.string.email_enter_remind ;
    public static int dang_ky =R.string.dang_ky ;
    public static int  dang_ky_mua_the=R.string.dang_ky_mua_the ;
    public static int reset_pass =R.string.reset_pass ;
    public static int remind_select_country =R.string.remind_select_country ;
    public static int notify1 =R.string.notify1 ;
    public static int get_phonenumber_note=R.string.get_phonenumber_note ;
    public static int verifying =R.string.verifying ;
    public static int phone_verify_otp =R.string.phone_verify_otp ;
    public static int phone_verify_otp_sent =R.string.phone_verify_otp_sent ;
    public static int phone_verify_otp_error =R.string.phone_verify_otp_error ;
    public static int phone_verify_otp_verifying =R.string.phone_verify_otp_verifying ;
    public static int phone_verify_otp_sending =R.string.phone_verify_otp_sending ;
    public static int second_number_note =R.string.second_number_note ;
    public static int second_number_note_bphone =R.string.second_number_note_bphone ;
    public static int second_number_note_bphone_otp_add =R.string.second_number_note_bphone_otp_add ;
    public static int second_number_note_bphone_otp_change =R.string.second_number_note_bphone_otp_change ;
    public static int your_second_number =R.string.your_second_number ;
    public static int enter_new_phone =R.string.enter_new_phone ;
    public static int mobile_network =R.string.mobile_network ;
    public static int wifi =R.string.wifi ;
    public static int anti_virus_title =R.string.anti_virus_title ;
    public static int second_number_exist =R.string.second_number_exist ;
    public static int second_number_otp =R.string.second_number_otp ;
    public static int recover_pass_sent_email =R.string.recover_pass_sent_email ;
    public static int recover_pass_sent =R.string.recover_pass_sent ;
    public static int reset_pass_supporter =R.string.reset_pass_supporter ;
    public static int reset_pass_supporter_internal =R.string.reset_pass_supporter_internal ;

    public static int reset_pass_notify =R.string.reset_pass_notify ;
    public static int send_sms_notify =R.string.send_sms_notify ;

    public static int btalk_free =R.string.btalk_free ;
    public static int license_key =R.string.license_key ;

    public static int license_active=R.string.license_active ;
    public static int license_device_base =R.string.license_device_base ;
    public static int active=R.string.active ;
    public static int bkav_saleoff_buy2_get1=R.string.bkav_saleoff_buy2_get1 ;
    public static int bkav_saleoff_buy2_get2=R.string.bkav_saleoff_buy2_get2 ;
    public static int customer_pro_info_title =R.string.customer_pro_info_title ;
    public static int customer_pro_info_name =R.string.customer_pro_info_name ;
    public static int custimer_pro_info_address =R.string.custimer_pro_info_address ;
    public static int customer_pro_info_card =R.string.customer_pro_info_card ;
    public static int customer_pro_info_email =R.string.customer_pro_info_email ;
    public static int customer_pro_info_phonenumber =R.string.customer_pro_info_phonenumber ;
    public static int customer_pro_info_date_end =R.string.customer_pro_info_date_end ;
    public static int change_2phone_success =R.string.change_2phone_success ;

    public static int login_password_not_match = R.string.login_password_not_match;
    public static int unsuccess = R.string.unsuccess;
    public static int login_success = R.string.login_success;
    public static int login_re_enter_pass = R.string.login_re_enter_pass;
    public static int gia_han_title = R.string.gia_han_title;
    public static int title_password_type = R.string.title_password_type;

    public static int account_pass_weak = R.string.account_pass_weak;
    public static int add = R.string.add;
    public static int dont_have_contact  = R.string.dont_have_contact;
    public static int find_contact =R.string.find_contact ;
    public static int create_new_password = R.string.create_new_password;
    public static int send_by_email = R.string.send_by_email;
    public static int send_by_trusted_phone = R.string.send_by_trusted_phone;
    public static int button_import = R.string.button_import;

    public static int account_mis_repassword =R.string.account_mis_repassword ;
    public static int Account_mis_password =R.string.Account_mis_password ;
    public static int account_create_passsword =R.string.account_create_passsword ;
    public static int account_repass_mis_match =R.string.account_repass_mis_match ;
    public static int login_re_enter_password =R.string.login_re_enter_password ;


    public static int support_phone = R.string.support_phone;
    public static int support_email = R.string.support_email;
    public static int support_email_content = R.string.support_email_content;

    public static int NEW_FEATURE_CONTENT = R.string.NEW_FEATURE_CONTENT;
    public static int alert_same_number = R.string.alert_same_number;
    public static int antithief = R.string.antithief;
    public static int app_name = R.string.app_name;
    public static int backup_remind = R.string.backup_remind;
    public static int backupdata_tit = R.string.backupdata_tit;
    public static int bloc_spam_recommend = R.string.bloc_spam_recommend;
    public static int block_ott_congratuation = R.string.block_ott_congratuation;
    public static int block_ott_recommend_1 = R.string.block_ott_recommend_1;
    public static int block_ott_recommend_1_datal = R.string.block_ott_recommend_1_datal;
    public static int block_ott_recommend_2 = R.string.block_ott_recommend_2;
    public static int block_ott_recomment_detal_2 = R.string.block_ott_recomment_detal_2;
    public static int block_ott_step = R.string.block_ott_step;
    public static int button_delete = R.string.button_delete;
    public static int buy_error = R.string.buy_error;
    public static int cancel_rare_use_warning = R.string.cancel_rare_use_warning;
    public static int chage_infomation = R.string.chage_infomation;
    public static int change = R.string.change;
    public static int check_exist_user_later = R.string.check_exist_user_later;
    public static int check_phone_number = R.string.check_phone_number;
    public static int check_user = R.string.check_user;
    public static int cleaner_title = R.string.cleaner_title;
    public static int clear_log = R.string.clear_log;
    public static int confirm_delete_diary = R.string.confirm_delete_diary;
    public static int connection_error = R.string.connection_error;
    public static int content_active_advance_app_usage_access = R.string.content_active_advance_app_usage_access;
    public static int continue_ = R.string.continue_;
    public static int disturb_block = R.string.disturb_block;
    public static int disturb_block_ad_title_list_block = R.string.disturb_block_ad_title_list_block;
    public static int disturb_block_ads_notification_has_been_blocked = R.string.disturb_block_ads_notification_has_been_blocked;
    public static int disturb_block_ads_on_off = R.string.disturb_block_ads_on_off;
    public static int disturb_block_ads_scan_app_title = R.string.disturb_block_ads_scan_app_title;
    public static int disturb_block_notification_list_block = R.string.disturb_block_notification_list_block;
    public static int disturb_block_notification_on_off = R.string.disturb_block_notification_on_off;
    public static int disturb_block_notification_white_list = R.string.disturb_block_notification_white_list;
    public static int disturb_block_notify_title = R.string.disturb_block_notify_title;
    public static int dont_have_log = R.string.dont_have_log;
    public static int email_ = R.string.email_;
    public static int email_note_bphone = R.string.email_note_bphone;
    public static int email_support = R.string.email_support;
    /**
     * emptty_list and empty_list point at two different resources; swapping one field for the
     * other changes which text is resolved.
     */
    public static int emptty_list = R.string.emptty_list;
    public static int empty_list = R.string.empty_list;
    public static int empty_list_2 = R.string.empty_list_2;
    public static int enter_for_more_secure = R.string.enter_for_more_secure;
    public static int enter_new_email = R.string.enter_new_email;
    public static int enter_new_pass_again_title = R.string.enter_new_pass_again_title;
    public static int enter_new_pass_title = R.string.enter_new_pass_title;
    public static int enter_new_phone_number = R.string.enter_new_phone_number;
    public static int enter_num_to_verify_again = R.string.enter_num_to_verify_again;
    public static int enter_phonenumber_remind = R.string.enter_phonenumber_remind;
    public static int enter_your_phone_num = R.string.enter_your_phone_num;
    public static int especially_3card = R.string.especially_3card;
    public static int especially_6card = R.string.especially_6card;
    public static int especially_9card = R.string.especially_9card;
    public static int eula_url = R.string.eula_url;
    public static int fetchInfo = R.string.fetchInfo;
    public static int firewall_config_title = R.string.firewall_config_title;
    public static int firewall_title = R.string.firewall_title;
    public static int gia_han_messsage = R.string.gia_han_messsage;
    public static int help = R.string.help;
    public static int het_han = R.string.het_han;
    public static int invite_content_default = R.string.invite_content_default;
    /**
     * Like every field here, key_preference_lock_type holds an id; code that needs its text must
     * resolve it first.
     */
    public static int key_preference_lock_type = R.string.key_preference_lock_type;
    public static int language = R.string.language;
    public static int license_active_bphone = R.string.license_active_bphone;
    public static int license_buy_online = R.string.license_buy_online;
    public static int lience_bphone = R.string.lience_bphone;
    public static int list_notification_disturb_block = R.string.list_notification_disturb_block;
    public static int lock_screen_content_hint = R.string.lock_screen_content_hint;
    public static int logging = R.string.logging;
    public static int luu_y_2 = R.string.luu_y_2;
    public static int luu_y_scan_advanced = R.string.luu_y_scan_advanced;
    public static int luu_y_viettel = R.string.luu_y_viettel;
    public static int luu_y_viettel_2 = R.string.luu_y_viettel_2;
    public static int luy_y_0 = R.string.luy_y_0;
    public static int make_call = R.string.make_call;
    public static int monthly_register_recommend = R.string.monthly_register_recommend;
    public static int must_login_before_enter_key = R.string.must_login_before_enter_key;
    public static int newVersion1 = R.string.newVersion1;
    public static int newVersion2 = R.string.newVersion2;
    public static int new_reset_pass_notify = R.string.new_reset_pass_notify;
    public static int no_network_connection = R.string.no_network_connection;
    public static int not_set = R.string.not_set;
    public static int note_active_service = R.string.note_active_service;
    public static int note_active_service_notification = R.string.note_active_service_notification;
    public static int notification_title_app_rare_use = R.string.notification_title_app_rare_use;
    public static int off_disturb_block = R.string.off_disturb_block;
    public static int old_pass_title = R.string.old_pass_title;
    public static int order_note = R.string.order_note;
    public static int password_fingerprint = R.string.password_fingerprint;
    public static int password_pattern = R.string.password_pattern;
    public static int password_pin = R.string.password_pin;
    /**
     * The twenty pl_ fields from here through pl_wrong_pattern are ordinary ids with no grouping
     * beyond their shared prefix.
     */
    public static int pl_access_pattern_area = R.string.pl_access_pattern_area;
    public static int pl_access_pattern_cell_added = R.string.pl_access_pattern_cell_added;
    public static int pl_access_pattern_cell_added_verbose = R.string.pl_access_pattern_cell_added_verbose;
    public static int pl_access_pattern_cleared = R.string.pl_access_pattern_cleared;
    public static int pl_access_pattern_detected = R.string.pl_access_pattern_detected;
    public static int pl_access_pattern_start = R.string.pl_access_pattern_start;
    public static int pl_cancel = R.string.pl_cancel;
    public static int pl_confirm = R.string.pl_confirm;
    public static int pl_confirm_pattern = R.string.pl_confirm_pattern;
    public static int pl_continue = R.string.pl_continue;
    public static int pl_draw_pattern = R.string.pl_draw_pattern;
    public static int pl_draw_pattern_to_unlock = R.string.pl_draw_pattern_to_unlock;
    public static int pl_fingerprint_fail = R.string.pl_fingerprint_fail;
    public static int pl_forgot_pattern = R.string.pl_forgot_pattern;
    public static int pl_pattern_confirmed = R.string.pl_pattern_confirmed;
    public static int pl_pattern_recorded = R.string.pl_pattern_recorded;
    public static int pl_pattern_too_short = R.string.pl_pattern_too_short;
    public static int pl_recording_pattern = R.string.pl_recording_pattern;
    public static int pl_redraw = R.string.pl_redraw;
    public static int pl_wrong_pattern = R.string.pl_wrong_pattern;
    public static int promotion_30_percent = R.string.promotion_30_percent;
    public static int promotion_50_percent = R.string.promotion_50_percent;
    public static int re_enter_pass = R.string.re_enter_pass;
    public static int read_more = R.string.read_more;
    public static int recommend_bkav_antispam = R.string.recommend_bkav_antispam;
    public static int register_account = R.string.register_account;
    public static int register_failed_notification = R.string.register_failed_notification;
    public static int register_notification = R.string.register_notification;
    public static int register_thailand_successfull = R.string.register_thailand_successfull;
    public static int register_user_later = R.string.register_user_later;
    public static int remind_enter_new_phone_number = R.string.remind_enter_new_phone_number;
    public static int renew_failed = R.string.renew_failed;
    public static int renew_thailand = R.string.renew_thailand;
    public static int request_install_antispam = R.string.request_install_antispam;
    public static int request_install_antispam2 = R.string.request_install_antispam2;
    public static int scan_button = R.string.scan_button;
    public static int second_number_change_error_otp = R.string.second_number_change_error_otp;
    public static int second_number_not_change = R.string.second_number_not_change;
    public static int seconds = R.string.seconds;
    public static int selectnew2number = R.string.selectnew2number;
    public static int send_log_failed = R.string.send_log_failed;
    public static int send_log_file = R.string.send_log_file;
    public static int send_log_success = R.string.send_log_success;
    public static int service_advance_active_cancel = R.string.service_advance_active_cancel;
    public static int service_advance_active_content = R.string.service_advance_active_content;
    public static int service_advance_active_ok = R.string.service_advance_active_ok;
    public static int service_advance_active_step = R.string.service_advance_active_step;
    public static int service_advance_active_title = R.string.service_advance_active_title;
    public static int service_advance_active_title_2 = R.string.service_advance_active_title_2;
    public static int set_time = R.string.set_time;
    public static int settings = R.string.settings;
    public static int settings_information = R.string.settings_information;
    public static int skip = R.string.skip;
    public static int spam_call_title = R.string.spam_call_title;
    public static int spam_request_title = R.string.spam_request_title;
    public static int spam_title = R.string.spam_title;
    public static int store_main_textview = R.string.store_main_textview;
    public static int string_xac_thuc_chua_co_pass = R.string.string_xac_thuc_chua_co_pass;
    public static int support_phone_actived = R.string.support_phone_actived;
    public static int support_phone_unactive = R.string.support_phone_unactive;
    public static int support_web = R.string.support_web;
    public static int support_web_content = R.string.support_web_content;
    public static int thanks_for_buy_license_key_1 = R.string.thanks_for_buy_license_key_1;
    public static int thanks_for_buy_license_key_2 = R.string.thanks_for_buy_license_key_2;
    public static int thanks_for_buy_license_viettel = R.string.thanks_for_buy_license_viettel;
    public static int title_active_advance_accessibility = R.string.title_active_advance_accessibility;
    public static int title_active_advance_app_usage_access = R.string.title_active_advance_app_usage_access;
    public static int title_active_advance_notification = R.string.title_active_advance_notification;
    public static int title_personal_information = R.string.title_personal_information;
    public static int try_again = R.string.try_again;
    public static int uninstall_app_rare_use_warning = R.string.uninstall_app_rare_use_warning;
    public static int update_success = R.string.update_success;
    public static int url_home = R.string.url_home;
    public static int use_app_rare_use_warning = R.string.use_app_rare_use_warning;
    public static int use_days = R.string.use_days;
    public static int use_location = R.string.use_location;
    public static int verify_ = R.string.verify_;
    public static int verify_again_notification = R.string.verify_again_notification;
    public static int verify_later = R.string.verify_later;
    public static int verify_resend = R.string.verify_resend;
    public static int version = R.string.version;
    public static int versionC = R.string.versionC;
    public static int virus_found = R.string.virus_found;
    public static int welcome_tt = R.string.welcome_tt;
    public static int white_list_app_disturb_block = R.string.white_list_app_disturb_block;
    public static int xac_thuc_lai_tai_khoan = R.string.xac_thuc_lai_tai_khoan;
    public static int you_haven_t_yet_setupa = R.string.you_haven_t_yet_setupa;
    // Ids the code names that the list above lacks, read from the generated R by name.
    public static int aSmsBlocked = R.string.aSmsBlocked;
    /**
     * Initialized with the rest in the same class initialization, so a missing R entry breaks the
     * whole class at compile time.
     */
    public static int file_delete_complete = R.string.file_delete_complete;
    public static int folder_restore_complete = R.string.folder_restore_complete;
}
