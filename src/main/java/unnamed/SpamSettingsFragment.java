/*
 * Builds and runs the spam-blocking settings screen. onCreateView finds the host activity's title,
 * back button and scroll views by resource name, inflates the fragment layout, labels the
 * view-list buttons with counts from FilterSettings and attaches listeners whose integer codes
 * tell apart the controls they serve. onResume rewrites the count labels and picks the title from
 * whichever section layout is visible. The static add methods read the fragment's fields, check
 * the input and open confirmation dialogs whose ContactAddCallback carries the value and a target
 * code: 0 for blacklist, 1 for whitelist, 2 for word list. onActivityResult takes picked contacts
 * for request codes 1054 and 1055 and writes them into the blacklist or whitelist field through
 * fillPhoneField.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.backup.BackupManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentActivity;

import com.braverex.util.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The static add and dialog methods take the fragment as an argument and read its instance fields,
 * so they need a fragment whose onCreateView has already run.
 */
public class SpamSettingsFragment extends androidx.fragment.app.Fragment {

	public final ArrayList phoneNumerBlackLists = new ArrayList<>();
	public final ArrayList phoneNumerWhiteLists = new ArrayList<>();
	public LinearLayout timeBlockLayout;
	/**
	 * These view fields are static, so each call to onCreateView overwrites them with the views of
	 * the newest instance, and they can be read without a fragment reference.
	 */
	public static Button changeStartOp1Button;
	public static Button todayButton;
	public static Button nextDayButton;
	public static int defaultDayMode = 1;
	public static RadioButton todayRadio;
	public static RadioButton nextDayRadio;
	public static Button addRuleButton;
	public BackupManager backupManager;
	/**
	 * Bit set built by addPhoneToBlacklist: bit 1 means block SMS and bit 2 means block calls. A
	 * value of 0 means neither box is checked, and the add is refused.
	 */
	public int blockFlags;

	public static Button viewRuleButton;
	/**
	 * Seven checkboxes. Each is paired with the op1T TextView of the same suffix, which gets its
	 * label in onCreateView.
	 */
	public static CheckBox op1T2Checkbox;
	public static CheckBox op1T3Checkbox;
	public static CheckBox op1T4Checkbox;
	public static CheckBox op1T5Checkbox;
	public static CheckBox op1T6Checkbox;
	public static CheckBox op1T7Checkbox;
	public static CheckBox op1T8Checkbox;
	public static CheckBox knowCheckbox;
	public RelativeLayout openLayout;
	public LinearLayout blackListLayout;
	public LinearLayout whiteListLayout;
	public LinearLayout contentBlockLayout;
	public EditText blacklistPhoneEdit;
	public EditText addWhitelistEditBox;
	public EditText newWordEditBox;
	public CheckBox blockSmsCheckbox;
	public CheckBox blockCallCheckbox;
	public CheckBox blockWapPushCheckbox;
	public CheckBox showBlacklistNotifyCheckbox;
	public CheckBox blockUnknownCheckbox;
	public CheckBox blockSmsListCheckbox;
	public CheckBox blockCallListCheckbox;
	public CheckBox exceptContactCheckbox;
	public CheckBox showContentNotifyCheckbox;
	public Button addBlacklistFromContactsButton;
	public Button addBlacklistFromCallLogButton;
	public Button addBlacklistFromSmsButton;
	public Button viewBlacklistButton;
	public Button viewWhitelistButton;
	public Button viewWordListButton;
	public ImageView addBlacklistIcon;
	public ImageView addWhitelistIcon;

	public ImageView addWordIcon;
	public View spamLayout;
	public RelativeLayout menuLayout;
	public EditText timeNameEdit;
	public TextView nameRuleText;
	public TextView op1T2Text;
	public TextView op1T3Text;
	public TextView op1T4Text;
	public TextView op1T5Text;
	public TextView op1T6Text;
	public TextView op1T7Text;
	public TextView op1T8Text;
	public TextView startTimeText;
	public TextView endTimeText;

	/**
	 * Stored settings
	 */
	public AppPreferences spamSettings;
	/**
	 * Supplies the blacklist, whitelist, rule and "number_contentlist" sizes shown on the view
	 * buttons, and the starting check state of the notification and WAP push boxes.
	 */
	public FilterSettings spamPrefs;

	/**
	 * Captured in onCreateView. showDailyAlarmDialog and addPhoneToWhitelist read it, so they must
	 * run after the view has been created.
	 */
	public FragmentActivity activity;
	public TextView titleOpenText;
	public TextView titleText;
	public ImageButton backButton;
	public ObservableScrollView scrollView;

	/**
	 * Handles the contact picker result: code 1054 fills the blacklist field and code 1055 fills
	 * the whitelist field. A cancelled result, a null intent or an empty or missing number list is
	 * ignored; the name list is checked later in fillPhoneField.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (((requestCode == 1054) || (requestCode == 1055)) && (resultCode == Activity.RESULT_OK)) {
			if (data != null) {
				final ArrayList<String> contactAddPhoneNumbers = data.getStringArrayListExtra("contact_add_phone_number");
				final ArrayList<String> contactAddPhoneNames = data.getStringArrayListExtra("contact_add_phone_name");

				if (contactAddPhoneNumbers != null && contactAddPhoneNumbers.size() > 0) {
					fillPhoneField(contactAddPhoneNumbers, contactAddPhoneNames, requestCode);
				}
			}
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// Read settings
		this.activity = getActivity();
		// Both settings objects must be set before the count labels below are built, and onResume
		// relies on spamPrefs as well.
		this.spamSettings = AppPreferences.getInstance(activity);
		spamPrefs = FilterSettings.getInstance(activity);

		// Get host activity's view elements
		this.scrollView = (ObservableScrollView) getActivity().findViewById(getResources().getIdentifier(
				"osv_activity_main_scroll", "id", getActivity().getPackageName()));
		this.spamLayout = getActivity().findViewById(getResources().getIdentifier(
				"l_activity_main_spam", "id", getActivity().getPackageName()));

		AppUtils2.applyLanguage(activity);

		// Inflate the layout for this fragment
		View rootView = inflater.inflate(
				LayoutIds3.fragment_spam, container, false);

		// Get spam title view
		this.titleOpenText = (TextView) getActivity().findViewById(getResources().getIdentifier(
				"tv_layout_spam_open_title", "id", getActivity().getPackageName()));
		// The title, open layout and back button belong to the activity's layout, not rootView, so
		// they are found through getActivity() by name via getIdentifier in the app package.
		// onResume later rewrites both title texts.
		this.titleText = (TextView) getActivity().findViewById(getResources().getIdentifier(
				"tv_layout_spam_title", "id", getActivity().getPackageName()));

		// Get spam contact open layout view
		this.openLayout = (RelativeLayout) getActivity().findViewById(getResources().getIdentifier(
				"rl_layout_spam_open", "id", getActivity().getPackageName()));

		// Get contact back button view
		this.backButton = (ImageButton) getActivity().findViewById(getResources().getIdentifier(
				"ib_layout_spam_back", "id", getActivity().getPackageName()));

		// Set listener for contact back button
		this.backButton.setOnClickListener(
				new SpamClickListener(this, 15, 0));

		// A list button shows its entry count in parentheses only when the count is positive. For
		// example, 3 blacklisted numbers gives "<view_blacklist> (3)", while 0 gives the bare
		// label. onResume repeats this so that later changes appear when the screen returns.
		viewWordListButton = (Button) rootView.findViewById(ViewIdConstants.view_list_word);
		viewBlacklistButton = (Button) rootView.findViewById(ViewIdConstants.view_blacklist_button);
		viewWhitelistButton = (Button) rootView.findViewById(ViewIdConstants.view_whitelist_button);
		if (spamPrefs.getBlacklistCount() > 0) {
			viewBlacklistButton.setText(getString(AppStringRes.view_blacklist) + " (" + spamPrefs.getBlacklistCount() + ")");
		} else {
			viewBlacklistButton.setText(getString(AppStringRes.view_blacklist));
		}
		if (spamPrefs.getWhitelistCount() > 0) {
			viewWhitelistButton.setText(getString(AppStringRes.view_whitelist) + " (" + spamPrefs.getWhitelistCount() + ")");
		} else {
			viewWhitelistButton.setText(getString(AppStringRes.view_whitelist));
		}
		if (spamPrefs.getInt("number_contentlist", 0) > 0) {
			viewWordListButton.setText(getString(AppStringRes.view_list_word) + " (" + spamPrefs.getInt("number_contentlist", 0) + ")");
		} else {
			viewWordListButton.setText(getString(AppStringRes.view_list_word));
		}
		menuLayout = (RelativeLayout) rootView.findViewById(ViewIdConstants.spam_menu_layout);
		RelativeLayout mainLayout = (RelativeLayout) rootView.findViewById(ViewIdConstants.spam_layout_main);

		// onResume checks these section layouts by visibility in the order blacklist, whitelist,
		// content, time block, and the first visible one sets the open title.
		blackListLayout = (LinearLayout) rootView.findViewById(ViewIdConstants.ll_fragment_spam_black_list_layout);
		whiteListLayout = (LinearLayout) rootView.findViewById(ViewIdConstants.ll_fragment_spam_white_list_layout);
		contentBlockLayout = (LinearLayout) rootView.findViewById(ViewIdConstants.ll_fragment_spam_content_block_layout);

		LinearLayout blackListSelectLayout = (LinearLayout) rootView.findViewById(ViewIdConstants.ll_fragment_spam_black_list_select);
		// The SpamClickListener codes in this method cover 0 through 22, each given to exactly one
		// view, so a code identifies the control that was tapped. Every listener also gets this
		// fragment and a trailing 0.
		blackListSelectLayout.setOnClickListener(new SpamClickListener(this, 10, 0));

		LinearLayout whiteListSelectLayout = (LinearLayout) rootView.findViewById(ViewIdConstants.ll_fragment_spam_white_list_select);
		whiteListSelectLayout.setOnClickListener(new SpamClickListener(this, 22, 0));

		LinearLayout contentBlockSelectLayout = (LinearLayout) rootView.findViewById(ViewIdConstants.ll_fragment_spam_block_content_select);
		contentBlockSelectLayout.setOnClickListener(new SpamClickListener(this, 11, 0));

		LinearLayout privateSelectLayout = (LinearLayout) rootView.findViewById(ViewIdConstants.ll_fragment_spam_diary_select);
		privateSelectLayout.setOnClickListener(new SpamClickListener(this, 18, 0));

		blacklistPhoneEdit = (EditText) rootView.findViewById(ViewIdConstants.et_fragment_spam_add_phone_black_list);

		addBlacklistIcon = (ImageView) rootView.findViewById(ViewIdConstants.iv_fragment_spam_add_phone_black_list);

		addBlacklistFromCallLogButton = (Button) rootView.findViewById(ViewIdConstants.add_blacklist_from_call_log);

		addBlacklistFromSmsButton = (Button) rootView.findViewById(ViewIdConstants.add_blacklist_from_sms);

		viewBlacklistButton = (Button) rootView.findViewById(ViewIdConstants.view_blacklist_button);

		// The SMS and call checkboxes are not saved on change. addPhoneToBlacklist reads them when
		// a number is added and turns them into blockFlags.
		blockSmsCheckbox = (CheckBox) rootView.findViewById(ViewIdConstants.cb_fragment_spam_blacklist_block_sms);

		blockCallCheckbox = (CheckBox) rootView.findViewById(ViewIdConstants.cb_fragment_spam_blacklist_block_call);

		blockUnknownCheckbox = (CheckBox) rootView.findViewById(ViewIdConstants.block_unknown_checkbox);

		blockSmsListCheckbox = (CheckBox) rootView.findViewById(ViewIdConstants.blocksms_blacklist_checkbox1);

		blockCallListCheckbox = (CheckBox) rootView.findViewById(ViewIdConstants.blockcall_blacklist_checkbox1);

		blockWapPushCheckbox = (CheckBox) rootView.findViewById(ViewIdConstants.block_wappush);
		// Defaults to true when the key was never stored. The check listener is attached further
		// down, so this first setChecked does not fire it.
		blockWapPushCheckbox.setChecked(spamPrefs.getBoolean("wap_push", true));
		showBlacklistNotifyCheckbox = (CheckBox) rootView.findViewById(ViewIdConstants.cb_fragment_spam_show_blacklist_notification);
		showBlacklistNotifyCheckbox.setChecked(spamPrefs.getBoolean("black_list_show_notification", true));
		addBlacklistFromContactsButton = (Button) rootView.findViewById(ViewIdConstants.add_blacklist_from_contacts);

		addBlacklistIcon.setOnClickListener(new SpamClickListener(this, 0, 0));
		addBlacklistFromContactsButton.setOnClickListener(new SpamClickListener(this, 3, 0));
		addBlacklistFromCallLogButton.setOnClickListener(new SpamClickListener(this, 2, 0));
		addBlacklistFromSmsButton.setOnClickListener(new SpamClickListener(this, 4, 0));
		viewBlacklistButton.setOnClickListener(new SpamClickListener(this, 17, 0));

		// The SettingsCheckListener codes in this method are 0 through 7, each used for exactly
		// one checkbox.
		blockUnknownCheckbox.setOnCheckedChangeListener(new SettingsCheckListener(this, 6, 0));
		blockSmsListCheckbox.setOnCheckedChangeListener(new SettingsCheckListener(this, 5, 0));
		blockCallListCheckbox.setOnCheckedChangeListener(new SettingsCheckListener(this, 2, 0));
		showBlacklistNotifyCheckbox.setOnCheckedChangeListener(new SettingsCheckListener(this, 0, 0));
		blockWapPushCheckbox.setOnCheckedChangeListener(new SettingsCheckListener(this, 7, 0));

		// The editor action listeners and text watchers use 0 for the blacklist field, 1 for the
		// whitelist field and 2 for the word field. This matches the target codes the add methods
		// pass to ContactAddCallback.
		blacklistPhoneEdit.setOnEditorActionListener(new SpamEditorActionListener(this, 0, 0));
		blacklistPhoneEdit.addTextChangedListener(new InputEnableWatcher(this, 0));

		addWhitelistIcon = (ImageView) rootView.findViewById(ViewIdConstants.iv_fragment_spam_add_phone_white_list);

		addWhitelistEditBox = (EditText) rootView.findViewById(ViewIdConstants.add_whitelist_editbox);

		viewWhitelistButton = (Button) rootView.findViewById(ViewIdConstants.view_whitelist_button);

		Button addWhitelistFromContactsButton = (Button) rootView.findViewById(ViewIdConstants.b_fragment_spam_add_whitelist_from_contacts);

		addWhitelistFromContactsButton.setOnClickListener(new SpamClickListener(this, 6, 0));

		Button addWhitelistFromCallLogButton = (Button) rootView.findViewById(ViewIdConstants.b_fragment_spam_add_whitelist_from_call_log);

		addWhitelistFromCallLogButton.setOnClickListener(new SpamClickListener(this, 5, 0));

		Button addWhitelistFromSmsButton = (Button) rootView.findViewById(ViewIdConstants.b_fragment_spam_add_whitelist_from_sms);

		addWhitelistFromSmsButton.setOnClickListener(new SpamClickListener(this, 7, 0));

		addWhitelistIcon.setOnClickListener(new SpamClickListener(this, 1, 0));
		viewWhitelistButton.setOnClickListener(new SpamClickListener(this, 20, 0));

		addWhitelistEditBox.setOnEditorActionListener(new SpamEditorActionListener(this, 1, 0));

		addWhitelistEditBox.addTextChangedListener(new InputEnableWatcher(this, 1));

		exceptContactCheckbox = (CheckBox) rootView.findViewById(ViewIdConstants.except_contact_checkbox);
		addWordIcon = (ImageView) rootView.findViewById(ViewIdConstants.iv_fragment_spam_add_new_word);
		viewWordListButton = (Button) rootView.findViewById(ViewIdConstants.view_list_word);
		newWordEditBox = (EditText) rootView.findViewById(ViewIdConstants.add_new_word_editbox);

		showContentNotifyCheckbox = (CheckBox) rootView.findViewById(ViewIdConstants.cb_fragment_spam_show_content_block_notification);
		// Like the WAP push and blacklist notification boxes, this starts checked when nothing is
		// stored, and it gets its listener only after setChecked.
		showContentNotifyCheckbox.setChecked(spamPrefs.getBoolean("content_block_show_notification", true));
		showContentNotifyCheckbox.setOnCheckedChangeListener(new SettingsCheckListener(this, 1, 0));
		exceptContactCheckbox.setOnCheckedChangeListener(new SettingsCheckListener(this, 4, 0));

		addWordIcon.setOnClickListener(new SpamClickListener(this, 9, 0));

		viewWordListButton.setOnClickListener(new SpamClickListener(this, 21, 0));

		newWordEditBox.setOnEditorActionListener(new SpamEditorActionListener(this, 2, 0));

		newWordEditBox.addTextChangedListener(new InputEnableWatcher(this, 2));

		timeBlockLayout = (LinearLayout) rootView.findViewById(ViewIdConstants.ll_fragment_spam_time_block_layout);
		RelativeLayout privateModeLayout = (RelativeLayout) rootView.findViewById(ViewIdConstants.privatemode_layout_main);
		changeStartOp1Button = (Button) rootView.findViewById(ViewIdConstants.change_start_op1_button);
		todayButton = (Button) rootView.findViewById(ViewIdConstants.chanTrongNgay_But);
		nextDayButton = (Button) rootView.findViewById(ViewIdConstants.chanSangNgay_But);
		todayRadio = (RadioButton) rootView.findViewById(ViewIdConstants.chanTrongNgay);
		nextDayRadio = (RadioButton) rootView.findViewById(ViewIdConstants.chanSangNgay);

		op1T2Checkbox = (CheckBox) rootView.findViewById(ViewIdConstants.op1_t2_checkbox);
		op1T3Checkbox = (CheckBox) rootView.findViewById(ViewIdConstants.op1_t3_checkbox);
		op1T4Checkbox = (CheckBox) rootView.findViewById(ViewIdConstants.op1_t4_checkbox);
		op1T5Checkbox = (CheckBox) rootView.findViewById(ViewIdConstants.op1_t5_checkbox);
		op1T6Checkbox = (CheckBox) rootView.findViewById(ViewIdConstants.op1_t6_checkbox);
		op1T7Checkbox = (CheckBox) rootView.findViewById(ViewIdConstants.op1_t7_checkbox);
		op1T8Checkbox = (CheckBox) rootView.findViewById(ViewIdConstants.op1_t8_checkbox);

		viewRuleButton = (Button) rootView.findViewById(ViewIdConstants.view_time_rule_button);
		timeNameEdit = (EditText) rootView.findViewById(ViewIdConstants.block_timename_edit);
		knowCheckbox = (CheckBox) rootView.findViewById(ViewIdConstants.check_box_time_block_know);
		nameRuleText = (TextView) rootView.findViewById(ViewIdConstants.nameruletextview);
		op1T2Text = (TextView) rootView.findViewById(ViewIdConstants.op1_t2_textview);
		op1T3Text = (TextView) rootView.findViewById(ViewIdConstants.op1_t3_textview);
		op1T4Text = (TextView) rootView.findViewById(ViewIdConstants.op1_t4_textview);
		op1T5Text = (TextView) rootView.findViewById(ViewIdConstants.op1_t5_textview);
		op1T6Text = (TextView) rootView.findViewById(ViewIdConstants.op1_t6_textview);
		op1T7Text = (TextView) rootView.findViewById(ViewIdConstants.op1_t7_textview);
		op1T8Text = (TextView) rootView.findViewById(ViewIdConstants.op1_t8_textview);
		startTimeText = (TextView) rootView.findViewById(ViewIdConstants.starttimetextview);
		endTimeText = (TextView) rootView.findViewById(ViewIdConstants.endtimetextview);
		addRuleButton = (Button) rootView.findViewById(ViewIdConstants.add_time_rule_button);
		// The radio, day, time and button labels are set from string resources here, after the
		// layout has been inflated.
		todayRadio.setText(getString(AppStringRes.block_today));
		nextDayRadio.setText(getString(AppStringRes.block_next_day));

		nameRuleText.setText(getString(AppStringRes.name));
		op1T2Text.setText(getString(AppStringRes.th2));
		op1T3Text.setText(getString(AppStringRes.th3));
		op1T4Text.setText(getString(AppStringRes.th4));
		op1T5Text.setText(getString(AppStringRes.th5));
		op1T6Text.setText(getString(AppStringRes.th6));
		op1T7Text.setText(getString(AppStringRes.th7));
		op1T8Text.setText(getString(AppStringRes.th8));

		startTimeText.setText(getString(AppStringRes.start_time));
		endTimeText.setText(getString(AppStringRes.end_time));
		addRuleButton.setText(getString(AppStringRes.addrule));

		LinearLayout privateSelectButton = (LinearLayout) rootView.findViewById(ViewIdConstants.ll_fragment_spam_private_select);
		privateSelectButton.setOnClickListener(new SpamClickListener(this, 12, 0));

		changeStartOp1Button.setOnClickListener(new SpamClickListener(this, 16, 0));

		todayButton.setOnClickListener(new SpamClickListener(this, 14, 0));

		// BlockDayCheckedListener gets null instead of this fragment. It uses code 8 for the today
		// radio, 7 for the next-day radio, and 9 to 15 for the seven op1 day checkboxes.
		todayRadio.setOnCheckedChangeListener(new BlockDayCheckedListener(8, null));

		nextDayRadio.setOnCheckedChangeListener(new BlockDayCheckedListener(7, null));

		nextDayButton.setOnClickListener(new SpamClickListener(this, 13, 0));

		knowCheckbox.setOnCheckedChangeListener(new SettingsCheckListener(this, 3, 0));

		addRuleButton.setOnClickListener(new SpamClickListener(this, 8, 0));

		viewRuleButton.setOnClickListener(new SpamClickListener(this, 19, 0));

		op1T2Checkbox.setOnCheckedChangeListener(new BlockDayCheckedListener(9, null));

		op1T3Checkbox.setOnCheckedChangeListener(new BlockDayCheckedListener(10, null));

		op1T4Checkbox.setOnCheckedChangeListener(new BlockDayCheckedListener(11, null));

		op1T5Checkbox.setOnCheckedChangeListener(new BlockDayCheckedListener(12, null));

		op1T6Checkbox.setOnCheckedChangeListener(new BlockDayCheckedListener(13, null));

		op1T7Checkbox.setOnCheckedChangeListener(new BlockDayCheckedListener(14, null));

		op1T8Checkbox.setOnCheckedChangeListener(new BlockDayCheckedListener(15, null));

		// The rule count label follows the same rule as the list buttons: the count in parentheses
		// only when it is above zero.
		if (spamPrefs.getRuleCount() > 0) {
			viewRuleButton.setText(getString(AppStringRes.viewrule) + " (" + spamPrefs.getRuleCount() + ")");
		} else {
			viewRuleButton.setText(getString(AppStringRes.viewrule));
		}

		return rootView;
	}

	/**
	 * Runs each time the fragment comes back to the foreground, so list and rule sizes that
	 * changed since the view was built appear on the buttons. It then sets the titles for the
	 * current section.
	 */
	@Override
	public final void onResume() {
		super.onResume();

		// Each count is read once into a local and reused. For example, blacklistCount 5 gives
		// "<view_blacklist> (5)", and 0 or below gives the bare label.
		int blacklistCount = spamPrefs.getBlacklistCount();
		if (blacklistCount > 0) {
			viewBlacklistButton.setText(getString(AppStringRes.view_blacklist) + " (" + blacklistCount + ")");
		} else {
			viewBlacklistButton.setText(getString(AppStringRes.view_blacklist));
		}
		int whitelistCount = spamPrefs.getWhitelistCount();
		if (whitelistCount > 0) {
			viewWhitelistButton.setText(getString(AppStringRes.view_whitelist) + " (" + whitelistCount + ")");
		} else {
			viewWhitelistButton.setText(getString(AppStringRes.view_whitelist));
		}

		int contentCount = spamPrefs.getInt("number_contentlist", 0);
		if (contentCount > 0) {
			viewWordListButton.setText(getString(AppStringRes.view_list_word) + " (" + contentCount + ")");
		} else {
			viewWordListButton.setText(getString(AppStringRes.view_list_word));
		}
		int ruleCount = spamPrefs.getRuleCount();
		if (ruleCount > 0) {
			viewRuleButton.setText(getString(AppStringRes.viewrule) + " (" + ruleCount + ")");
		} else {
			viewRuleButton.setText(getString(AppStringRes.viewrule));
		}
		// When the open layout is visible, the plain title is cleared and only the section check
		// below sets the open title. Otherwise both titles get the HTML spam title first, and the
		// section check then overwrites titleOpenText. It falls back to that same HTML title when
		// no section layout is visible.
		if (openLayout.getVisibility() == View.VISIBLE) {
			titleText.setText("");
		} else {
			titleOpenText.setText(Html.fromHtml(getString(StringIds.spam_title)));
			titleText.setText(Html.fromHtml(getString(StringIds.spam_title)));
		}

		// Change title shown by current tab
		if (blackListLayout.getVisibility() == View.VISIBLE) {
			titleOpenText.setText(getString(AppStringRes.blacklist));
		} else if (whiteListLayout.getVisibility() == View.VISIBLE) {
			titleOpenText.setText(getString(AppStringRes.whitelist));
		} else if (contentBlockLayout.getVisibility() == View.VISIBLE) {
			titleOpenText.setText(getString(AppStringRes.block_content));
		} else if (timeBlockLayout.getVisibility() == View.VISIBLE) {
			titleOpenText.setText(getString(StringIds.privatemode_tit));
		} else {
			titleOpenText.setText(Html.fromHtml(getString(StringIds.spam_title)));
		}
	}

	/**
	 * Joins the picked numbers into one comma-separated string, adding each name in parentheses
	 * when it is non-empty. The result goes to the whitelist field for code 1055 or the blacklist
	 * field for 1054; any other code leaves both fields unchanged. For example, numbers [111, 222]
	 * with names ["A", ""] give "111(A), 222".
	 */
	public final void fillPhoneField(ArrayList pNumbers, ArrayList pNames, int requestCode) {
		// Nothing is written unless both lists are non-empty and names is non-null. names is read
		// with the same index as numbers, so it must be at least as long, and its entries must be
		// non-null for the length check.
		if (pNumbers.size() > 0 && pNames != null && pNames.size() > 0) {
			String phoneNumber = "";

			for (int i = 0; i < pNumbers.size(); i++) {
				// The first entry is written with no separator; every later one is prefixed with
				// ", ".
				if (phoneNumber.length() > 0) {
					phoneNumber = StringUtils.builderWith(phoneNumber, ", ").append((String) pNumbers.get(i))
							.append(((String) pNames.get(i)).length() > 0 ? StringConcat.appendAndBuild(new StringBuilder("("), (String) pNames.get(i), ")") : "").toString();
				} else {
					phoneNumber = new StringBuilder().append((String) pNumbers.get(i))
							.append(((String) pNames.get(i)).length() > 0 ? StringConcat.appendAndBuild(new StringBuilder("("), (String) pNames.get(i), ")") : "").toString();
				}
			}

			if (requestCode == 1055) {
				addWhitelistEditBox.setText(phoneNumber);
			} else if (requestCode == 1054) {
				blacklistPhoneEdit.setText(phoneNumber);
			}
		}
	}

	/**
	 * Checks that SMS or call blocking is selected and that the phone field is non-empty. It then
	 * opens a CheckboxDialog pre-ticked from blockFlags, whose listener is a ContactAddCallback
	 * with target code 0 holding the phone text. Any exception is caught and logged only when the
	 * build-log setting is on.
	 */
	public static void addPhoneToBlacklist(final SpamSettingsFragment tmp) {
		try {
			// Both boxes checked gives 1|2 = 3, calls only gives 2, and neither gives 0, which
			// shows the select-at-least-one dialog and returns.
			int block = 0;
			if (tmp.blockSmsCheckbox.isChecked()) {
				block |= 1;
			}
			if (tmp.blockCallCheckbox.isChecked()) {
				block |= 2;
			}
			// Stored on the fragment before validation, so a refused attempt still leaves
			// blockFlags at 0.
			tmp.blockFlags = block;
			if (tmp.blockFlags == 0) {
				AppUtils2.showCustomDialog(tmp.getActivity(),
						tmp.getString(AppStringRes.select_atleast_block));
				return;
			}

			// The text is not trimmed, so a field holding only spaces passes the empty check
			// below.
			final String phone = tmp.blacklistPhoneEdit.getText().toString();

			if (phone.length() == 0) {
				AppUtils2.showCustomDialog(tmp.getActivity(),
						tmp.getString(AppStringRes.enter_phone_number));
			} else {
				String message = tmp.getString(AppStringRes.add) + " <b>" + phone
						+ "</b> " + tmp.getString(AppStringRes.to_blacklist);
				// The option order matches selected: index 0 is SMS (bit 1) and index 1 is call
				// (bit 2).
				final ArrayList blockTo = new ArrayList<>();
				blockTo.add(tmp.getString(AppStringRes.sms_block_));
				blockTo.add(tmp.getString(AppStringRes.call_block_));
				boolean[] selected = new boolean[2];
				if ((tmp.blockFlags & 1) > 0) {
					selected[0] = true;
				}
				if ((tmp.blockFlags & 2) > 0) {
					selected[1] = true;
				}
				FragmentActivity act = tmp.getActivity();
				ContactAddCallback cb = new ContactAddCallback(tmp,
						phone, 0);
				CheckboxDialog dialog = new CheckboxDialog(act, message,
						blockTo, selected);
				// The listener is set before show, so the callback is in place before the user can
				// confirm.
				dialog.listener = cb;
				dialog.show();

			}
		} catch (Exception ex) {
			// getBuildLog(FALSE) gates the log output; when it returns false, failures here
			// produce no output.
			if (tmp.spamSettings.getBuildLog(Boolean.FALSE)) {
				StringUtils.logException(ex, new StringBuilder("LOG::BMSActivity::addPhoneBlack()::Exception = "));
			}
		}
	}

	/**
	 * A whitelist entry has no block-type options: a non-empty field leads to a confirmation
	 * dialog whose ContactAddCallback carries target code 1. Some exact inputs are acted on first
	 * and then still go through the same confirmation.
	 */
	public static void addPhoneToWhitelist(SpamSettingsFragment tmp) {
		try {
			String phone = tmp.addWhitelistEditBox.getText()
					.toString();

			// Hidden service codes
			if (phone.equals("*#*#*#")) {
				// An exact match sets the account location to 0 through spamSettings.
				tmp.spamSettings.setAccountLocation(0);
			} else if (phone.equals("***###")) {
			} else if (phone.equals("******")) {
				// An exact match deletes every row of the nhcNewNumbers table, using a null where
				// clause. A failed delete is ignored, so close2 still runs after open2.
				CallSmsRuleDb db = new CallSmsRuleDb(tmp.activity);
				db.open2();
				try {
					((SQLiteDatabase) db.database).delete("nhcNewNumbers", null, null);
				} catch (Exception e) {
				}
				db.close2();
			} else if (phone.equals("######")) {
			} else if (phone.equals("#####*")) {
			}

			// phone was read before the checks above, so the special inputs are non-empty and
			// still reach the confirmation dialog.
			if (phone.length() == 0) {
				AppUtils2.showCustomDialog(tmp.getActivity(),
						tmp.getString(AppStringRes.enter_phone_number));
			} else {
				String message = tmp.getString(AppStringRes.add) + " <b>"
						+ phone + "</b> " + tmp.getString(AppStringRes.to_whitelist);
				AppUtils2.showDialogWithCallback(tmp.getActivity(), message,
						new ContactAddCallback(tmp,
								phone, 1));
			}
		} catch (Exception ex) {
			// Failures here only print a stack trace. There is no build-log check, unlike the
			// blacklist path.
			ex.printStackTrace();
		}
	}

	/**
	 * Follows the whitelist path but has no special inputs and no try block. An empty word shows
	 * the enter-word dialog; otherwise a confirmation dialog hands the word to ContactAddCallback
	 * with target code 2.
	 */
	public static void addWordToBlocklist(SpamSettingsFragment tmp) {
		String word = tmp.newWordEditBox.getText().toString();

		if (word.length() == 0) {
			AppUtils2.showCustomDialog(tmp.getActivity(),
					tmp.getString(AppStringRes.enter_word));
		} else {
			String message = tmp.getString(AppStringRes.add) + " <b>" + word
					+ "</b> " + tmp.getString(AppStringRes.to_wordblock);
			AppUtils2.showDialogWithCallback(tmp.getActivity(), message,
					new ContactAddCallback(tmp, word,
							2));
		}
	}

	/**
	 * Shows a non-cancelable 24-hour time picker preset to the current local hour and minute. OK
	 * passes the picker, the req code and the dialog to TimeSetListener, and Cancel goes to
	 * ActionClickListener3 with code 19. Both buttons get their listeners right after show on the
	 * same thread, before any tap can be handled.
	 */
	public static void showDailyAlarmDialog(SpamSettingsFragment fragment, final int req) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.activity);

		// With a non-null root, inflate(int, ViewGroup) attaches the layout to that root and
		// returns the root; with null it returns the inflated layout itself. Whichever view comes
		// back is what setView and the lookups below use.
		View myView = fragment.getActivity().getLayoutInflater().inflate(
				LayoutIds3.daily_alarm_dialog,
				(ViewGroup) fragment.getActivity().findViewById(ViewIdConstants.root_daily_alarm_dialog));

		alertDialog.setTitle(fragment.getString(StringIds.set_time));

		alertDialog.setView(myView);
		final AlertDialog dialog = alertDialog.create();

		final TimePicker timePicker = (TimePicker) myView.findViewById(
				ViewIdConstants.choose_time_daily);
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(Calendar.getInstance().get(Calendar.MINUTE));

		Button setButton = (Button) myView.findViewById(ViewIdConstants.set_time_daily);
		Button cancelButton = (Button) myView.findViewById(ViewIdConstants.daily_cancel);

		setButton.setText(fragment.getString(StringIds.ok));
		cancelButton.setText(fragment.getString(AppStringRes.box_cancel));

		// The back key and taps outside the dialog do not dismiss it.
		dialog.setCancelable(false);
		dialog.show();

		cancelButton.setOnClickListener(new ActionClickListener3(19, fragment, dialog));

		setButton.setOnClickListener(new TimeSetListener(fragment, timePicker,
				req, dialog, 1));
	}
}
