/*
 * Holds 376 named int values as public static fields of an abstract class with no methods, read by
 * other code as ViewIds3.name. The values rise strictly from the first field to the last, from
 * 2131296259 to 2131298268, but with gaps, and fields sharing a name prefix mostly sit in runs of
 * consecutive values. None of the fields is final, so any code can reassign one at run time and
 * every later read sees the new value.
 */
package unnamed;

/**
 * Abstract and holding only static state, so access goes through the class name. Because no field
 * is final, javac does not inline these values into callers, so each use is a real field read. For
 * the same reason they cannot be case labels in a switch, which needs constant expressions, so
 * code branching on them has to compare with == instead.
 */
public abstract class ViewIds3  {
/**
 * The lowest value in the table; 2131296261 is skipped before the next field but one, so
 * neighbouring fields do not always differ by one.
 */
public static int ButtonNext1=2131296259;
public static int ButtonNext3=2131296260;
public static int CongratuationOkButton=2131296262;
public static int EditText02=2131296263;
public static int EditText03=2131296264;
public static int EditText04=2131296265;
public static int EditText05=2131296266;
public static int Main_layout=2131296271;
public static int TextView07=2131296281;
public static int TextView08=2131296282;
public static int access_monitor_textview=2131296289;
public static int account_phone_textview=2131296323;
public static int account_setting=2131296324;
public static int account_setting_scroll_view=2131296325;
public static int accountit=2131296326;
public static int accountnametext=2131296327;
public static int accountpasstext=2131296328;
public static int accountrepasstext=2131296329;
public static int ad_banner=2131296356;
public static int ad_image=2131296357;
public static int address_edittext=2131296371;
public static int address_info_textview=2131296372;
public static int address_text=2131296373;
public static int alert_message_layout=2131296378;
public static int anchor_edittext=2131296385;
public static int b_activity_enter_password_forgot=2131296410;
public static int b_activity_enter_password_login=2131296411;
public static int b_dialog_security_center_info_button_ok_ll_ok=2131296451;
public static int b_welcome_continue=2131296489;
public static int bt_cancel=2131296541;
public static int bt_giahan_cancel=2131296543;
public static int bt_giahan_ok=2131296544;
public static int bt_ok=2131296545;
public static int bt_stop_verify=2131296547;
public static int btalk_invite=2131296548;
public static int btalk_status=2131296549;
public static int button_cancel=2131296567;
public static int button_enterkeysetup=2131296569;
public static int button_forget_pass=2131296570;
public static int button_forgot=2131296571;
public static int button_getnumber=2131296572;
public static int button_login=2131296573;
public static int button_ok=2131296575;
public static int button_skip=2131296577;
public static int button_try=2131296579;
public static int button_update=2131296580;
public static int cancel_button=2131296594;
public static int change_pass_button=2131296657;
public static int check_again=2131296660;
public static int checkbox_email=2131296666;
public static int checkbox_phone=2131296669;
public static int conflict_notify=2131296697;
public static int customer_info_layout=2131296730;
public static int datmua=2131296736;
public static int dayleftTExtview=2131296738;
public static int details=2131296755;
/**
 * The ed_ and editText_ fields together take fifteen unbroken values, 2131296806 to 2131296820, so
 * within this block each value is the previous one plus one. Since all values in the table are
 * distinct while unassigned, a value read back maps to at most one field, which holds only as long
 * as no field is reassigned to another's value.
 */
public static int ed_address_error=2131296806;
public static int ed_fullname_error=2131296807;
public static int ed_name=2131296808;
public static int ed_phone=2131296809;
public static int ed_phonenumber_error=2131296810;
public static int editText_2phoneNumber=2131296811;
public static int editText_address=2131296812;
public static int editText_email=2131296813;
public static int editText_key1=2131296814;
public static int editText_key2=2131296815;
public static int editText_key3=2131296816;
public static int editText_name=2131296817;
public static int editText_number=2131296818;
public static int editText_pass=2131296819;
public static int editText_phone=2131296820;
public static int edittext_new_pass=2131296830;
public static int edittext_new_pass_again=2131296831;
public static int edittext_old_pass=2131296832;
public static int email_info_textview=2131296834;
public static int email_scroll_view=2131296835;
public static int email_setting_scroll_view=2131296836;
public static int et_activity_enter_password_pass=2131296849;
public static int et_get_phone_number_verify_otp=2131296859;
public static int firewall_config_textview=2131296883;
/**
 * The fifteen fl_layout_ fields occupy the unbroken run 2131296892 to 2131296906, one per name in
 * the order listed. Adding a field inside this run with a value already in use would give two
 * names the same value and break the strictly rising order the table otherwise shows.
 */
public static int fl_layout_access_moniter_fragment=2131296892;
public static int fl_layout_anti_theft_fragment=2131296893;
public static int fl_layout_backup_fragment=2131296894;
public static int fl_layout_clean_fragment=2131296895;
public static int fl_layout_disturb_block_fragment=2131296896;
public static int fl_layout_firewall_fragment=2131296897;
public static int fl_layout_license_fragment=2131296898;
public static int fl_layout_monitor_fragment=2131296899;
public static int fl_layout_privacy_fragment=2131296900;
public static int fl_layout_private_content_fragment=2131296901;
public static int fl_layout_private_fragment=2131296902;
public static int fl_layout_scan_fragment=2131296903;
public static int fl_layout_setting_fragment=2131296904;
public static int fl_layout_spam_call_fragment=2131296905;
public static int fl_layout_spam_fragment=2131296906;
public static int footer=2131296911;
public static int footer_content=2131296912;
public static int footer_tit=2131296913;
public static int fpt_integrate_title=2131296921;
public static int fpt_option_upgrade=2131296922;
public static int fullname_edittext=2131296926;
public static int fullname_text=2131296927;
public static int getnum_checking_textview=2131296934;
public static int getnumber2=2131296935;
public static int help_2phoneNumber=2131296952;
public static int help_textview=2131296958;
public static int homepage=2131296967;
public static int ib_access_monitor=2131296973;
public static int ib_firewall_config=2131296977;
/**
 * The ib_layout_ fields form the longest run in the table: 34 consecutive values from 2131296978
 * to 2131297011, crossing 2131296999 to 2131297000 at ib_layout_private_help. Not every group in
 * the run has the same suffixes; some carry back, help and up, others only back and up.
 */
public static int ib_layout_anti_theft_back=2131296978;
public static int ib_layout_anti_theft_help=2131296979;
public static int ib_layout_anti_theft_up=2131296980;
public static int ib_layout_backup_back=2131296981;
public static int ib_layout_backup_help=2131296982;
public static int ib_layout_backup_up=2131296983;
public static int ib_layout_clean_back=2131296984;
public static int ib_layout_clean_up=2131296985;
public static int ib_layout_disturb_block_back=2131296986;
public static int ib_layout_disturb_block_help=2131296987;
public static int ib_layout_disturb_block_up=2131296988;
public static int ib_layout_firewall_back=2131296989;
public static int ib_layout_firewall_up=2131296990;
public static int ib_layout_license_back=2131296991;
public static int ib_layout_license_up=2131296992;
public static int ib_layout_monitor_back=2131296993;
public static int ib_layout_monitor_up=2131296994;
public static int ib_layout_privacy_back=2131296995;
public static int ib_layout_privacy_up=2131296996;
public static int ib_layout_private_back=2131296997;
public static int ib_layout_private_content_back=2131296998;
public static int ib_layout_private_content_up=2131296999;
public static int ib_layout_private_help=2131297000;
public static int ib_layout_private_up=2131297001;
public static int ib_layout_scan_back=2131297002;
public static int ib_layout_scan_up=2131297003;
public static int ib_layout_setting_back=2131297004;
public static int ib_layout_setting_up=2131297005;
public static int ib_layout_spam_back=2131297006;
public static int ib_layout_spam_call_back=2131297007;
public static int ib_layout_spam_call_help=2131297008;
public static int ib_layout_spam_call_up=2131297009;
public static int ib_layout_spam_help=2131297010;
public static int ib_layout_spam_up=2131297011;
public static int image=2131297020;
public static int image_sony=2131297025;
public static int info_content=2131297031;
public static int info_subject=2131297035;
public static int info_title=2131297036;
public static int install_button=2131297038;
public static int iv_control_command=2131297069;
public static int iv_dialog_security_center_info_icon=2131297075;
public static int iv_fragment_setting_change_email=2131297085;
public static int iv_fragment_setting_change_password=2131297086;
public static int iv_fragment_setting_change_phone_account=2131297087;
public static int iv_fragment_setting_change_phone_second=2131297088;
public static int iv_history_command=2131297094;
/**
 * The sixteen iv_layout_ fields run without a gap from 2131297096 to 2131297111, directly after
 * iv_layout_anti_theft_fingerprint's neighbour at 2131297094 with one value skipped between them.
 */
public static int iv_layout_anti_theft_fingerprint=2131297096;
public static int iv_layout_anti_theft_label=2131297097;
public static int iv_layout_backup_label=2131297098;
public static int iv_layout_clean_label=2131297099;
public static int iv_layout_disturb_block_label=2131297100;
public static int iv_layout_firewall_label=2131297101;
public static int iv_layout_license_label=2131297102;
public static int iv_layout_monitor_label=2131297103;
public static int iv_layout_privacy_label=2131297104;
public static int iv_layout_private_content_fingerprint=2131297105;
public static int iv_layout_private_content_label=2131297106;
public static int iv_layout_private_label=2131297107;
public static int iv_layout_scan_antivirus_label=2131297108;
public static int iv_layout_setting_label=2131297109;
public static int iv_layout_spam_call_label=2131297110;
public static int iv_layout_spam_label=2131297111;
public static int iv_store_layout_main_label=2131297158;
public static int iv_welcome_image_bkav=2131297166;
/**
 * key1 to key3 and key_layout take four consecutive values, 2131297171 to 2131297174. These are
 * separate from editText_key1 to editText_key3, which sit at 2131296814 to 2131296816, so matching
 * suffixes do not imply matching values.
 */
public static int key1=2131297171;
public static int key2=2131297172;
public static int key3=2131297173;
public static int key_layout=2131297174;
public static int kichhoat=2131297178;
/**
 * The eleven l_activity_main_ fields take 2131297179 to 2131297189 with no gaps, one value above
 * kichhoat at 2131297178.
 */
public static int l_activity_main_anti_theft=2131297179;
public static int l_activity_main_anti_virus=2131297180;
public static int l_activity_main_backup=2131297181;
public static int l_activity_main_clean=2131297182;
public static int l_activity_main_disturb_block=2131297183;
public static int l_activity_main_license=2131297184;
public static int l_activity_main_privacy=2131297185;
public static int l_activity_main_private_content=2131297186;
public static int l_activity_main_setting=2131297187;
public static int l_activity_main_spam=2131297188;
public static int l_activity_main_spam_call=2131297189;
public static int language_spinner=2131297194;
public static int layout_email=2131297205;
public static int layout_gop=2131297206;
public static int layout_logo=2131297209;
public static int layout_nhapma=2131297210;
public static int layout_password=2131297211;
public static int layout_sale=2131297214;
public static int layout_tangThem=2131297216;
public static int licenseKey=2131297221;
public static int ll_banner_bms_notice=2131297255;
public static int ll_dialog_banner_2018=2131297258;
public static int ll_dialog_security_center_info_button_ok=2131297279;
public static int ll_fragment_setting_update_database=2131297303;
public static int ll_layout_two_title=2131297322;
public static int mainBmsLayout=2131297371;
public static int name_info_textview=2131297480;
public static int nhapma=2131297493;
public static int note_textview=2131297508;
public static int notification_content=2131297511;
public static int notify_layout=2131297517;
public static int numberSpinner=2131297521;
public static int ok_button=2131297526;
public static int ok_layout=2131297527;
public static int order_button=2131297549;
public static int order_info_textview=2131297550;
public static int order_key_title=2131297551;
public static int order_layout=2131297552;
public static int order_title=2131297553;
public static int osv_activity_main_scroll=2131297554;
public static int pass_textview=2131297566;
public static int phone_info_textview=2131297574;
public static int phone_setting_scroll_view=2131297575;
public static int phonenumber_edittext=2131297576;
public static int phonenumber_text=2131297577;
/**
 * The three radioButton_ fields and radio_group take four consecutive values, 2131297634 to
 * 2131297637.
 */
public static int radioButton_license=2131297634;
public static int radioButton_month=2131297635;
public static int radioButton_year=2131297636;
public static int radio_group=2131297637;
public static int recommend_details=2131297653;
public static int registerKey=2131297657;
public static int register_button=2131297658;
public static int relativeLayoutLogin=2131297659;
public static int remind_second_number=2131297660;
public static int remind_text_number=2131297661;
public static int rl_editPhone=2131297694;
public static int rl_fill_phone=2131297695;
/**
 * The 28 rl_layout_ fields run unbroken from 2131297706 to 2131297733, while rl_title_bar_info and
 * rl_verify_layout further down sit apart at 2131297750 and 2131297752.
 */
public static int rl_layout_anti_theft=2131297706;
public static int rl_layout_anti_theft_open=2131297707;
public static int rl_layout_backup=2131297708;
public static int rl_layout_backup_open=2131297709;
public static int rl_layout_clean=2131297710;
public static int rl_layout_clean_open=2131297711;
public static int rl_layout_disturb_block=2131297712;
public static int rl_layout_disturb_block_open=2131297713;
public static int rl_layout_firewall=2131297714;
public static int rl_layout_firewall_menu=2131297715;
public static int rl_layout_firewall_open=2131297716;
public static int rl_layout_license=2131297717;
public static int rl_layout_license_open=2131297718;
public static int rl_layout_monitor=2131297719;
public static int rl_layout_monitor_open=2131297720;
public static int rl_layout_privacy=2131297721;
public static int rl_layout_privacy_open=2131297722;
public static int rl_layout_private=2131297723;
public static int rl_layout_private_content=2131297724;
public static int rl_layout_private_content_open=2131297725;
public static int rl_layout_private_open=2131297726;
public static int rl_layout_scan=2131297727;
public static int rl_layout_scan_open=2131297728;
public static int rl_layout_setting=2131297729;
public static int rl_layout_setting_open=2131297730;
public static int rl_layout_spam=2131297731;
public static int rl_layout_spam_call_open=2131297732;
public static int rl_layout_spam_open=2131297733;
public static int rl_title_bar_info=2131297750;
public static int rl_verify_layout=2131297752;
public static int safebox_status=2131297772;
public static int sale=2131297773;
public static int screen_wait=2131297801;
public static int scroll_view=2131297809;
public static int send_SMS_button=2131297830;
public static int send_bms_logfile=2131297831;
public static int sgtc_license_tab_content_textview=2131297841;
public static int sgtc_license_tab_register_button=2131297842;
public static int spinnerCountry=2131297871;
public static int store_layout_main=2131297893;
/**
 * support_email through support_web_title take seven consecutive values, 2131297900 to 2131297906,
 * with support_textview at 2131297904 inside the run rather than at its end.
 */
public static int support_email=2131297900;
public static int support_email_title=2131297901;
public static int support_phone=2131297902;
public static int support_phone_title=2131297903;
public static int support_textview=2131297904;
public static int support_web=2131297905;
public static int support_web_title=2131297906;
public static int tangThem=2131297925;
public static int text=2131297930;
public static int textKM=2131297933;
public static int textNumber=2131297934;
public static int textSale=2131297935;
public static int textTotal=2131297941;
public static int textUnit=2131297942;
public static int textView_enterkeysetup=2131297943;
public static int textView_login=2131297944;
public static int textview_app_title=2131297967;
public static int textview_content=2131297968;
public static int textview_new_pass=2131297969;
public static int textview_new_pass_again=2131297970;
public static int textview_old_pass=2131297971;
public static int textview_storeMainLayout=2131297973;
public static int thankLayout=2131297974;
public static int thank_textview=2131297975;
public static int thongbao=2131297976;
public static int three_label=2131297977;
public static int three_value=2131297978;
public static int toast_layout_root=2131297990;
public static int total=2131298000;
public static int tv_activity_enter_password_title=2131298030;
public static int tv_activity_login_title_notice=2131298035;
public static int tv_click_here=2131298068;
public static int tv_countdown_time=2131298071;
public static int tv_dialog_security_center_info_content_info=2131298090;
public static int tv_dialog_security_center_info_content_info_2=2131298091;
public static int tv_dialog_security_center_info_title=2131298092;
public static int tv_fragment_license_line=2131298097;
public static int tv_fragment_setting_email=2131298104;
public static int tv_fragment_setting_language_title=2131298105;
public static int tv_fragment_setting_password_title=2131298106;
public static int tv_fragment_setting_phone_second=2131298107;
public static int tv_fragment_setting_phone_second_title=2131298108;
public static int tv_giahan_message=2131298111;
public static int tv_giahan_title=2131298112;
public static int tv_guide_content=2131298113;
public static int tv_guide_content_2=2131298114;
public static int tv_head=2131298115;
/**
 * The 32 tv_layout_ fields run from 2131298118 to 2131298149 without a gap;
 * tv_scan_layout_open_title, though similarly named, lies outside the run at 2131298220.
 */
public static int tv_layout_anti_theft_open_title=2131298118;
public static int tv_layout_anti_theft_title=2131298119;
public static int tv_layout_backup_open_title=2131298120;
public static int tv_layout_backup_title=2131298121;
public static int tv_layout_call_spam_call_second_title=2131298122;
public static int tv_layout_clean_open_title=2131298123;
public static int tv_layout_clean_title=2131298124;
public static int tv_layout_disturb_block_open_title=2131298125;
public static int tv_layout_disturb_block_title=2131298126;
public static int tv_layout_firewall_open_title=2131298127;
public static int tv_layout_firewall_title=2131298128;
public static int tv_layout_license_open_title=2131298129;
public static int tv_layout_license_title=2131298130;
public static int tv_layout_monitor_open_title=2131298131;
public static int tv_layout_monitor_title=2131298132;
public static int tv_layout_privacy_open_title=2131298133;
public static int tv_layout_privacy_title=2131298134;
public static int tv_layout_private_content_open_title=2131298135;
public static int tv_layout_private_content_title=2131298136;
public static int tv_layout_private_open_title=2131298137;
public static int tv_layout_private_title=2131298138;
public static int tv_layout_scan_title=2131298139;
public static int tv_layout_setting_open_title=2131298140;
public static int tv_layout_setting_title=2131298141;
public static int tv_layout_spam_call_first_title=2131298142;
public static int tv_layout_spam_call_open_title=2131298143;
public static int tv_layout_spam_call_second_title=2131298144;
public static int tv_layout_spam_call_title=2131298145;
public static int tv_layout_spam_first_title=2131298146;
public static int tv_layout_spam_open_title=2131298147;
public static int tv_layout_spam_second_title=2131298148;
public static int tv_layout_spam_title=2131298149;
public static int tv_name=2131298164;
public static int tv_name_error=2131298165;
public static int tv_phone=2131298178;
public static int tv_phone_error=2131298179;
public static int tv_pro_clean=2131298181;
public static int tv_pro_privacy=2131298182;
public static int tv_pro_scan=2131298183;
public static int tv_scan_layout_open_title=2131298220;
/**
 * The five tv_verify_ fields take 2131298231 to 2131298235 in a row, while verify_progress, named
 * alike, is at 2131298267 near the end of the table.
 */
public static int tv_verify_again=2131298231;
public static int tv_verify_dot=2131298232;
public static int tv_verify_number=2131298233;
public static int tv_verify_progress=2131298234;
public static int tv_verify_title=2131298235;
public static int tv_welcome_content=2131298247;
public static int tv_welcome_license_agreement=2131298248;
public static int underfoot=2131298254;
public static int unit=2131298260;
public static int update_info_button=2131298263;
public static int update_now_button=2131298264;
public static int verify_progress=2131298267;
/**
 * The highest value, 2131298268, is 2009 above the lowest, so the 376 fields use only part of the
 * 2010 values in that span. It sits 16185379 below Integer.MAX_VALUE, so every value fits in an
 * int. Adding any two of them overflows, however: even the smallest doubled is 4262592518, which
 * wraps to -32374778.
 */
public static int version_license=2131298268;
}
