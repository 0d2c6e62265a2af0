/*
 * Holds integer view ids as public static fields so code can refer to views by these names. All
 * but the last two are hex literals, which stay fixed when R is regenerated; the last two are
 * taken from R.
 */
package unnamed;

// Resource ids of the app's views.
public abstract class ViewIdConstants
{
	/**
	 * This first group is not in name order, unlike the groups that follow.
	 */
	public static int root_daily_alarm_dialog                    = 0x7f0905d9;
	public static int dialog_info_btn_cancle                     = 0x7f0901f5;
	public static int set_time_daily                             = 0x7f09062b;
	public static int day_option_layout                          = 0x7f0901e1;
	public static int daily_cancel                               = 0x7f0901dc;
	public static int choose_time_daily                          = 0x7f0901ab;
	public static int dialog_info_btnok                          = 0x7f0901f6;
	public static int time_option_layout                         = 0x7f0906c0;
	public static int dialog_info_message                        = 0x7f0901fb;


	/**
	 * From here on, fields are sorted by name as plain strings, so uppercase names such as
	 * LinearLayout04 come before lowercase ones.
	 */
	public static int LinearLayout04                             = 0x7f09000d;
	public static int RelativeLayout01                           = 0x7f090011;
	public static int add                                        = 0x7f090066;
	public static int add_blacklist_from_call_log                = 0x7f090067;
	public static int add_blacklist_from_call_log_textview       = 0x7f090068;
	public static int add_blacklist_from_contacts                = 0x7f090069;
	public static int add_blacklist_from_sms                     = 0x7f09006a;
	public static int add_blacklist_from_sms_textview            = 0x7f09006b;
	public static int add_new_word_editbox                       = 0x7f09006e;
	public static int add_time_rule_button                       = 0x7f09006f;
	public static int add_whitelist_editbox                      = 0x7f090070;
	public static int addnewwordtextview                         = 0x7f090071;
	public static int addrangenumbertextblacklist                = 0x7f090072;
	public static int addwhitelistrangnumber                     = 0x7f090076;
	public static int alwaysalowstextview                        = 0x7f09007f;
	public static int alwaysblocktextview                        = 0x7f090080;
	/**
	 * Names with fragment_spam_call_ and plain fragment_spam_ are separate fields with different
	 * values, e.g. b_fragment_spam_add_whitelist_from_sms and
	 * b_fragment_spam_call_add_whitelist_from_sms.
	 */
	public static int b_fragment_spam_add_whitelist_from_call_log = 0x7f0900cd;
	public static int b_fragment_spam_add_whitelist_from_contacts = 0x7f0900ce;
	public static int b_fragment_spam_add_whitelist_from_sms     = 0x7f0900cf;
	public static int b_fragment_spam_call_add_blacklist_from_call_log = 0x7f0900d0;
	public static int b_fragment_spam_call_add_blacklist_from_contacts = 0x7f0900d1;
	public static int b_fragment_spam_call_add_blacklist_from_sms = 0x7f0900d2;
	public static int b_fragment_spam_call_add_whitelist_from_call_log = 0x7f0900d3;
	public static int b_fragment_spam_call_add_whitelist_from_contacts = 0x7f0900d4;
	public static int b_fragment_spam_call_add_whitelist_from_sms = 0x7f0900d5;
	public static int b_fragment_spam_call_view_blacklist        = 0x7f0900d6;

	public static int back_multi_log                             = 0x7f0900ea;
	public static int back_sms_spam_th                           = 0x7f0900eb;
	public static int blacklist_button                           = 0x7f090104;
	public static int blacklistbuttontextview                    = 0x7f090105;
	public static int block_content_button                       = 0x7f090106;
	public static int block_time_button                          = 0x7f090107;
	public static int block_timename_edit                        = 0x7f090108;
	public static int block_unknown_checkbox                     = 0x7f090109;
	public static int block_wappush                              = 0x7f09010a;
	public static int blockcall_blacklist_checkbox1              = 0x7f09010b;
	public static int blockcontentbuttontextview                 = 0x7f09010c;
	public static int blocksms_blacklist_checkbox1               = 0x7f09010e;
	public static int blocktimebuttontextview                    = 0x7f09010f;
	public static int bmsMainLayout                              = 0x7f090110;
	public static int bottomtext                                 = 0x7f090117;
	public static int btnCreateMsg                               = 0x7f090126;
	public static int buy_button                                 = 0x7f090145;
	public static int cb_fragment_spam_blacklist_block_call      = 0x7f09016d;
	public static int cb_fragment_spam_blacklist_block_sms       = 0x7f09016e;
	public static int cb_fragment_spam_call_blacklist_block_call = 0x7f09016f;
	public static int cb_fragment_spam_call_blacklist_block_sms  = 0x7f090170;
	public static int cb_fragment_spam_call_show_blacklist_notification = 0x7f090171;
	public static int cb_fragment_spam_show_blacklist_notification = 0x7f090172;
	public static int cb_fragment_spam_show_content_block_notification = 0x7f090173;
	public static int cb_fragment_spam_white_list_content        = 0x7f090174;
	public static int cb_fragment_spam_white_list_phone_number   = 0x7f090175;
	public static int chanSangNgay                               = 0x7f09018d;
	public static int chanSangNgay_But                           = 0x7f09018e;
	public static int chanTrongNgay                              = 0x7f09018f;
	public static int chanTrongNgay_But                          = 0x7f090190;
	public static int change_start_op1_button                    = 0x7f090192;
	public static int check                                      = 0x7f090193;
	public static int check_box_time_block_know                  = 0x7f090195;

	public static int content                                    = 0x7f0901c4;
	/**
	 * content1 is its own id, not an alias of content, and the same holds for private_layout1,
	 * view_block_button1 and viewblocklogbuttontextview1.
	 */
	public static int content1                                   = 0x7f0901c5;

	public static int endtimetextview                            = 0x7f090248;
	public static int et_fragment_spam_add_phone_black_list      = 0x7f090258;
	public static int et_fragment_spam_call_add_phone_black_list = 0x7f090259;
	public static int et_fragment_spam_call_add_whitelist        = 0x7f09025a;
	public static int except_contact_checkbox                    = 0x7f090260;
	public static int expired_text                               = 0x7f090265;


	public static int icon                                       = 0x7f0902f4;
	public static int iv_close_but                               = 0x7f09032c;

	public static int iv_fragment_spam_add_new_word              = 0x7f090341;
	public static int iv_fragment_spam_add_phone_black_list      = 0x7f090342;
	public static int iv_fragment_spam_add_phone_white_list      = 0x7f090343;
	public static int iv_fragment_spam_call_add_phone_black_list = 0x7f090344;
	public static int iv_fragment_spam_call_add_phone_white_list = 0x7f090345;
	public static int iv_popup_windows_icon                      = 0x7f090366;
	public static int iv_row_rule_info_icon                      = 0x7f090377;


	public static int layoutReportGen                            = 0x7f0903ad;
	public static int layout_add                                 = 0x7f0903af;
	public static int ll_banner_bms_back                         = 0x7f0903e5;
	public static int ll_fragment_spam_black_list_layout         = 0x7f090418;
	public static int ll_fragment_spam_black_list_select         = 0x7f090419;
	public static int ll_fragment_spam_block_content_select      = 0x7f09041a;
	public static int ll_fragment_spam_call_black_list           = 0x7f09041b;
	public static int ll_fragment_spam_call_black_list_select    = 0x7f09041c;
	public static int ll_fragment_spam_call_diary_select         = 0x7f09041d;
	public static int ll_fragment_spam_call_private_select       = 0x7f09041e;
	public static int ll_fragment_spam_call_time_block_layout    = 0x7f09041f;
	public static int ll_fragment_spam_call_white_list           = 0x7f090420;
	public static int ll_fragment_spam_call_white_list_select    = 0x7f090421;
	public static int ll_fragment_spam_content_block_layout      = 0x7f090422;
	public static int ll_fragment_spam_diary_select              = 0x7f090423;
	public static int ll_fragment_spam_private_select            = 0x7f090424;
	public static int ll_fragment_spam_time_block_layout         = 0x7f090425;
	public static int ll_fragment_spam_white_list_layout         = 0x7f090426;
	public static int ll_fragment_spam_white_list_select         = 0x7f090427;
	public static int ll_popup_windows_content                   = 0x7f09042d;
	public static int ll_popup_windows_item                      = 0x7f09042e;

	public static int load_more_footer                           = 0x7f090439;
	public static int load_more_progressBar                      = 0x7f09043a;

	public static int lstThreads                                 = 0x7f09044f;
	public static int lv_activity_list_rule_spam_content         = 0x7f090453;

	public static int menu_button                                = 0x7f090481;
	public static int nameruletextview                           = 0x7f0904c9;
	public static int notice_title_textview                      = 0x7f0904e5;
	public static int ok_malware_report                          = 0x7f0904f8;
	public static int op1_t2_checkbox                            = 0x7f0904fb;
	public static int op1_t2_textview                            = 0x7f0904fc;
	public static int op1_t3_checkbox                            = 0x7f0904fd;
	public static int op1_t3_textview                            = 0x7f0904fe;
	public static int op1_t4_checkbox                            = 0x7f0904ff;
	public static int op1_t4_textview                            = 0x7f090500;
	public static int op1_t5_checkbox                            = 0x7f090501;
	public static int op1_t5_textview                            = 0x7f090502;
	public static int op1_t6_checkbox                            = 0x7f090503;
	public static int op1_t6_textview                            = 0x7f090504;
	public static int op1_t7_checkbox                            = 0x7f090505;
	public static int op1_t7_textview                            = 0x7f090506;
	public static int op1_t8_checkbox                            = 0x7f090507;
	public static int op1_t8_textview                            = 0x7f090508;
	public static int option_block_layout                        = 0x7f09050c;


	public static int padding_textview                           = 0x7f090517;
	public static int privateDiaryListView                       = 0x7f090539;

	public static int private_layout                             = 0x7f090540;
	public static int private_layout1                            = 0x7f090541;
	public static int privatemode_layout_main                    = 0x7f090542;


	public static int report_general_ok_malware_title            = 0x7f090580;
	public static int report_malware_detail_ok                   = 0x7f090584;
	public static int rl_fragment_spam_call_main                 = 0x7f0905a5;
	public static int rl_fragment_spam_call_menu                 = 0x7f0905a6;
	public static int rl_time_block_rule_content_1               = 0x7f0905d3;
	public static int rl_time_block_rule_content_2               = 0x7f0905d4;
	public static int rl_time_block_rule_content_3               = 0x7f0905d5;
	public static int root_layout_row_sms_list                   = 0x7f0905da;
	public static int root_spam_diary_row                        = 0x7f0905db;
	public static int rule1Checkbox                              = 0x7f0905e5;
	public static int rule1Layout                                = 0x7f0905e6;
	public static int rule2Checkbox                              = 0x7f0905e7;
	public static int rule2Layout                                = 0x7f0905e8;
	public static int rule3Checkbox                              = 0x7f0905e9;
	public static int rule3Layout                                = 0x7f0905ea;

	public static int spam_layout_main                           = 0x7f09064c;
	public static int spam_menu_layout                           = 0x7f09064d;
	public static int starttimetextview                          = 0x7f09065e;
	public static int sv_popup_windows                           = 0x7f090674;


	public static int textView_rule1                             = 0x7f090699;
	public static int textView_rule2                             = 0x7f09069a;
	public static int textView_rule3                             = 0x7f09069b;

	public static int textview_privateMainLayout                 = 0x7f0906b4;
	public static int time_block_layout                          = 0x7f0906be;
	public static int tool_bar                                   = 0x7f0906c9;


	public static int top_line                                   = 0x7f0906ce;
	public static int toptext                                    = 0x7f0906cf;
	public static int tv_accessibility_tooltip                   = 0x7f0906e2;
	public static int tv_activity_list_rule_spam_empty           = 0x7f0906f1;

	public static int tv_contacts_empty                          = 0x7f090715;
	public static int tv_dumb                                    = 0x7f09072d;

	public static int tv_fragment_spam_add_from_contacts         = 0x7f09073d;
	public static int tv_popup_windows_title                     = 0x7f090784;
	public static int tv_row_rule_info_content                   = 0x7f09079c;
	public static int tv_row_rule_info_title                     = 0x7f09079d;


	public static int view_blacklist_button                      = 0x7f0907e1;
	public static int view_block_button                          = 0x7f0907e2;
	public static int view_block_button1                         = 0x7f0907e3;
	public static int view_list_word                             = 0x7f0907e5;
	public static int view_time_rule_button                      = 0x7f0907e7;
	public static int view_whitelist_button                      = 0x7f0907ec;
	public static int viewblocklogbuttontextview                 = 0x7f0907ed;
	public static int viewblocklogbuttontextview1                = 0x7f0907ee;
	public static int whitelist_button                           = 0x7f0907f6;
	public static int whitelistbuttontextview                    = 0x7f0907f7;
	// Ids the code names that the list above lacks, read from the generated R by name.
	public static int ib_banner_bms_back_back = R.id.ib_banner_bms_back_back;
	/**
	 * Like ib_banner_bms_back_back above, this comes from R, so it follows the generated id on
	 * each build, unlike the literals.
	 */
	public static int tv_banner_bms_back_title = R.id.tv_banner_bms_back_title;
}
