/*
 * Holds a fixed table of 444 named int values as public static fields of an abstract class that
 * has no methods. Callers read a value through the class name, and the first such read starts
 * class initialization, which runs every initializer in textual order. The names are sorted in
 * ASCII order and the values rise strictly in that same order, so no two fields share a value and
 * each value maps back to exactly one name. None of the fields is final, so none is a compile-time
 * constant: each read fetches the current value, and a write anywhere is seen by every later
 * reader in the same class loader.
 */
package unnamed;

/**
 * Being abstract, the class cannot be created with new. It declares no constructor, so it gets the
 * implicit one, which only a subclass could call. No member needs an instance, because every field
 * is static, so the fields are read as ViewIds4.name.
 */
public abstract class ViewIds4 {
	/**
	 * Smallest value in the table. The last field, vv_activity_video_private_view_content, holds
	 * the largest, 2131298291, so all values fall within a span of 1955. Because the field is not
	 * final, it cannot be a switch case label, and code must compare against the value it reads at
	 * runtime.
	 */
	public static int action_bar_avatar = 2131296336;
	public static int action_bar_call = 2131296337;
	/**
	 * The value jumps from 2131296337 to 2131296339. No field in this table holds 2131296338, so a
	 * reverse lookup of that value finds no name here.
	 */
	public static int action_bar_phone_number = 2131296339;
	public static int add_contact_image = 2131296364;
	public static int add_contact_text = 2131296365;
	public static int alert_message_layout = 2131296378;
	public static int app_list_btn_header = 2131296390;
	/**
	 * acitivity sorts before activity because at the fourth letter 'i' (105) comes before 't'
	 * (116). The whole b_ group also sorts before back_multi_log because '_' (95) is below 'a'
	 * (97), which is why 2131296406 through 2131296472 all come before 2131296490.
	 */
	public static int b_acitivity_lock_app_select_back = 2131296406;
	public static int b_activity_backup_private_backup_data = 2131296407;
	public static int b_activity_data_import_add = 2131296409;
	public static int b_activity_lock_app_select_cancel = 2131296412;
	public static int b_activity_lock_app_select_lock = 2131296413;
	public static int b_activity_restore_private_restore_data = 2131296420;
	public static int b_add_edit_help_add = 2131296423;
	public static int b_add_edit_help_edit = 2131296424;
	public static int b_add_edit_help_help = 2131296425;
	public static int b_app_lock_fake_crash_ok = 2131296426;
	public static int b_dialog_chose_background_app_lock_preview = 2131296433;
	public static int b_dialog_chose_background_app_lock_save_setting = 2131296434;
	public static int b_layout_delete_cancel_cancel = 2131296471;
	public static int b_layout_delete_cancel_delete = 2131296472;
	public static int back_multi_log = 2131296490;
	public static int bkavHeaderListTv = 2131296513;
	public static int bkavHeaderListTv_background = 2131296514;
	public static int bkav_notification = 2131296515;
	public static int bottom_bar = 2131296532;
	public static int bottom_btn_bar = 2131296533;
	public static int bottom_button_bar = 2131296534;
	public static int bottomtext = 2131296535;
	public static int bt_back = 2131296540;
	/**
	 * btnCreateMsg comes before btn_add because 'C' (67) is below '_' (95) in ASCII. Its value,
	 * 2131296550, is one less than btn_add's 2131296551, which keeps value order equal to name
	 * order.
	 */
	public static int btnCreateMsg = 2131296550;
	public static int btn_add = 2131296551;
	public static int btn_add2 = 2131296552;
	public static int btn_cancel = 2131296553;
	public static int btn_delete = 2131296554;
	public static int btn_edit = 2131296555;
	public static int btn_header = 2131296556;
	public static int btn_help = 2131296557;
	public static int btn_import = 2131296558;
	/**
	 * Values skip from 2131296558 to 2131296561, so 2131296559 and 2131296560 are unused here.
	 * Neighbouring names do not guarantee neighbouring values.
	 */
	public static int btn_restore = 2131296561;
	public static int button_bar_add = 2131296565;
	public static int button_bar_add_edit = 2131296566;
	public static int button_enterkeysetup = 2131296569;
	public static int call_log_btn_call = 2131296584;
	public static int call_log_btn_header = 2131296585;
	public static int call_log_btn_header2 = 2131296586;
	public static int call_log_btn_sms = 2131296587;
	public static int call_log_detail_bottom_bar = 2131296588;
	public static int call_log_listview = 2131296589;
	public static int call_private_textview = 2131296590;
	public static int call_title = 2131296591;
	public static int cb_active_monitor = 2131296601;
	/**
	 * The five backup checkbox fields take the consecutive values 2131296602 to 2131296606. The
	 * four restore fields that follow take 2131296607 to 2131296610 in the same suffix order:
	 * call_log, contacts, note, then sms.
	 */
	public static int cb_activity_backup_private_backup_call_log = 2131296602;
	public static int cb_activity_backup_private_backup_contacts = 2131296603;
	public static int cb_activity_backup_private_backup_note = 2131296604;
	public static int cb_activity_backup_private_backup_sms = 2131296605;
	public static int cb_activity_backup_private_keep_previous_data = 2131296606;
	public static int cb_activity_restore_private_restore_call_log = 2131296607;
	public static int cb_activity_restore_private_restore_contacts = 2131296608;
	public static int cb_activity_restore_private_restore_note = 2131296609;
	public static int cb_activity_restore_private_restore_sms = 2131296610;
	public static int cb_dialog_chose_background_app_lock_blur_background = 2131296615;
	/**
	 * The cb_row_ fields run from 2131296633 to 2131296644 with holes at 2131296634, 2131296638
	 * and 2131296640. Only nine of those twelve values name a field.
	 */
	public static int cb_row_calllog_private_check_box = 2131296633;
	public static int cb_row_contact_private_check_box = 2131296635;
	public static int cb_row_file_private_check_box = 2131296636;
	public static int cb_row_gallery_image_private_check_box = 2131296637;
	public static int cb_row_lock_app_check_box = 2131296639;
	public static int cb_row_note_private_check_box = 2131296641;
	public static int cb_row_sms_detail_checkbox = 2131296642;
	public static int cb_row_sms_private_check_box = 2131296643;
	public static int cb_row_video_private_check_box = 2131296644;
	/**
	 * The five contact_item_ and contact_private_ fields take 2131296699 to 2131296703 with no
	 * gap, in name order.
	 */
	public static int contact_item_btn_bar_call_sms = 2131296699;
	public static int contact_item_checkbox = 2131296700;
	public static int contact_item_name = 2131296701;
	public static int contact_item_number = 2131296702;
	public static int contact_private_textview = 2131296703;
	public static int count = 2131296718;
	public static int custom_icon_content = 2131296725;
	public static int custom_icon_icon = 2131296726;
	public static int custom_icon_listview_content = 2131296727;
	public static int custom_icon_radiobutton = 2131296728;
	public static int custom_icon_title = 2131296729;
	public static int description_tv = 2131296746;
	public static int detail_list = 2131296753;
	/**
	 * Starts the longest run of the first half, 22 consecutive values from 2131296757 to
	 * 2131296778, covering every dialog_ field through dialog_show_network_alert_title. Inserting
	 * a field in name order inside this run would break the strict rise unless later values moved
	 * too.
	 */
	public static int dialog_info_btn_cancle = 2131296757;
	public static int dialog_info_btnok = 2131296758;
	public static int dialog_info_hide_icon_btnok = 2131296759;
	public static int dialog_info_hide_icon_cancle = 2131296760;
	public static int dialog_info_hide_icon_scrollview = 2131296761;
	public static int dialog_info_hide_icon_title = 2131296762;
	public static int dialog_info_message = 2131296763;
	public static int dialog_info_no_cancle_btnok = 2131296764;
	public static int dialog_info_no_cancle_message = 2131296765;
	public static int dialog_info_scrollview = 2131296766;
	public static int dialog_info_title = 2131296767;
	public static int dialog_listview_btcancle = 2131296768;
	public static int dialog_listview_btnok = 2131296769;
	public static int dialog_listview_content = 2131296770;
	public static int dialog_listview_content_bottom = 2131296771;
	public static int dialog_main_layout = 2131296772;
	public static int dialog_progress_root = 2131296773;
	public static int dialog_show_network_alert_btn3G = 2131296774;
	public static int dialog_show_network_alert_btnWIFI = 2131296775;
	public static int dialog_show_network_alert_btn_cancle = 2131296776;
	public static int dialog_show_network_alert_message = 2131296777;
	public static int dialog_show_network_alert_title = 2131296778;
	public static int divider = 2131296789;
	public static int dt_time = 2131296801;
	/**
	 * editText_key1 through editText_key3 hold 2131296814 to 2131296816, so each numeric suffix
	 * adds one to the value. They sort before edit_key (2131296821) because 'T' (84) is below '_'
	 * (95).
	 */
	public static int editText_key1 = 2131296814;
	public static int editText_key2 = 2131296815;
	public static int editText_key3 = 2131296816;
	public static int edit_key = 2131296821;
	public static int enter_your_pass_monitor_content_login = 2131296843;
	public static int enter_your_pass_private_content_login = 2131296844;
	public static int etNoteImportTitle = 2131296846;
	public static int et_activity_contact_private_detail_name = 2131296847;
	public static int et_activity_contact_private_detail_phone_number = 2131296848;
	public static int et_activity_note_private_open_content = 2131296850;
	public static int et_activity_note_private_open_title = 2131296851;
	public static int et_app_lock_password_input_pass = 2131296852;
	public static int et_app_lock_pin_input_password = 2131296853;
	/**
	 * The _plain variant sorts directly after its base name, so its value is the base plus one:
	 * 2131296861 and 2131296862. login_edt_input_password and its _plain twin follow the same rule
	 * with 2131297347 and 2131297348.
	 */
	public static int et_login_input_password = 2131296861;
	public static int et_login_input_password_plain = 2131296862;
	public static int et_note_record_title = 2131296863;
	public static int fake_btn_ok = 2131296871;
	public static int fake_crash_message = 2131296872;
	public static int fake_lock_checkbox = 2131296873;
	public static int file_btn_cancel = 2131296875;
	public static int file_btn_import = 2131296876;
	public static int file_private_textview = 2131296877;
	public static int forgot_pass = 2131296915;
	public static int gallery_grid_view = 2131296929;
	public static int gallery_image_item_loading = 2131296930;
	public static int gallery_image_pager_item_loading = 2131296931;
	public static int gallery_image_paper_count_image = 2131296932;
	public static int galleryview = 2131296933;
	public static int gv_keyboard = 2131296947;
	public static int gv_layout_main_gridview_content = 2131296948;
	public static int header = 2131296949;
	public static int help_dialog_cancle = 2131296954;
	public static int help_dialog_message = 2131296955;
	public static int help_dialog_pic = 2131296956;
	public static int help_dialog_title = 2131296957;
	public static int homepage = 2131296967;
	public static int i_menu_private_slide_show = 2131296970;
	public static int i_menu_private_sort_by_date = 2131296971;
	public static int i_menu_private_sort_by_name = 2131296972;
	public static int ib_activity_video_private_view_back = 2131296974;
	/**
	 * The value jumps by 38, from 2131296974 on the line above to 2131297012. It is the widest gap
	 * between neighbours in this part of the table.
	 */
	public static int icon = 2131297012;
	public static int icon_loge = 2131297014;
	public static int image = 2131297020;
	public static int image_btn_cancel = 2131297023;
	public static int image_btn_import = 2131297024;
	public static int image_title = 2131297026;
	public static int input_password_background = 2131297037;
	public static int ivAppIcon = 2131297052;
	/**
	 * ivAppIcon (2131297052) comes before every iv_ field because 'A' (65) sorts below '_'. The
	 * iv_activity_ fields then continue at 2131297053 to 2131297057.
	 */
	public static int iv_activity_block_notification_clear_all = 2131297053;
	public static int iv_activity_contact_private_detail_call = 2131297054;
	public static int iv_activity_contact_private_detail_sms = 2131297055;
	public static int iv_activity_image_capture_show_icon = 2131297056;
	public static int iv_activity_image_capture_show_show = 2131297057;
	public static int iv_app_lock_password_icon = 2131297061;
	public static int iv_app_lock_pattern_icon = 2131297062;
	public static int iv_app_lock_pin_icon = 2131297063;
	public static int iv_btback = 2131297067;
	public static int iv_dialog_background_app_lock_default = 2131297070;
	public static int iv_dialog_background_app_lock_from_gallery = 2131297071;
	public static int iv_fingerprint = 2131297076;
	public static int iv_icon = 2131297095;
	public static int iv_list_item_notification_block_icon = 2131297112;
	/**
	 * The unsuffixed icon and icon1 through icon5 hold 2131297114 to 2131297119. Icon n therefore
	 * equals this base plus n, for example 2131297114 + 3 = 2131297117 for icon3.
	 */
	public static int iv_notification_layout_icon = 2131297114;
	public static int iv_notification_layout_icon1 = 2131297115;
	public static int iv_notification_layout_icon2 = 2131297116;
	public static int iv_notification_layout_icon3 = 2131297117;
	public static int iv_notification_layout_icon4 = 2131297118;
	public static int iv_notification_layout_icon5 = 2131297119;
	/**
	 * The lock variants repeat the same six-name pattern one step higher, 2131297120 to
	 * 2131297125. So iv_notification_lock_layout_icon is the plain layout's icon5 plus one.
	 */
	public static int iv_notification_lock_layout_icon = 2131297120;
	public static int iv_notification_lock_layout_icon1 = 2131297121;
	public static int iv_notification_lock_layout_icon2 = 2131297122;
	public static int iv_notification_lock_layout_icon3 = 2131297123;
	public static int iv_notification_lock_layout_icon4 = 2131297124;
	public static int iv_notification_lock_layout_icon5 = 2131297125;
	public static int iv_row_calllog_private_call = 2131297127;
	public static int iv_row_calllog_private_detail_icon = 2131297128;
	public static int iv_row_calllog_private_icon = 2131297129;
	public static int iv_row_calllog_private_type_call = 2131297130;
	public static int iv_row_contact_private_call = 2131297132;
	public static int iv_row_contact_private_icon = 2131297133;
	public static int iv_row_contact_private_sms = 2131297134;
	public static int iv_row_file_private_icon = 2131297136;
	public static int iv_row_gallery_image_private_image = 2131297137;
	public static int iv_row_lock_app_icon = 2131297141;
	public static int iv_row_sms_detail_icon = 2131297145;
	public static int iv_row_sms_private_icon = 2131297146;
	public static int iv_row_statistic_icon = 2131297147;
	public static int iv_row_statistic_lock = 2131297148;
	public static int iv_row_video_private_icon = 2131297149;
	/**
	 * ivrow_ sorts after every iv_ name because 'r' (114) is above '_' (95). This gives it the
	 * highest iv value, 2131297167, far from the other gallery image field at 2131297137.
	 */
	public static int ivrow_gallery_image_private_image_mask = 2131297167;
	public static int keyboard = 2131297175;
	public static int keyboard_app_lock_pin = 2131297176;
	public static int keyboard_view = 2131297177;
	public static int language_content = 2131297191;
	public static int language_icon = 2131297192;
	public static int language_radiobutton = 2131297193;
	/**
	 * The bare name layout holds 2131297195, and the layout_ fields start at 2131297199. The three
	 * values in between are unused here.
	 */
	public static int layout = 2131297195;
	public static int layout_add = 2131297199;
	public static int layout_add2 = 2131297200;
	public static int layout_call = 2131297201;
	public static int layout_description = 2131297202;
	public static int layout_description_contact = 2131297203;
	public static int layout_edit = 2131297204;
	public static int layout_help = 2131297207;
	public static int layout_hide_icon_demo = 2131297208;
	public static int layout_root = 2131297213;
	public static int layout_sms = 2131297215;
	public static int left_button = 2131297219;
	public static int line_sep = 2131297225;
	public static int list_monitor_handle = 2131297231;
	public static int ll_activity_image_capture_show_info = 2131297238;
	public static int ll_add_edit_help_add = 2131297247;
	public static int ll_app_lock_fake_crash = 2131297249;
	public static int ll_app_lock_password = 2131297250;
	public static int ll_app_lock_pattern_background = 2131297251;
	public static int ll_app_lock_pin_background = 2131297252;
	public static int ll_banner_bms_back = 2131297253;
	public static int ll_banner_bms_notice = 2131297255;
	public static int ll_dialog_chose_background_app_lock_default = 2131297263;
	public static int ll_dialog_chose_background_app_lock_gallery = 2131297264;
	/**
	 * The ll_fragment_ fields form an unbroken run of 16 values, 2131297287 to 2131297302, in name
	 * order.
	 */
	public static int ll_fragment_lock_app_select = 2131297287;
	public static int ll_fragment_monitor_statistic = 2131297288;
	public static int ll_fragment_private_content_call_select = 2131297289;
	public static int ll_fragment_private_content_contacts_select = 2131297290;
	public static int ll_fragment_private_content_file_select = 2131297291;
	public static int ll_fragment_private_content_image_select = 2131297292;
	public static int ll_fragment_private_content_layout_backup = 2131297293;
	public static int ll_fragment_private_content_layout_file = 2131297294;
	public static int ll_fragment_private_content_layout_folder = 2131297295;
	public static int ll_fragment_private_content_layout_image = 2131297296;
	public static int ll_fragment_private_content_layout_restore = 2131297297;
	public static int ll_fragment_private_content_layout_video = 2131297298;
	public static int ll_fragment_private_content_lock_app_select = 2131297299;
	public static int ll_fragment_private_content_note_select = 2131297300;
	public static int ll_fragment_private_content_setting_select = 2131297301;
	public static int ll_fragment_private_content_sms_select = 2131297302;
	public static int ll_layout_add_edit_help = 2131297320;
	public static int ll_layout_restore_delete_cancel = 2131297321;
	public static int ll_private_button = 2131297327;
	public static int ll_row_contact_private_call_sms = 2131297328;
	public static int ll_surface_view_container = 2131297331;
	public static int lock_app_item_checkbox = 2131297339;
	public static int lock_app_name = 2131297340;
	/**
	 * lock_height, lock_view and lock_width take 2131297341 to 2131297343. The order is
	 * alphabetical (h, v, w), not grouped by meaning, so width is not next to height in value.
	 */
	public static int lock_height = 2131297341;
	public static int lock_view = 2131297342;
	public static int lock_width = 2131297343;
	public static int lockapp_private_textview = 2131297344;
	public static int login_count_pass = 2131297346;
	public static int login_edt_input_password = 2131297347;
	public static int login_edt_input_password_plain = 2131297348;
	public static int login_item_largephoto = 2131297349;
	public static int login_ok = 2131297350;
	public static int login_password_number = 2131297351;
	public static int login_record_detail_layout = 2131297352;
	public static int login_title = 2131297353;
	public static int login_tv_input_password = 2131297354;
	public static int logopic = 2131297356;
	public static int lv_activity_data_import_content = 2131297362;
	public static int lv_activity_lock_app_select_list_app = 2131297364;
	public static int lv_file = 2131297367;
	public static int lv_layout_main_listview_content = 2131297369;
	/**
	 * The seventeen message_ fields hold the consecutive values 2131297411 to 2131297427. Within
	 * them, the _checkbox, _content and _header names stay in ASCII order.
	 */
	public static int message_chat_checkbox = 2131297411;
	public static int message_chat_content = 2131297412;
	public static int message_chat_header_date_time = 2131297413;
	public static int message_chat_header_date_time_layout = 2131297414;
	public static int message_chat_icon_status = 2131297415;
	public static int message_chat_layout = 2131297416;
	public static int message_chat_message_layout = 2131297417;
	public static int message_chat_send_icon_status = 2131297418;
	public static int message_chat_sending_icon_status = 2131297419;
	public static int message_chat_sending_status = 2131297420;
	public static int message_chat_state_layout = 2131297421;
	public static int message_chat_time = 2131297422;
	public static int message_chat_time_checkbox = 2131297423;
	public static int message_chat_txt_status = 2131297424;
	public static int message_line_sep = 2131297425;
	public static int message_listview = 2131297426;
	public static int message_num_count = 2131297427;
	/**
	 * The monitor_content_ names mirror the private_content_ names further down but hold different
	 * values. For example, 2131297436 is not 2131297597, so code matching one login button value
	 * never matches the other.
	 */
	public static int monitor_content_forgotpass_button = 2131297434;
	public static int monitor_content_layout_login = 2131297435;
	public static int monitor_content_login_button = 2131297436;
	public static int monitor_content_login_edittext = 2131297437;
	public static int monitor_layout_monitor = 2131297438;
	public static int name = 2131297478;
	public static int name_edt = 2131297479;
	public static int note_btn_cancel = 2131297500;
	public static int note_btn_import = 2131297501;
	public static int note_private_grid_view = 2131297502;
	public static int note_private_header = 2131297503;
	public static int note_private_textview = 2131297504;
	public static int note_record_image = 2131297505;
	public static int note_record_time = 2131297506;
	public static int note_record_title = 2131297507;
	public static int notification_image = 2131297512;
	public static int notification_time = 2131297515;
	public static int notification_title = 2131297516;
	public static int ntf_main = 2131297519;
	public static int padding_textview = 2131297559;
	public static int pager = 2131297560;
	public static int picture = 2131297579;
	public static int picture_video_private_textview = 2131297580;
	public static int private_content_forgotpass_button = 2131297594;
	public static int private_content_layout = 2131297595;
	public static int private_content_layout_login = 2131297596;
	public static int private_content_login_button = 2131297597;
	public static int private_content_login_edittext = 2131297598;
	public static int private_content_menu_layout = 2131297599;
	/**
	 * progress_count_ through progress_horizen_title hold eight consecutive values, 2131297605 to
	 * 2131297612. progressbar_circle follows at 2131297615, and it sorts after them because 'b'
	 * (98) is above '_'.
	 */
	public static int progress_count_horizen_progressbar = 2131297605;
	public static int progress_file_horizen_progressbar = 2131297606;
	public static int progress_horizen_currentfile = 2131297607;
	public static int progress_horizen_percent = 2131297608;
	public static int progress_horizen_percent_number = 2131297609;
	public static int progress_horizen_percent_total = 2131297610;
	public static int progress_horizen_progressbar = 2131297611;
	public static int progress_horizen_title = 2131297612;
	public static int progressbar_circle = 2131297615;
	/**
	 * The six ptr_id_ fields fill 2131297618 to 2131297623 without a gap.
	 */
	public static int ptr_id_header = 2131297618;
	public static int ptr_id_image = 2131297619;
	public static int ptr_id_last_updated = 2131297620;
	public static int ptr_id_spinner = 2131297621;
	public static int ptr_id_text = 2131297622;
	public static int ptr_id_textwrapper = 2131297623;
	public static int pv_app_lock_pattern_board = 2131297632;
	/**
	 * The six rb_ fields take 2131297641 to 2131297646. The _default_from_gallery name sorts right
	 * after _default as its longer extension, one value higher.
	 */
	public static int rb_activity_backup_private_backup_card = 2131297641;
	public static int rb_activity_backup_private_backup_server = 2131297642;
	public static int rb_activity_restore_private_restore_sd = 2131297643;
	public static int rb_activity_restore_private_restore_server = 2131297644;
	public static int rb_dialog_chose_background_app_lock_default = 2131297645;
	public static int rb_dialog_chose_background_app_lock_default_from_gallery = 2131297646;
	public static int right_button = 2131297683;
	public static int rl_activity_contact_private_detail_call_sms = 2131297688;
	public static int rl_back = 2131297693;
	public static int rl_fragment_private_content_layout_backup_restore = 2131297698;
	public static int rl_fragment_private_content_layout_file_folder = 2131297699;
	public static int rl_fragment_private_content_layout_image_video = 2131297700;
	public static int rl_gallery_image_selection_title = 2131297703;
	public static int rl_input_password_background = 2131297705;
	public static int rl_list_item_notification_block = 2131297735;
	public static int rl_list_item_notification_block_icon = 2131297736;
	public static int rl_name_edt = 2131297741;
	public static int rl_row_sms_detail_chat_header = 2131297742;
	public static int rl_row_statistic_header = 2131297743;
	public static int rl_title_bar_info = 2131297750;
	public static int rl_tool_tip_main = 2131297751;
	public static int row_calllog_avatar = 2131297759;
	public static int row_calllog_call_image = 2131297760;
	public static int row_calllog_date = 2131297761;
	public static int row_calllog_image = 2131297762;
	public static int row_calllog_number = 2131297763;
	public static int send_sms_dualsim_image = 2131297832;
	public static int send_sms_dualsim_listview = 2131297833;
	public static int send_sms_dualsim_title = 2131297834;
	public static int setting_custom_notify_btn_cancle = 2131297837;
	public static int setting_custom_notify_btnok = 2131297838;
	public static int setting_custom_notify_edittext = 2131297839;
	public static int setting_private_textview = 2131297840;
	public static int sms_input = 2131297860;
	public static int sms_private_textview = 2131297861;
	public static int square = 2131297877;
	public static int surface_view_container = 2131297907;
	public static int talk_sms_send = 2131297924;
	public static int textView_enterkeysetup = 2131297943;
	public static int textmiddle = 2131297963;
	public static int textup = 2131297966;
	public static int thumbnail = 2131297979;
	public static int time = 2131297981;
	public static int title = 2131297987;
	public static int tooltip_message = 2131297994;
	public static int tooltip_ok = 2131297995;
	public static int toptext = 2131297999;
	/**
	 * tvTitle and tvWrongPassAttemp sort before every tv_ field because uppercase letters fall
	 * below '_'. tvWrongPassAttemp (2131298017) and tv_wrong_pass_attemp (2131298249) are separate
	 * fields, and changing one does not affect the other.
	 */
	public static int tvTitle = 2131298016;
	public static int tvWrongPassAttemp = 2131298017;
	public static int tv_activity_data_import_empty = 2131298029;
	public static int tv_activity_iamge_capture_show_content = 2131298031;
	public static int tv_activity_iamge_capture_show_content_time = 2131298032;
	public static int tv_app_lock_fake_crash_message = 2131298056;
	public static int tv_app_lock_password_login = 2131298057;
	public static int tv_app_lock_pattern_note = 2131298058;
	public static int tv_app_lock_pin_login = 2131298059;
	public static int tv_backButton = 2131298060;
	public static int tv_current_file = 2131298072;
	public static int tv_date = 2131298073;
	/**
	 * The six tv_fragment_private_content_layout_ fields use the same suffix order as the ll_
	 * fields at 2131297293 to 2131297298. Each is exactly 805 higher than its ll_ counterpart, for
	 * example 2131298098 − 2131297293 = 805 for backup.
	 */
	public static int tv_fragment_private_content_layout_backup = 2131298098;
	public static int tv_fragment_private_content_layout_file = 2131298099;
	public static int tv_fragment_private_content_layout_folder = 2131298100;
	public static int tv_fragment_private_content_layout_image = 2131298101;
	public static int tv_fragment_private_content_layout_restore = 2131298102;
	public static int tv_fragment_private_content_layout_video = 2131298103;
	public static int tv_item_list_setting_content = 2131298117;
	public static int tv_line_sep = 2131298150;
	public static int tv_list_item_notification_block_content = 2131298151;
	public static int tv_list_item_notification_block_time = 2131298152;
	public static int tv_list_item_notification_block_title = 2131298153;
	public static int tv_list_item_notification_time2 = 2131298156;
	public static int tv_login_count_pass = 2131298161;
	public static int tv_login_ok = 2131298162;
	public static int tv_main_title = 2131298163;
	public static int tv_notification_layout_count = 2131298166;
	public static int tv_notification_layout_more = 2131298167;
	public static int tv_notification_layout_view1 = 2131298168;
	public static int tv_notification_layout_view2 = 2131298169;
	/**
	 * The name ends in a bare underscore, so as a prefix of the _count and _more names it sorts
	 * first and holds the lowest value of the lock group, 2131298170.
	 */
	public static int tv_notification_lock_layout_ = 2131298170;
	public static int tv_notification_lock_layout_count = 2131298171;
	public static int tv_notification_lock_layout_more = 2131298172;
	public static int tv_notification_lock_layout_view2 = 2131298173;
	public static int tv_row_calllog_private_detail_date = 2131298184;
	public static int tv_row_calllog_private_detail_duration = 2131298185;
	public static int tv_row_calllog_private_number = 2131298186;
	public static int tv_row_calllog_private_time = 2131298187;
	public static int tv_row_contact_private_name = 2131298190;
	public static int tv_row_contact_private_number = 2131298191;
	public static int tv_row_file_private_file_name = 2131298193;
	public static int tv_row_file_private_file_size = 2131298194;
	public static int tv_row_lock_app_fake_crash = 2131298197;
	public static int tv_row_lock_app_name = 2131298198;
	public static int tv_row_note_private_content = 2131298202;
	public static int tv_row_note_private_title = 2131298203;
	public static int tv_row_sms_detail_chat_header = 2131298208;
	public static int tv_row_sms_detail_content = 2131298209;
	public static int tv_row_sms_private_content = 2131298210;
	public static int tv_row_sms_private_number = 2131298211;
	public static int tv_row_sms_private_time = 2131298212;
	/**
	 * The value order follows spelling, not meaning. start_time (2131298215) is two above end_time
	 * (2131298213) because 'e' sorts before 's', and package_name sits between them.
	 */
	public static int tv_row_statistic_end_time = 2131298213;
	public static int tv_row_statistic_package_name = 2131298214;
	public static int tv_row_statistic_start_time = 2131298215;
	public static int tv_row_statistic_time_use = 2131298216;
	public static int tv_row_video_private_duration = 2131298217;
	public static int tv_row_video_private_name = 2131298218;
	public static int tv_row_video_private_size = 2131298219;
	public static int tv_title = 2131298228;
	/**
	 * Holds 2131298249, one below type_data. Together with its neighbours it shows that any field
	 * added later in name order must take a value that keeps the strict rise.
	 */
	public static int tv_wrong_pass_attemp = 2131298249;
	public static int type_data = 2131298250;
	/**
	 * The cancel and import pairs (image_btn_, note_btn_, file_btn_ and these) each put cancel
	 * exactly one below import, because 'c' sorts before 'i'. Here that gives 2131298270 and
	 * 2131298271.
	 */
	public static int video_btn_cancel = 2131298270;
	public static int video_btn_import = 2131298271;
	public static int video_display_icon = 2131298272;
	/**
	 * Largest value in the table. Being an int, it has 2147483647 − 2131298291 = 16185356 of
	 * headroom, so adding more than that to it overflows to a negative number.
	 */
	public static int vv_activity_video_private_view_content = 2131298291;
}
