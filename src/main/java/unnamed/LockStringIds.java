/*
 * Holds a flat table of named int values that other code reads by field name; the class has no
 * methods and no logic of its own. Each field is public, static and not final, so a read such as
 * LockStringIds.login_success fetches the current value at run time rather than having the
 * compiler copy it into the caller, and any class can reassign it for every later reader. The
 * fields appear in ASCII order of their names, their values rise strictly in that same order, and
 * no value appears twice, with gaps where no field holds a number. No initializer refers to
 * another field, so declaration order has no effect on the values.
 */
package unnamed;

/**
 * Declaring the class abstract only blocks direct construction with new. The implicit constructor
 * is still open to subclasses, and since every member is static, an instance would add nothing, so
 * all access goes through the class name.
 */
public abstract class LockStringIds {

	/**
	 * Values start here at 2131820553 and end at 2131822077 on the last field, a span of 1524, and
	 * not every number in that span has a field. Because no field is final, none is a constant
	 * expression, so none can serve as a case label in a switch, and matching a number against
	 * them takes == comparisons.
	 */
	public static int KEY_ACTIVE_NOTIFICATION_SERVICE = 2131820553;
	/**
	 * KEY_ACTIVE_NOTIFICATION_SERVICE through KEY_TITLE_NOTIFY_TEXT hold eighteen consecutive
	 * values, 2131820553 to 2131820570, each one above the field before it: 2131820570 −
	 * 2131820553 = 17 steps for 18 fields.
	 */
	public static int KEY_ACTIVE_RANDOM_KEYBOARD = 2131820554;
	public static int KEY_ACTIVE_SILENT_PRIVATECONTACT = 2131820555;
	public static int KEY_CHECK_DEVICE_ADMIN = 2131820556;
	public static int KEY_CHECK_HIDE_ICON = 2131820557;
	public static int KEY_CHECK_NOTIFY = 2131820558;
	public static int KEY_CHECK_SECURITY = 2131820559;
	public static int KEY_CHECK_SOUND = 2131820560;
	public static int KEY_CHECK_VIBRATE = 2131820561;
	public static int KEY_FAKE_LOCK = 2131820562;
	/**
	 * Any class may assign a new int to one of these fields, and later reads through the class
	 * name see that new value. There is no volatile or synchronization here, so a write made on
	 * one thread is only guaranteed visible to another once some other happens-before edge links
	 * the two.
	 */
	public static int KEY_LANGUAGE = 2131820563;
	public static int KEY_LOCK_WHEN_RECEIVED_CALL = 2131820564;
	public static int KEY_LOCK_WHEN_SCREEN_OFF = 2131820565;
	public static int KEY_NOTIFY_TEXT = 2131820566;
	public static int KEY_PREFERENCE_NOTIFY_CHANGEICON = 2131820567;
	public static int KEY_PREFERENCE_NOTIFY_HEADER = 2131820568;
	public static int KEY_RING_TONE = 2131820569;
	public static int KEY_TITLE_NOTIFY_TEXT = 2131820570;
	/**
	 * Uppercase letters sort before lowercase ones in ASCII, so the Request_ and Start_ fields
	 * come after KEY_ but ahead of every lowercase name. The step from 2131820570 to 2131820574
	 * skips three numbers that no field holds.
	 */
	public static int Request_lock_app_alert = 2131820574;
	public static int Request_open_app_lock = 2131820575;
	public static int Start_time_monitor = 2131820577;
	/**
	 * An underscore, ASCII 95, sorts after uppercase letters (65 to 90) and before lowercase
	 * letters (97 to 122). This name therefore falls between Start_time_monitor and the lowercase
	 * fields, and its value 2131820591 falls between their values too.
	 */
	public static int _vui_l_ng_i_v_kh_ng_t_t_ng_d_ng_ = 2131820591;
	public static int a = 2131820592;
	/**
	 * From 2131820592 to 2131820637, forty-four numbers are skipped. A gap like this only means
	 * that no field in this class holds those numbers.
	 */
	public static int action_settings = 2131820637;
	public static int active_monitor = 2131820640;
	public static int app_image_capture = 2131820671;
	public static int app_lock_chose_backgroud_blur = 2131820673;
	public static int app_lock_chose_backgroud_from_gallery = 2131820674;
	public static int app_lock_chose_backgroud_from_system = 2131820675;
	/**
	 * The backup_ fields climb from 2131820689 to 2131820721, but not in steps of one. For
	 * example, backup_backup at 690 is followed by backup_card at 692, so 691 is skipped. The
	 * place of a name in the sorted order fixes where its value sits, not a fixed stride.
	 */
	public static int backup_backing = 2131820689;
	public static int backup_backup = 2131820690;
	public static int backup_card = 2131820692;
	public static int backup_description = 2131820697;
	public static int backup_falure = 2131820699;
	public static int backup_keep_data = 2131820702;
	public static int backup_no_data = 2131820703;
	public static int backup_option = 2131820704;
	public static int backup_private_content_title = 2131820705;
	public static int backup_restore = 2131820707;
	public static int backup_restore_falure = 2131820708;
	public static int backup_restore_from = 2131820709;
	public static int backup_restore_success = 2131820710;
	public static int backup_restore_title = 2131820711;
	public static int backup_restoring = 2131820712;
	public static int backup_select_file = 2131820714;
	public static int backup_server = 2131820715;
	public static int backup_server_not_support = 2131820718;
	public static int backup_success = 2131820720;
	public static int backup_to = 2131820721;
	/**
	 * The seven bkav_ fields share a prefix, yet their values are not contiguous. 2131820725 to
	 * 2131820728 run in sequence, and then 730, 733 and 734 follow with gaps of one and two.
	 */
	public static int bkav_error = 2131820725;
	public static int bkav_forgot_password_home = 2131820726;
	public static int bkav_forgot_password_pro = 2131820727;
	public static int bkav_login_fail_attemp = 2131820728;
	public static int bkav_private_box = 2131820730;
	public static int bkav_store = 2131820733;
	public static int bkav_what_new = 2131820734;
	public static int box_bkav_slogan = 2131820758;
	public static int box_bkav_version = 2131820759;
	public static int box_bkav_version_code = 2131820760;
	public static int box_button_update = 2131820761;

	/**
	 * The blank line above does not break the numbering. box_cancel at 2131820762 is one above
	 * box_button_update at 2131820761, and ten fields continue without a gap to box_wifi_network
	 * at 2131820771, then bsb_enter_password at 2131820772.
	 */
	public static int box_cancel = 2131820762;
	public static int box_connection_error = 2131820763;
	public static int box_loading = 2131820764;
	public static int box_loading_data = 2131820765;
	public static int box_mobile_network = 2131820766;
	public static int box_ok = 2131820767;
	public static int box_setup_connection = 2131820768;
	public static int box_update = 2131820769;
	public static int box_upgrade = 2131820770;
	public static int box_wifi_network = 2131820771;

	public static int bsb_enter_password = 2131820772;

	/**
	 * Four numbers are skipped between 2131820772 and button_back at 2131820777. The eleven
	 * button_ fields then take 777 through 787 with no break.
	 */
	public static int button_back = 2131820777;
	public static int button_bar_add = 2131820778;
	public static int button_bar_cancel = 2131820779;
	public static int button_bar_edit = 2131820780;
	public static int button_bar_help = 2131820781;
	public static int button_bar_save = 2131820782;

	public static int button_cancel = 2131820783;

	public static int button_delete = 2131820784;

	public static int button_import = 2131820785;

	public static int button_restore = 2131820786;

	public static int button_upgrade = 2131820787;

	/**
	 * call_incoming at 2131820793 and call_log_call at 2131820795 skip 794. Names are compared
	 * character by character, so call_incoming comes before call_log_ because i (105) is below l
	 * (108).
	 */
	public static int call_incoming = 2131820793;

	public static int call_log_call = 2131820795;
	public static int call_log_calllog = 2131820796;

	public static int call_log_count_deleted = 2131820797;
	public static int call_log_count_imported = 2131820798;
	public static int call_log_count_restored = 2131820799;
	public static int call_log_delete = 2131820800;
	public static int call_log_description = 2131820801;

	public static int call_log_dialog_add_contact = 2131820802;
	public static int call_log_hide = 2131820803;
	public static int call_log_import = 2131820804;
	public static int call_log_imported_no_record = 2131820805;
	public static int call_log_message = 2131820806;
	public static int call_log_no_log = 2131820807;
	public static int call_log_note = 2131820808;

	public static int call_log_notification_listener = 2131820809;

	public static int call_log_notification_title = 2131820810;

	public static int call_log_restore = 2131820811;
	public static int call_log_select_to_import = 2131820812;
	public static int call_log_title = 2131820813;
	/**
	 * The call_log_ run before this, 2131820795 to 2131820813, has no gaps. call_miss_call at
	 * 2131820814 and call_outcoming at 2131820816 then skip 815.
	 */
	public static int call_miss_call = 2131820814;
	public static int call_outcoming = 2131820816;

	/**
	 * Second letters set the order here: call_ precedes cb_ because a is below b, and cb_ precedes
	 * the next name because b is below h. The values 2131820816, 2131820821 and 2131820822 rise in
	 * the same order.
	 */
	public static int cb_active_monitor = 2131820821;
	public static int ch_n_sim_g_i_tin_nh_n = 2131820822;

	/**
	 * From 2131820822 to 2131820879, fifty-six numbers are skipped. The eight
	 * confirm_delete_private_ fields then take 879 through 886 in sequence, and the blank line
	 * inside the group marks no gap.
	 */
	public static int confirm_delete_private_callog = 2131820879;
	public static int confirm_delete_private_contact = 2131820880;
	public static int confirm_delete_private_file = 2131820881;
	public static int confirm_delete_private_folder = 2131820882;
	public static int confirm_delete_private_note = 2131820883;
	public static int confirm_delete_private_picture = 2131820884;

	public static int confirm_delete_private_sms = 2131820885;
	public static int confirm_delete_private_video = 2131820886;

	/**
	 * confirm_merge_data_checkbox_uncheck at 2131820887 and confirm_pattern at 2131820888 continue
	 * that run. At their first differing letter, m and p are both above d, so these names sort
	 * after the delete_ names.
	 */
	public static int confirm_merge_data_checkbox_uncheck = 2131820887;

	public static int confirm_pattern = 2131820888;

	/**
	 * Four numbers are skipped after confirm_pattern at 2131820888. The contact_ fields then fill
	 * 2131820893 through 2131820932 without a break.
	 */
	public static int contact_add_number = 2131820893;
	public static int contact_add_success = 2131820894;
	public static int contact_added_multi_number_to_private1 = 2131820895;
	public static int contact_added_number_to_private1 = 2131820896;
	public static int contact_contact = 2131820897;
	public static int contact_count_imported = 2131820898;
	public static int contact_delete_contact = 2131820899;
	public static int contact_deleted = 2131820900;
	public static int contact_description = 2131820901;
	/**
	 * A name that is a prefix of another sorts first, so contact_description2 takes the next
	 * value, 2131820902. The digit 2 (ASCII 50) is below the underscore (ASCII 95), which places
	 * contact_description_help third, at 2131820903.
	 */
	public static int contact_description2 = 2131820902;
	public static int contact_description_help = 2131820903;
	public static int contact_dialog_contact_added = 2131820904;
	public static int contact_dialog_contact_added_delete = 2131820905;
	public static int contact_dialog_contact_added_descript = 2131820906;
	public static int contact_dialog_contact_added_descript2 = 2131820907;

	public static int contact_dialog_contact_added_exist = 2131820908;

	public static int contact_dialog_contact_added_exist_descript = 2131820909;
	public static int contact_dialog_contact_multi_added_exist_descript = 2131820910;
	public static int contact_display_name = 2131820911;
	public static int contact_enter_display_name = 2131820912;
	public static int contact_enter_phone_number = 2131820913;
	public static int contact_exist = 2131820914;
	public static int contact_get_from = 2131820915;
	public static int contact_get_from_call_log = 2131820916;
	public static int contact_get_from_contact = 2131820917;
	public static int contact_get_from_log = 2131820918;

	public static int contact_get_from_manual = 2131820919;

	public static int contact_get_from_message = 2131820920;
	public static int contact_get_from_sms = 2131820921;
	public static int contact_get_one = 2131820922;
	public static int contact_hide = 2131820923;
	public static int contact_import = 2131820924;
	public static int contact_import_calllog_sms = 2131820925;
	public static int contact_import_calllog_sms_des = 2131820926;
	public static int contact_import_contact = 2131820927;
	public static int contact_imports_calllog_sms_des = 2131820928;
	public static int contact_incoming_call_handler = 2131820929;
	public static int contact_input_full_info = 2131820930;
	public static int contact_note = 2131820931;
	public static int contact_phone_number = 2131820932;
	/**
	 * contact_private at 2131820934 skips 933 after contact_phone_number at 2131820932. The
	 * contact_ names end at contact_title, 2131820939, and content follows at 2131820942 because a
	 * sorts below e at the fifth letter.
	 */
	public static int contact_private = 2131820934;
	public static int contact_private_deleted = 2131820935;

	public static int contact_restore_contact = 2131820936;
	public static int contact_restored = 2131820937;
	public static int contact_save_success = 2131820938;
	public static int contact_title = 2131820939;
	public static int content = 2131820942;

	/**
	 * This name sorts right after content because content is its prefix. Its value, 2131820950, is
	 * still eight above content's 2131820942, so names that sit next to each other need not have
	 * values that sit next to each other.
	 */
	public static int content_dialog_cofirm_delete_all_image_dialog = 2131820950;

	public static int create_pattern = 2131820955;
	public static int delete_image_capture = 2131820976;
	public static int dialog_working = 2131820980;

	public static int do_not_show_again = 2131820998;

	public static int end_time_monitor = 2131821017;
	public static int english = 2131821018;

	public static int enter_pass_for_access = 2131821028;

	public static int fake_lock = 2131821049;

	/**
	 * The ten file_ fields take 2131821053 through 2131821062 one by one. file_size then jumps to
	 * 2131821064, skipping 1063.
	 */
	public static int file_cannot_open = 2131821053;
	public static int file_delete_complete = 2131821054;
	public static int file_description = 2131821055;
	public static int file_folder_private = 2131821056;
	public static int file_import_complete = 2131821057;
	public static int file_name = 2131821058;
	public static int file_path = 2131821059;
	public static int file_private = 2131821060;
	public static int file_private_add = 2131821061;
	public static int file_restore_complete = 2131821062;
	public static int file_size = 2131821064;

	/**
	 * The six folder_ fields are consecutive, 2131821074 to 2131821079. They come after file_
	 * because their second letter o (111) is above i (105).
	 */
	public static int folder_delete_complete = 2131821074;
	public static int folder_description = 2131821075;
	public static int folder_import_complete = 2131821076;
	public static int folder_private = 2131821077;
	public static int folder_private_add = 2131821078;
	public static int folder_restore_complete = 2131821079;

	public static int forgot_password = 2131821083;

	public static int have_block = 2131821105;

	/**
	 * The help_ fields run from 2131821111 to 2131821119 in sequence. help_title then jumps to
	 * 2131821122, leaving 1120 and 1121 without a field, and help_video follows at 2131821123.
	 */
	public static int help_backup = 2131821111;
	public static int help_call_log = 2131821112;
	public static int help_contact = 2131821113;
	public static int help_image = 2131821114;
	public static int help_lock_app = 2131821115;
	public static int help_message = 2131821116;
	public static int help_private_file = 2131821117;
	public static int help_private_folder = 2131821118;
	public static int help_private_note = 2131821119;
	public static int help_title = 2131821122;
	public static int help_video = 2131821123;
	public static int hide_private_content_title = 2131821127;

	public static int image_count_deleted = 2131821134;
	public static int image_count_imported = 2131821135;
	public static int image_count_restore = 2131821136;
	public static int image_decode_error = 2131821137;
	public static int image_delete_loading = 2131821138;
	public static int image_description = 2131821139;
	public static int image_finding = 2131821140;
	public static int image_hide = 2131821141;
	public static int image_import_loading = 2131821142;
	/**
	 * image_loading at 2131821144 is two above image_import_loading at 2131821142, so 1143 has no
	 * field. From here the image_ run continues without a break to image_wrong_account_number at
	 * 2131821156.
	 */
	public static int image_loading = 2131821144;
	public static int image_loading_private = 2131821145;
	public static int image_move_into_private_picture = 2131821146;

	public static int image_move_into_private_video = 2131821147;
	public static int image_no_photo = 2131821148;
	public static int image_open_error = 2131821149;
	public static int image_out_of_memory = 2131821150;
	public static int image_private = 2131821151;
	public static int image_private_title = 2131821152;
	public static int image_restore_loading = 2131821153;
	public static int image_video = 2131821154;
	public static int image_wrong_account_no_number = 2131821155;
	public static int image_wrong_account_number = 2131821156;
	/**
	 * imported at 2131821157 directly follows the image_ run because ima sorts before imp (a is
	 * 97, p is 112). install then jumps ten, to 2131821167.
	 */
	public static int imported = 2131821157;
	public static int install = 2131821167;
	/**
	 * These key_ names are separate identifiers from the KEY_ names at the top, because Java
	 * identifiers are case sensitive. A lowercase k sorts after every uppercase letter, so these
	 * fields sit here from 2131821185 on rather than beside KEY_ at 2131820553.
	 */
	public static int key_categoty_app_lock = 2131821185;
	public static int key_preference_lock_type = 2131821188;
	public static int key_setting_capture_image_wrong_password = 2131821189;
	public static int key_setting_change_pass = 2131821190;
	public static int key_setting_fingerprint = 2131821191;
	public static int key_setting_fingerprint_setup = 2131821192;
	public static int key_setting_lock_app_change_background = 2131821193;
	public static int key_setting_lock_app_time = 2131821194;
	/**
	 * The prefix rule puts key_setting_lock_app_time_int at 2131821195, right after
	 * key_setting_lock_app_time at 2131821194. The two are separate fields, and assigning one
	 * leaves the other unchanged.
	 */
	public static int key_setting_lock_app_time_int = 2131821195;
	public static int key_setting_lock_chat_mini = 2131821196;
	public static int key_setting_lock_notification = 2131821197;
	public static int key_setting_make_pattern_visible = 2131821198;
	public static int key_setting_show_image_capture = 2131821199;
	public static int lock_active = 2131821213;

	/**
	 * lock_app_header at 2131821214 directly follows lock_active at 2131821213 across the blank
	 * line. The lock_ fields stay consecutive through lock_notification at 2131821236.
	 */
	public static int lock_app_header = 2131821214;
	public static int lock_app_title = 2131821215;
	public static int lock_button_bar_lock_all = 2131821216;
	public static int lock_deactive = 2131821217;
	public static int lock_description = 2131821218;
	public static int lock_enable_usage_access_dialog = 2131821219;
	public static int lock_fake_message1 = 2131821220;
	public static int lock_fake_message2 = 2131821221;
	public static int lock_install_complete = 2131821222;
	public static int lock_install_protect_failed = 2131821223;
	public static int lock_install_protect_msg = 2131821224;
	public static int lock_install_protect_success = 2131821225;
	public static int lock_install_protect_title = 2131821226;
	public static int lock_install_step = 2131821227;

	public static int lock_install_step_complete = 2131821228;
	public static int lock_loading = 2131821229;

	public static int lock_lock = 2131821230;
	public static int lock_lock_not_user = 2131821231;
	public static int lock_locked_app = 2131821232;
	public static int lock_locked_app_provider = 2131821233;
	public static int lock_locking = 2131821234;
	public static int lock_not_found = 2131821235;
	public static int lock_notification = 2131821236;

	/**
	 * lock_search at 2131821239 skips 1237 and 1238. The lock_ fields then run without a break to
	 * lock_warning at 2131821253.
	 */
	public static int lock_search = 2131821239;

	public static int lock_select_app = 2131821240;
	public static int lock_select_app_title = 2131821241;
	public static int lock_select_enable_usage_access_tooltip = 2131821242;
	public static int lock_step_admin_private_box = 2131821243;
	public static int lock_step_admin_protect = 2131821244;
	public static int lock_type_password = 2131821245;
	public static int lock_type_pattern = 2131821246;
	public static int lock_type_pin = 2131821247;
	public static int lock_unlock = 2131821248;
	public static int lock_unlocked = 2131821249;
	public static int lock_unlocked_app = 2131821250;
	public static int lock_unlocked_app_provider = 2131821251;
	public static int lock_unlocking = 2131821252;
	public static int lock_warning = 2131821253;

	/**
	 * The login_ values run from 2131821258 to 2131821279, skipping only 1268 and 1273. As a
	 * result, login_hint at 2131821269 and login_password_not_match at 2131821274 each sit two
	 * above the field before them.
	 */
	public static int login_change_password_not_success = 2131821258;
	public static int login_change_password_success = 2131821259;
	public static int login_changing_password = 2131821260;
	public static int login_create_new_password = 2131821261;
	public static int login_create_password = 2131821262;
	public static int login_description = 2131821263;
	public static int login_enter_new_password = 2131821264;

	public static int login_enter_old_password = 2131821265;
	public static int login_enter_password = 2131821266;
	public static int login_enter_second_password = 2131821267;
	public static int login_hint = 2131821269;
	public static int login_input_pass = 2131821270;
	public static int login_login = 2131821271;
	public static int login_loging = 2131821272;
	public static int login_password_not_match = 2131821274;
	public static int login_re_enter_pass = 2131821275;
	public static int login_re_enter_password = 2131821276;
	public static int login_success = 2131821277;
	public static int login_wrong_pass = 2131821278;
	public static int login_wrong_pass2 = 2131821279;
	/**
	 * This field takes 2131821306, which is 27 above login_wrong_pass2 at 2131821279, so 26
	 * numbers between them have no field. It sorts after the login_ names because m (109) is above
	 * l (108).
	 */
	public static int mat_khau_moi_ = 2131821306;
	/**
	 * The message_ fields occupy 31 consecutive values, 2131821330 to 2131821360, across the blank
	 * lines inside the group.
	 */
	public static int message_add_to_contact = 2131821330;
	public static int message_clipboard = 2131821331;
	public static int message_conversation = 2131821332;
	public static int message_count_deleted = 2131821333;
	public static int message_count_restored = 2131821334;
	public static int message_delete = 2131821335;
	public static int message_delivered = 2131821336;
	public static int message_delivered_to = 2131821337;
	public static int message_description = 2131821338;
	public static int message_dialog_add_contact = 2131821339;
	public static int message_dialog_add_contact_title = 2131821340;
	public static int message_generic_failure = 2131821341;
	public static int message_hide = 2131821342;
	public static int message_import = 2131821343;
	public static int message_install_btalk = 2131821344;
	public static int message_message = 2131821345;
	public static int message_msg = 2131821346;

	public static int message_msg_call = 2131821347;

	public static int message_no_service = 2131821348;
	public static int message_no_sms = 2131821349;
	public static int message_not_sent = 2131821350;
	public static int message_note = 2131821351;
	public static int message_option = 2131821352;
	public static int message_private_title = 2131821353;
	public static int message_radio_off = 2131821354;
	public static int message_restore = 2131821355;
	public static int message_select_sms_to_import = 2131821356;

	public static int message_send = 2131821357;
	public static int message_sent = 2131821358;
	public static int message_title = 2131821359;
	public static int message_view_contact = 2131821360;
	/**
	 * monitor_usage_statistics at 2131821365 and need_network_for_access at 2131821419 are 54
	 * apart, so 53 numbers between them have no field.
	 */
	public static int monitor_usage_statistics = 2131821365;
	public static int need_network_for_access = 2131821419;
	public static int nhap_lai_mat_khau_moi_ = 2131821429;
	public static int nhap_ma = 2131821430;
	public static int no_choose = 2131821437;
	/**
	 * The seven note_ fields take 2131821458 to 2131821464 in order. They sort ahead of
	 * notification_block at 2131821467 because at the fifth character the underscore (95) is below
	 * i (105).
	 */
	public static int note_add_title = 2131821458;
	public static int note_count_deleted = 2131821459;
	public static int note_description = 2131821460;
	public static int note_import_complete = 2131821461;
	public static int note_import_hint = 2131821462;
	public static int note_import_incomplete = 2131821463;
	public static int note_private = 2131821464;
	public static int notification_block = 2131821467;
	public static int notify_content = 2131821471;
	public static int number = 2131821479;
	public static int open_image_capture = 2131821491;
	public static int path_save_call_record = 2131821517;
	public static int path_save_image_capture = 2131821518;
	public static int pattern_not_math = 2131821519;
	public static int phone_number = 2131821542;
	/**
	 * The pl_ fields take 22 consecutive values, 2131821550 to 2131821571. pl_ sorts after
	 * phone_number at 2131821542 because its second letter l (108) is above h (104).
	 */
	public static int pl_access_pattern_area = 2131821550;
	public static int pl_access_pattern_cell_added = 2131821551;
	public static int pl_access_pattern_cell_added_verbose = 2131821552;
	public static int pl_access_pattern_cleared = 2131821553;
	public static int pl_access_pattern_detected = 2131821554;
	public static int pl_access_pattern_start = 2131821555;
	public static int pl_cancel = 2131821556;
	public static int pl_confirm = 2131821557;
	public static int pl_confirm_pattern = 2131821558;
	public static int pl_continue = 2131821559;
	public static int pl_draw_pattern = 2131821560;
	public static int pl_draw_pattern_to_unlock = 2131821561;
	public static int pl_fingerprint_fail = 2131821562;
	public static int pl_fingerprint_not_created = 2131821563;
	public static int pl_fingerprint_success = 2131821564;
	public static int pl_forgot_pattern = 2131821565;
	public static int pl_pattern_confirmed = 2131821566;
	public static int pl_pattern_recorded = 2131821567;
	public static int pl_pattern_too_short = 2131821568;
	public static int pl_recording_pattern = 2131821569;
	public static int pl_redraw = 2131821570;
	public static int pl_wrong_pattern = 2131821571;
	public static int press_again_to_exit = 2131821573;
	public static int preview = 2131821574;

	public static int properti_image_capture = 2131821586;
	/**
	 * properti_image_capture at 2131821586 precedes the four ptr_ fields, 2131821587 to
	 * 2131821590, because the second letters r (114) and t (116) set the order.
	 */
	public static int ptr_last_updated = 2131821587;
	public static int ptr_pull_to_refresh = 2131821588;
	public static int ptr_refreshing = 2131821589;
	public static int ptr_release_to_refresh = 2131821590;
	public static int re_set_default_sms = 2131821600;
	public static int recovery_password_prompt = 2131821613;
	/**
	 * The register_ fields span 2131821616 to 2131821644 but skip 1625 to 1626, 1632 and 1642 to
	 * 1643. Counting fields from the first one therefore does not give the value of a later one.
	 */
	public static int register_acc_exist = 2131821616;
	public static int register_acc_not_exist = 2131821617;
	public static int register_account = 2131821618;
	public static int register_account_description = 2131821619;
	public static int register_email = 2131821620;
	public static int register_email_invalid = 2131821621;
	public static int register_enter_email = 2131821622;
	public static int register_enter_pass = 2131821623;
	public static int register_enter_phone = 2131821624;
	public static int register_name = 2131821627;
	public static int register_next = 2131821628;
	public static int register_no_sim = 2131821629;
	public static int register_not_success = 2131821630;
	public static int register_note = 2131821631;
	public static int register_ok = 2131821633;
	public static int register_pass = 2131821634;
	public static int register_pass_not_length = 2131821635;
	public static int register_pass_not_match = 2131821636;
	public static int register_phone = 2131821637;
	public static int register_phone_not_avaiable = 2131821638;
	public static int register_register = 2131821639;
	public static int register_repass = 2131821640;
	public static int register_success = 2131821641;
	public static int register_verify = 2131821644;
	public static int request_sdcard_permission = 2131821672;
	public static int restore_option = 2131821681;
	public static int restore_what = 2131821685;
	public static int save_image_capture = 2131821690;
	public static int save_setting = 2131821691;
	public static int select_content_to_save = 2131821735;
	public static int select_restore_what = 2131821737;
	public static int send_log = 2131821741;
	/**
	 * set_default_sms at 2131821754 sorts ahead of every setting_ name because its fourth
	 * character, the underscore (95), is below t (116). The number 2131821755 between them has no
	 * field.
	 */
	public static int set_default_sms = 2131821754;
	/**
	 * This field opens the longest unbroken run in the class. Every setting_ field through
	 * setting_user_info_title at 2131821845 takes the next value, 90 fields on 90 consecutive
	 * values.
	 */
	public static int setting_active_notificaton_service = 2131821756;
	public static int setting_category_advance = 2131821757;
	public static int setting_category_login_info = 2131821758;
	public static int setting_category_settings = 2131821759;
	public static int setting_categoty_lock_title = 2131821760;

	public static int setting_change_language_message = 2131821761;
	public static int setting_change_language_title = 2131821762;

	public static int setting_change_pass = 2131821763;
	public static int setting_change_pass_fail = 2131821764;
	public static int setting_content_text_notify = 2131821765;
	public static int setting_device_admin_title = 2131821766;

	public static int setting_dialog_title_language = 2131821767;

	public static int setting_display_icon_notify_summary = 2131821768;
	public static int setting_display_icon_notify_title = 2131821769;
	public static int setting_display_notify = 2131821770;
	public static int setting_display_text_notify = 2131821771;
	public static int setting_fake_box_description = 2131821772;

	public static int setting_fake_box_fail = 2131821773;

	public static int setting_fake_box_fail_pass_exist = 2131821774;
	public static int setting_fake_box_ok = 2131821775;
	public static int setting_fake_box_select_app = 2131821776;
	public static int setting_fake_box_select_app_summary = 2131821777;
	public static int setting_fake_box_title = 2131821778;
	public static int setting_fake_lock_description = 2131821779;
	public static int setting_fake_lock_description_access = 2131821780;
	public static int setting_fake_lock_summary = 2131821781;
	public static int setting_fake_lock_title = 2131821782;
	public static int setting_fingerprint = 2131821783;

	public static int setting_fingerprint_not_support = 2131821784;
	public static int setting_hide_icon = 2131821785;
	public static int setting_hide_icon_description = 2131821786;
	public static int setting_hide_icon_description_access = 2131821787;
	public static int setting_hide_icon_description_ex = 2131821788;
	public static int setting_hide_icon_summary = 2131821789;
	public static int setting_hide_icon_title = 2131821790;
	public static int setting_lock_type_summary = 2131821791;
	public static int setting_lock_when_received_call = 2131821792;
	public static int setting_lock_when_screen_off = 2131821793;
	public static int setting_login_log_delete = 2131821794;
	public static int setting_login_log_summary = 2131821795;
	public static int setting_login_log_title = 2131821796;
	public static int setting_new_event = 2131821797;
	public static int setting_not_select_fake_app = 2131821798;
	public static int setting_note = 2131821799;

	public static int setting_random_keyboard_summary = 2131821800;

	public static int setting_random_keyboard_title = 2131821801;
	public static int setting_remove_protector = 2131821802;
	public static int setting_select_app_title = 2131821803;
	public static int setting_silent_privatecontact_summary = 2131821804;
	public static int setting_silent_privatecontact_title = 2131821805;
	public static int setting_summary_change_pass = 2131821806;

	public static int setting_summary_change_reserver_pass = 2131821807;

	public static int setting_summary_default = 2131821808;
	public static int setting_summary_fake_box = 2131821809;

	public static int setting_summary_fingerprint_lock = 2131821810;
	public static int setting_summary_language = 2131821811;
	public static int setting_summary_lock_app_time = 2131821812;
	public static int setting_summary_lock_chat_mini = 2131821813;
	public static int setting_summary_lock_notification = 2131821814;
	public static int setting_summary_make_pattern_visible = 2131821815;
	public static int setting_summary_off = 2131821816;
	public static int setting_summary_on = 2131821817;

	public static int setting_summary_text_notify = 2131821818;
	public static int setting_summary_uninstall = 2131821819;
	public static int setting_title = 2131821820;
	public static int setting_title_change_pass = 2131821821;

	public static int setting_title_default_text_notify = 2131821822;
	public static int setting_title_fingerprint_lock = 2131821823;
	public static int setting_title_language = 2131821824;
	public static int setting_title_lock_app_time = 2131821825;
	public static int setting_title_lock_chat_mini = 2131821826;
	public static int setting_title_lock_notification = 2131821827;
	public static int setting_title_lock_when_received_call = 2131821828;
	public static int setting_title_lock_when_screen_off = 2131821829;
	public static int setting_title_make_pattern_visible = 2131821830;
	public static int setting_title_ring = 2131821831;
	public static int setting_title_security = 2131821832;
	public static int setting_title_select_tone = 2131821833;
	public static int setting_title_text_notify = 2131821834;
	public static int setting_title_uninstall = 2131821835;
	public static int setting_title_vibrate = 2131821836;
	public static int setting_tooltip_active = 2131821837;

	public static int setting_tooltip_deactive = 2131821838;
	public static int setting_unhide_icon = 2131821839;
	public static int setting_unhide_icon_message = 2131821840;
	public static int setting_unhide_icon_title = 2131821841;
	public static int setting_user_info_change_er = 2131821842;
	public static int setting_user_info_changed = 2131821843;
	public static int setting_user_info_summary = 2131821844;
	public static int setting_user_info_title = 2131821845;

	public static int silde_show = 2131821851;

	public static int sms_private_content_title = 2131821867;

	public static int sort = 2131821870;

	public static int sort_by_date = 2131821874;
	public static int sort_by_name = 2131821875;
	/**
	 * The four summary_setting_ fields take 2131821896 to 2131821899 in sequence across the blank
	 * lines. Twenty numbers between them and sort_by_name at 2131821875 have no field.
	 */
	public static int summary_setting_capture_image_wrong_password = 2131821896;

	public static int summary_setting_lock_app_change_background = 2131821897;
	public static int summary_setting_lock_app_notification = 2131821898;

	public static int summary_setting_show_image_capture = 2131821899;
	public static int support_email_sb = 2131821903;

	public static int support_note = 2131821904;
	/**
	 * support_phone_home at 2131821907 skips 1905 and 1906 after support_note at 2131821904.
	 * support_title at 2131821911 and support_web_sb at 2131821914 skip more numbers, so the
	 * support_ names do not form one contiguous block.
	 */
	public static int support_phone_home = 2131821907;

	public static int support_phone_home_sb = 2131821908;
	public static int support_phone_sb = 2131821909;
	public static int support_title = 2131821911;

	public static int support_web_sb = 2131821914;

	public static int text_use = 2131821923;
	public static int time_image_capture = 2131821943;
	/**
	 * title at 2131821945 precedes the title_ fields because it is their prefix. Still, the next
	 * field starts at 2131821953, eight higher, and the title_setting_ fields jump again, from
	 * 2131821956 to 2131821959.
	 */
	public static int title = 2131821945;
	public static int title_dialog_chose_number_wrong_password = 2131821953;
	public static int title_dialog_info_image_capture = 2131821954;
	public static int title_edit_text = 2131821955;
	public static int title_notifi = 2131821956;
	public static int title_setting_capture_image_wrong_password = 2131821959;
	public static int title_setting_lock_app_change_background = 2131821960;
	public static int title_setting_lock_app_notification = 2131821961;
	public static int title_setting_show_image_capture = 2131821962;
	public static int todo = 2131821969;
	public static int update_msg = 2131821994;
	public static int update_title = 2131821997;
	public static int usage_access = 2131822007;
	/**
	 * The fifteen video_ fields fill 2131822029 to 2131822043 without gaps. vietnamese follows at
	 * 2131822044 because vid sorts before vie (d is 100, e is 101).
	 */
	public static int video_count_deleted = 2131822029;
	public static int video_count_imported = 2131822030;
	public static int video_count_restore = 2131822031;
	public static int video_delete_loading = 2131822032;
	public static int video_description = 2131822033;

	public static int video_finding = 2131822034;
	public static int video_hide = 2131822035;
	public static int video_import_loading = 2131822036;
	public static int video_loading = 2131822037;
	public static int video_loading_private = 2131822038;
	public static int video_no_video = 2131822039;
	public static int video_note = 2131822040;
	public static int video_private = 2131822041;
	public static int video_private_title = 2131822042;
	public static int video_restore_loading = 2131822043;
	public static int vietnamese = 2131822044;
	public static int wrong_confirm_pass = 2131822073;
	/**
	 * wrong_pass at 2131822075 and login_wrong_pass at 2131821278 are separate fields with
	 * different values, so a comparison against one never matches the other.
	 */
	public static int wrong_pass = 2131822075;
	public static int wrong_pass2 = 2131822076;
	/**
	 * This field holds the largest value, 2131822077, which is 2147483647 − 2131822077 = 15661570
	 * below Integer.MAX_VALUE. Adding any two of these values, for example 2131820553 + 2131820553
	 * = 4263641106, overflows int and wraps to a negative number, so such sums fit only in a long.
	 */
	public static int wrong_pass_attemp_exceed = 2131822077;

}
