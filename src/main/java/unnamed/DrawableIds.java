/*
 * Maps drawable names to integer ids through public static int fields that callers read directly.
 * Most ids are fixed literals. The final group instead copies its values from R.drawable when the
 * class is initialized, so those values follow the build and the literals do not. The literal list
 * is sorted by name, and its values strictly increase from 2131230809 to 2131231421, so a value
 * out of step with its neighbours marks a misplaced or stale entry.
 */
package unnamed;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly and
 * serves only as a namespace. No field is final, so any code can overwrite an id at run time and
 * every later reader sees the new value. For the same reason no field is a constant expression, so
 * none can be used as a case label in a switch statement.
 */
public abstract class DrawableIds {
    /**
     * The six add_contact_ entries take the consecutive values 2131230809 to 2131230814, and the
     * next entry jumps by 22 to 2131230836, so an id cannot be derived from a neighbour by a fixed
     * offset.
     */
    public static int add_contact_bg = 2131230809;
    public static int add_contact_calllog = 2131230810;
    public static int add_contact_danhba = 2131230811;
    public static int add_contact_newnumber = 2131230812;
    public static int add_contact_press = 2131230813;
    public static int add_contact_smslog = 2131230814;
    public static int app_dialog_corners_bg = 2131230836;
    public static int auto_protect_layout = 2131230837;
    /**
     * b_sort_safe_box sorts before backup because the underscore comes before every lowercase
     * letter in character order. The same rule places f_apkfile_icon before fake_crash and the ic_
     * names before the icon_ names.
     */
    public static int b_sort_safe_box = 2131230843;
    public static int backup = 2131230847;
    public static int bg_app_lock_status = 2131230862;
    public static int bg_dialog_res_21 = 2131230888;
    public static int bg_safe_box_app_lock_title = 2131230901;
    public static int bg_safe_box_backup_backup_title = 2131230902;
    public static int bg_safe_box_backup_restore_title = 2131230903;
    public static int bg_safe_box_call_log_title = 2131230904;
    public static int bg_safe_box_contact_title = 2131230905;
    public static int bg_safe_box_file_folder_title = 2131230906;
    public static int bg_safe_box_file_title = 2131230907;
    public static int bg_safe_box_folder_title = 2131230908;
    public static int bg_safe_box_image_video_title = 2131230909;
    public static int bg_safe_box_note_title = 2131230910;
    public static int bg_safe_box_setting_title = 2131230911;
    public static int bg_safe_box_sms_title = 2131230912;
    public static int bg_safe_box_video_title = 2131230913;
    public static int bkav_avatar = 2131230916;
    public static int blacklistbutton = 2131230920;
    public static int blacklistbutton3 = 2131230921;
    public static int bpb_favicon = 2131230924;
    public static int bpb_favicon2 = 2131230925;
    public static int bsblogo = 2131230926;
    /**
     * The eight btn_check_ variants hold consecutive ids 2131230929 through 2131230936, and each
     * state variant is a separate id.
     */
    public static int btn_check_disable_notransparent = 2131230929;
    public static int btn_check_off_holo_light = 2131230930;
    public static int btn_check_off_pressed_holo_light = 2131230931;
    public static int btn_check_on = 2131230932;
    public static int btn_check_on_disable = 2131230933;
    public static int btn_check_on_holo_light = 2131230934;
    public static int btn_check_on_notransparent = 2131230935;
    public static int btn_check_on_pressed_holo_light = 2131230936;
    public static int btn_gallery_check = 2131230941;
    /**
     * Each normal button_ id sits right before its _focus counterpart, for example button_order at
     * 2131230955 and button_order_focus at 2131230956, because a name sorts before any longer name
     * that extends it.
     */
    public static int button_cancel = 2131230949;
    public static int button_cancel_focus = 2131230950;
    public static int button_ok = 2131230952;
    public static int button_ok_disable = 2131230953;
    public static int button_ok_focus = 2131230954;
    public static int button_order = 2131230955;
    public static int button_order_focus = 2131230956;
    public static int button_register = 2131230957;
    public static int button_register_focus = 2131230958;
    public static int button_send = 2131230959;
    public static int button_send_focus = 2131230960;
    public static int button_sort_2 = 2131230961;
    public static int buy_requestion = 2131230963;
    public static int buy_requestion_big = 2131230964;
    public static int checked_selector = 2131230980;
    public static int closebut = 2131230986;
    public static int color_message_item = 2131230988;
    /**
     * Each contact_ id is followed by its _2015 twin at the next value, so 2131231008 and
     * 2131231009 form the call pair and 2131231010 and 2131231011 form the sms pair.
     */
    public static int contact_call = 2131231008;
    public static int contact_call_2015 = 2131231009;
    public static int contact_sms = 2131231010;
    public static int contact_sms_2015 = 2131231011;
    public static int custom_edittext = 2131231014;
    public static int dialog_full_holo_dark = 2131231026;
    public static int dismiss_notify = 2131231033;
    public static int empty_photo = 2131231039;
    /**
     * The ten f_ file-type icons run consecutively from 2131231041 to 2131231050, so each one
     * differs from f_apkfile_icon by its position in the block; for example, f_pdf_icon is fifth,
     * at 2131231041 + 4 = 2131231045.
     */
    public static int f_apkfile_icon = 2131231041;
    public static int f_excelfile_icon = 2131231042;
    public static int f_imagefile_icon = 2131231043;
    public static int f_musicfile_icon = 2131231044;
    public static int f_pdf_icon = 2131231045;
    public static int f_pptfile_icon = 2131231046;
    public static int f_textfile_icon = 2131231047;
    public static int f_videofile_icon = 2131231048;
    public static int f_wordfile_icon = 2131231049;
    public static int f_zipfile_icon = 2131231050;
    public static int fake_crash = 2131231051;
    public static int file = 2131231053;
    public static int file_icon = 2131231054;
    public static int file_listview_divider = 2131231055;
    public static int folder = 2131231059;
    public static int foler_icon = 2131231060;
    public static int gallery_video_item = 2131231064;
    public static int glass = 2131231067;
    public static int gssdm_tab_close = 2131231071;
    public static int gssdm_tab_open = 2131231072;
    /**
     * The ic_ block spans 2131231081 to 2131231115 with gaps; for example, no field here holds
     * 2131231087, the value between ic_fp_40px and ic_lockpattern_dark.
     */
    public static int ic_blacklistbutton = 2131231081;
    public static int ic_fp_40px = 2131231086;
    public static int ic_lockpattern_dark = 2131231088;
    public static int ic_message_delivery = 2131231092;
    /**
     * ic_message_send_fail comes before ic_message_sending, at 2131231093 against 2131231094,
     * because the underscore after send sorts before the letter i.
     */
    public static int ic_message_send_fail = 2131231093;
    public static int ic_message_sending = 2131231094;
    public static int ic_missed_call = 2131231095;
    public static int ic_monitor_diary = 2131231096;
    public static int ic_monitor_lock_app = 2131231097;
    public static int ic_notifications_block_notify = 2131231102;
    public static int ic_open_app = 2131231105;
    public static int ic_outgoing_call = 2131231106;
    public static int ic_password = 2131231107;
    public static int ic_pin = 2131231108;
    public static int ic_sms = 2131231111;
    public static int ic_tab_spam = 2131231113;
    public static int ic_tab_spam_gray = 2131231114;
    public static int ic_updatebutton = 2131231115;
    public static int icon_arrow = 2131231117;
    public static int icon_back_2015 = 2131231118;
    public static int ics_error = 2131231131;
    public static int image_tab_2015 = 2131231133;
    public static int indicator_fake_lock_disable = 2131231137;
    public static int indicator_fake_lock_enable5 = 2131231138;
    public static int input_normal = 2131231140;
    /**
     * The nine installation_step entries, the bare name and then suffixes b through i, run
     * consecutively from 2131231142 to 2131231150. So installation_step + 3 equals
     * installation_stepd at 2131231145, but that arithmetic holds only while the block stays
     * unbroken.
     */
    public static int installation_step = 2131231142;
    public static int installation_stepb = 2131231143;
    public static int installation_stepc = 2131231144;
    public static int installation_stepd = 2131231145;
    public static int installation_stepe = 2131231146;
    public static int installation_stepf = 2131231147;
    public static int installation_stepg = 2131231148;
    public static int installation_steph = 2131231149;
    public static int installation_stepi = 2131231150;
    /**
     * The four item_ ids run from 2131231151 to 2131231154, and the keyboard_ run resumes at
     * 2131231157, so no field here holds 2131231155 or 2131231156.
     */
    public static int item_add = 2131231151;
    public static int item_edit = 2131231152;
    public static int item_help = 2131231153;
    public static int item_selector = 2131231154;
    public static int keyboard_back = 2131231157;
    public static int keyboard_delete = 2131231158;
    public static int keyboard_normal = 2131231159;
    public static int keyboard_press = 2131231160;
    public static int keyboard_selector = 2131231161;
    public static int layout_tool_bar = 2131231163;
    public static int line1 = 2131231168;
    public static int list_icon_picture = 2131231169;
    public static int list_icon_video = 2131231170;
    public static int lock_app = 2131231171;
    public static int lock_app_list_divider = 2131231172;
    public static int lock_app_tab_2015 = 2131231173;
    /**
     * log follows the lock_app_ names because c sorts before g, and it takes the next value,
     * 2131231174.
     */
    public static int log = 2131231174;
    /**
     * media_default jumps 23 past log, from 2131231174 to 2131231197.
     */
    public static int media_default = 2131231197;
    public static int message_button_call = 2131231198;
    public static int message_tab_2015 = 2131231199;
    public static int messenger_back_button = 2131231200;
    public static int messenger_send = 2131231201;
    public static int messenger_send_selector = 2131231202;
    public static int monitor_schedule = 2131231203;
    public static int note_item_click = 2131231216;
    public static int note_item_normal = 2131231217;
    public static int note_item_selector = 2131231218;
    public static int note_record = 2131231219;
    public static int note_tab = 2131231220;
    public static int open_lock_app = 2131231234;
    /**
     * person is 2131231235, and personN is 2131231235 + N for N from 1 to 7; for example, person4
     * is 2131231239.
     */
    public static int person = 2131231235;
    public static int person1 = 2131231236;
    public static int person2 = 2131231237;
    public static int person3 = 2131231238;
    public static int person4 = 2131231239;
    public static int person5 = 2131231240;
    public static int person6 = 2131231241;
    public static int person7 = 2131231242;
    public static int preference_checkbox_selector = 2131231243;
    public static int preference_selector = 2131231244;
    public static int progress_dialog_style = 2131231256;
    public static int ptr_pulltorefresh_arrow = 2131231258;
    public static int radio_noselect = 2131231262;
    /**
     * radio_off comes before radio_on, at 2131231263 and 2131231264, because f sorts before n.
     */
    public static int radio_off = 2131231263;
    public static int radio_on = 2131231264;
    public static int radio_select = 2131231265;
    public static int radio_selector = 2131231266;
    public static int restore = 2131231270;
    public static int ripple = 2131231272;
    public static int robot = 2131231273;
    /**
     * The row_message_in pair comes before the out pair because i sorts before o, so the four ids
     * run 2131231275 to 2131231278 in that order.
     */
    public static int row_message_in = 2131231275;
    public static int row_message_in_focus = 2131231276;
    public static int row_message_out = 2131231277;
    public static int row_message_out_focus = 2131231278;
    /**
     * The safebox_ entries fill 2131231279 to 2131231327 except 2131231317, 2131231321 and
     * 2131231322, which no field here holds. Those gaps fall just before safebox_image and
     * safebox_setting.
     */
    public static int safebox_app_lock = 2131231279;
    public static int safebox_arrow_back = 2131231280;
    public static int safebox_arrow_down = 2131231281;
    public static int safebox_arrow_left = 2131231282;
    public static int safebox_background_selector = 2131231283;
    public static int safebox_backup = 2131231284;
    public static int safebox_backup_backup = 2131231285;
    public static int safebox_backup_restore = 2131231286;
    public static int safebox_bg_dialog_res = 2131231287;
    public static int safebox_btn_add_selector = 2131231288;
    public static int safebox_btn_blue = 2131231289;
    public static int safebox_btn_blue_select = 2131231290;
    public static int safebox_btn_blue_selector = 2131231291;
    public static int safebox_btn_cam_selector = 2131231292;
    public static int safebox_btn_transparent_holo_translucent = 2131231293;
    public static int safebox_button_cam = 2131231294;
    public static int safebox_button_cam_select = 2131231295;
    public static int safebox_button_delete_focus = 2131231296;
    public static int safebox_button_delete_normal = 2131231297;
    public static int safebox_buttonselector = 2131231298;
    public static int safebox_call = 2131231299;
    public static int safebox_call_tab_2015 = 2131231300;
    public static int safebox_chat_left_bg = 2131231301;
    public static int safebox_chat_right_bg = 2131231302;
    public static int safebox_checked_selector = 2131231303;
    public static int safebox_contact_tab_2015 = 2131231304;
    public static int safebox_contacts = 2131231305;
    public static int safebox_empty_photo = 2131231306;
    public static int safebox_file = 2131231307;
    public static int safebox_file_private = 2131231308;
    public static int safebox_folder_private = 2131231309;
    public static int safebox_gradient_bg_hover = 2131231310;
    public static int safebox_home = 2131231311;
    public static int safebox_ic_blacklistbutton = 2131231312;
    public static int safebox_ic_call_log_list_incoming_call = 2131231313;
    public static int safebox_ic_call_log_list_missed_call = 2131231314;
    public static int safebox_ic_call_log_list_outgoing_call = 2131231315;
    public static int safebox_ic_incoming_call = 2131231316;
    public static int safebox_image = 2131231318;
    public static int safebox_image_video = 2131231319;
    public static int safebox_note = 2131231320;
    public static int safebox_setting = 2131231323;
    public static int safebox_sms = 2131231324;
    public static int safebox_tab = 2131231325;
    public static int safebox_tab_open = 2131231326;
    public static int safebox_video = 2131231327;
    /**
     * settings_2015 follows the safebox_ block because a sorts before e, and its value 2131231362
     * is 35 past safebox_video at 2131231327.
     */
    public static int settings_2015 = 2131231362;
    public static int sms_inbox = 2131231371;
    public static int sms_outbox = 2131231372;
    public static int sort_2 = 2131231377;
    public static int tab_title_shadow_color = 2131231383;
    public static int text_grey_corners_bg = 2131231391;
    /**
     * The tool_bar_ names come before the toolbar_ names because the underscore sorts before b. So
     * the two spellings form separate runs, 2131231395 to 2131231399 and 2131231400 to 2131231406.
     */
    public static int tool_bar_add = 2131231395;
    public static int tool_bar_add_focus = 2131231396;
    public static int tool_bar_edit = 2131231397;
    public static int tool_bar_edit_focus = 2131231398;
    public static int tool_bar_help_focus = 2131231399;
    public static int toolbar_add = 2131231400;
    public static int toolbar_add_2015 = 2131231401;
    public static int toolbar_edit = 2131231402;
    public static int toolbar_edit_2015 = 2131231403;
    public static int toolbar_help = 2131231404;
    public static int toolbar_help_2015 = 2131231405;
    public static int toolbar_help_white_2015 = 2131231406;
    public static int unknown = 2131231410;
    /**
     * x_button ends the literal list with its highest value, 2131231421. A new literal whose name
     * sorts after it needs a larger value to keep the list ascending.
     */
    public static int x_button = 2131231421;
    // Ids the code names that the list above lacks, read from the generated R by name.
    public static int ban_quyen_sony = R.drawable.ban_quyen_sony;
    public static int ic_notify_small = R.drawable.ic_notify_small;
    public static int ic_security_warning = R.drawable.ic_security_warning;
    public static int icon_bms_notify = R.drawable.icon_bms_notify;
    /**
     * The security_ names form three families of three, and each family has _icon, _notify and
     * _notify_big forms read from R separately.
     */
    public static int security_canhbao_icon = R.drawable.security_canhbao_icon;
    public static int security_canhbao_notify = R.drawable.security_canhbao_notify;
    public static int security_canhbao_notify_big = R.drawable.security_canhbao_notify_big;
    public static int security_khuyencao_icon = R.drawable.security_khuyencao_icon;
    public static int security_khuyencao_notify = R.drawable.security_khuyencao_notify;
    public static int security_khuyencao_notify_big = R.drawable.security_khuyencao_notify_big;
    public static int security_thongbao_icon = R.drawable.security_thongbao_icon;
    public static int security_thongbao_notify = R.drawable.security_thongbao_notify;
    public static int security_thongbao_notify_big = R.drawable.security_thongbao_notify_big;
}
