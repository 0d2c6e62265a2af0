/*
 * Drives the spam-call settings screen. onCreateView inflates the fragment layout, also binds
 * title, back and scroll views from the host activity's layout, and wires the controls to shared
 * listener classes that are told apart by small integer codes. Toggle states and the blacklist,
 * whitelist and rule counts are read from FilterSettings, and the counts are shown on the view
 * buttons both at creation and again in onResume. The static helpers check the blacklist or
 * whitelist input and pass the number to a confirmation dialog with a PhoneNumberCallback, and
 * showTimePicker opens a time dialog. Contact picks come back through onActivityResult, which
 * writes the joined numbers into the matching input field.
 */
package unnamed;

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

public class SpamCallFragment extends androidx.fragment.app.Fragment {
    /**
     * Preferences for the host activity, assigned first in onCreateView. addPhoneToBlacklist reads
     * their build-log setting to decide whether to log a failure, and the whitelist path writes
     * the account location through them.
     */
    public AppPreferences p;
    /**
     * Source of the wap_push and notification toggle states and of the blacklist, whitelist and
     * rule counts shown on the view buttons.
     */
    public FilterSettings blockListStore;
    /**
     * Looked up in the host activity's layout by resource name, not in this fragment's inflated
     * view, so it depends on the activity layout having that id.
     */
    public View spamCallLayout;
    public ObservableScrollView scrollView;
    /**
     * Title views that belong to the activity; onResume picks their text from whichever panel is
     * visible.
     */
    public TextView openTitleText;
    public TextView titleText;
    public RelativeLayout openLayout;
    public ImageButton backButton;
    public LinearLayout blackListLayout;
    public LinearLayout whiteListLayout;
    public LinearLayout timeBlockLayout;
    // SMS + CALL
    public CheckBox blockSmsCheckbox;
    public CheckBox blockCallCheckbox;
    // KHONG BIET
    public CheckBox blockUnknownCheckbox;
    // Chan sms theo danh sach trovidu
    public CheckBox blacklistSmsCheckbox;
    // Chan cuoc goi theo danh sach trovidu
    public CheckBox blacklistCallCheckbox;
    // CHAN WAP PUSH
    public CheckBox blockWapPushCheckbox;
    // HIEN THI THONG BAO
    public CheckBox showNotificationCheckbox;
    public EditText blacklistInput;
    // Them tu pha bao -- Ban phim
    public ImageView addBlacklistIcon;
    // Them tu pha bao -- Danh ba
    public Button addFromContactsButton;
    // Them tu pha bao -- nhat ky cuoc goi
    public Button addFromCallLogButton;
    // Them tu pha bao -- tin nhan
    public Button addFromSmsButton;
    // Sua danh sach
    public Button viewBlacklistButton;
    // DS Cam
    public final ArrayList blackNumbers = new ArrayList<>();

    public EditText whitelistInput;
    // Them tu pha bao -- Ban phim
    public ImageView addWhitelistIcon;
    // DS uu tien
    public Button viewWhitelistButton;
    // DS Mo
    public final ArrayList whiteNumbers = new ArrayList<>();
    // bit 1: SMS, bit 2: call
    public int blockType;

    /**
     * Static, so it holds the button from the most recently created view and is shared by every
     * instance of this fragment.
     */
    public static Button addTimeRuleButton;
    public static int blockModeFlag = 1;
    public Button viewRuleButton;
    public EditText timeNameEdit;
    public TextView nameLabel, day2Label, day3Label, day4Label, day5Label, day6Label,
            day7Label, day8Label;
    public TextView startTimeLabel, endTimeLabel;
    public Button todayButton;
    public Button nextDayButton;
    public CheckBox day2Checkbox;
    public CheckBox day3Checkbox;
    public CheckBox day4Checkbox;
    public CheckBox day5Checkbox;
    public CheckBox day6Checkbox;
    public CheckBox day7Checkbox;
    public CheckBox day8Checkbox;
    public CheckBox knowCheckbox;
    public RadioButton todayRadio;
    public RadioButton nextDayRadio;
    public BackupManager backupManager;
    public Button changeStartButton;
    public RelativeLayout menuLayout;
    /**
     * Host activity cached in onCreateView. showTimePicker's dialog builder and the whitelist code
     * that opens DatabaseAdapter both use it, so onCreateView must have run first.
     */
    public FragmentActivity activity;

    /**
     * Checks the blacklist input and opens a checkbox dialog asking to add the number. Any
     * exception is swallowed and is logged only when the build-log preference is on. The
     * checkboxes and input field must already be bound by onCreateView.
     */
    public static void addPhoneToBlacklist(SpamCallFragment fragment) {
        try {
            // Example: with SMS and call both checked this gives 1 | 2 = 3, with only call checked
            // it gives 2, and with neither it gives 0, which stops at the dialog below.
            fragment.blockType = (fragment.blockSmsCheckbox.isChecked() ? 1 : 0) | (fragment.blockCallCheckbox.isChecked() ? 2 : 0);
            // The block type is checked before the number, so when both are missing the user is
            // told about the block type first.
            if (fragment.blockType == 0) {
                AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(AppStringRes.select_atleast_block));
                return;
            }
            String phone_number = fragment.blacklistInput.getText().toString();
            // Only an empty field is rejected; the text is not trimmed or checked for digits.
            if (phone_number.length() == 0) {
                AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(AppStringRes.enter_phone_number));
                return;
            }
            // The number sits between bold tags inside the dialog message.
            String str = fragment.getString(AppStringRes.add) + " <b>" + phone_number + "</b> " + fragment.getString(AppStringRes.to_blacklist);
            ArrayList<String> blockActions = new ArrayList<>();
            blockActions.add(fragment.getString(AppStringRes.sms_block_));
            blockActions.add(fragment.getString(AppStringRes.call_block_));
            // Pre-checks the dialog's boxes from the mask in the same order as blockActions (SMS,
            // then call). For blockType 2 this gives {false, true}.
            boolean[] checks = new boolean[]{
                    (fragment.blockType & 1) > 0,
                    (fragment.blockType & 2) > 0
            };


            CheckboxDialog dialog = new CheckboxDialog(fragment.getActivity(), str, blockActions, checks);

            // Mode 0 marks the blacklist path; addPhoneToWhitelist passes 1 to the same callback
            // class.
            dialog.listener = new PhoneNumberCallback(fragment, phone_number, 0);
            dialog.show();
        } catch (Exception e) {
            if (fragment.p.getBuildLog(false)) {
                LogUtils.logError(e, new StringBuilder("LOG::BMSActivity::addPhoneBlack()::Exception = "));
            }
        }
    }

    /**
     * Checks the whitelist input for exact special codes, then confirms adding the number through
     * a dialog. Exceptions here are only printed.
     */
    public static void addPhoneToWhitelist(SpamCallFragment fragment) {
        try {
            String phone_number = fragment.whitelistInput.getText().toString();
            // special codes typed into the whitelist field
            if (phone_number.equals("*#*#*#")) {
                fragment.p.setAccountLocation(0);
            } else if (phone_number.equals("***###")) {
            } else if (phone_number.equals("******")) {
                DatabaseAdapter cloudList = new DatabaseAdapter(fragment.activity);
                cloudList.open2();
                // A failure in the delete is ignored, so close2 below still runs.
                try {
                    SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) cloudList.database;
                    sqLiteDatabase.delete("nhcNewNumbers", null, null);
                } catch (Exception sql) {
                }
                cloudList.close2();
            } else if (phone_number.equals("######")) {
            } else if (phone_number.equals("#####*")) {
            }
            // As on the blacklist path, only a zero-length field is rejected.
            if (phone_number.length() == 0) {
                AppUtils2.showCustomDialog(fragment.getActivity(), fragment.getString(AppStringRes.enter_phone_number));
                return;
            }
            String str = fragment.getString(AppStringRes.add) + " <b>" + phone_number + "</b> " + fragment.getString(AppStringRes.to_whitelist);
            // The same callback class as the blacklist path, here with mode 1, is handed to
            // showDialogWithCallback instead of a checkbox dialog.
            AppUtils2.showDialogWithCallback(fragment.getActivity(), str, new PhoneNumberCallback(fragment, phone_number, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a non-cancelable 24-hour time picker preset to the current hour and minute. extra is
     * passed unchanged to TimeSetListener together with the picker and the dialog.
     */
    public static void showTimePicker(SpamCallFragment fragment, final int extra) {
        final AlertDialog.Builder builder3 = new AlertDialog.Builder(fragment.activity);
        LayoutInflater li = fragment.getActivity().getLayoutInflater();
        final View promptsView = li.inflate(LayoutIds3.daily_alarm_dialog,
                (ViewGroup) fragment.getActivity().findViewById(ViewIdConstants.root_daily_alarm_dialog));
        builder3.setTitle(fragment.getString(StringIds2.set_time));
        builder3.setView(promptsView);

        final AlertDialog alertDialog3 = builder3.create();
        final TimePicker timePicker = (TimePicker) promptsView.findViewById(ViewIdConstants.choose_time_daily);
        timePicker.setIs24HourView(true);
        // The hour and minute come from two separate Calendar reads.
        timePicker.setCurrentHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(Calendar.getInstance().get(Calendar.MINUTE));
        Button button = (Button) promptsView.findViewById(ViewIdConstants.set_time_daily);
        Button cancel = (Button) promptsView.findViewById(ViewIdConstants.daily_cancel);
        button.setText(fragment.getString(StringIds2.ok));
        cancel.setText(fragment.getString(AppStringRes.box_cancel));
        // Not cancelable, so back presses and outside taps leave it open; the dialog is handed to
        // both button listeners below.
        alertDialog3.setCancelable(false);
        alertDialog3.show();

        // The listeners are attached after show(); clicks are delivered later on the UI thread, so
        // none are missed.
        cancel.setOnClickListener(new ActionClickListener3(18, fragment, alertDialog3));
        button.setOnClickListener(new TimeSetListener(fragment, timePicker, extra, alertDialog3, 0));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1054 && resultCode == -1 && data != null) {
            ArrayList<String> arrayListPhoneNumber = data.getStringArrayListExtra("contact_add_phone_number");
            ArrayList<String> arrayListPhoneName = data.getStringArrayListExtra("contact_add_phone_name");
            if (arrayListPhoneNumber != null && arrayListPhoneNumber.size() > 0) {
                fillPhoneInput(arrayListPhoneNumber, arrayListPhoneName, 1054);
            }
        } else if (requestCode == 1055 && resultCode == -1 && data != null) {
            ArrayList<String> arrayListPhoneNumber2 = data.getStringArrayListExtra("contact_add_phone_number");
            ArrayList<String> arrayListPhoneName2 = data.getStringArrayListExtra("contact_add_phone_name");
            if (arrayListPhoneNumber2 != null && arrayListPhoneNumber2.size() > 0) {
                fillPhoneInput(arrayListPhoneNumber2, arrayListPhoneName2, 1055);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity is assigned inline, so every later line and the static helpers can use it.
        this.p = AppPreferences.getInstance(this.activity = getActivity());
        blockListStore = FilterSettings.getInstance(activity);
        // getIdentifier resolves the id by name in the app's package at run time and returns 0
        // when the name is not found.
        scrollView = (ObservableScrollView) getActivity().findViewById(getResources().getIdentifier("osv_activity_main_scroll", "id", getActivity().getPackageName()));
        spamCallLayout = (View) getActivity().findViewById(getResources().getIdentifier("l_activity_main_spam_call", "id", getActivity().getPackageName()));
        // Runs before the layout is inflated and before any getString call below.
        AppUtils2.applyLanguage(activity);
        // attachToRoot is false; the returned view is added to container by the fragment manager.
        View mFragmentView = inflater.inflate(LayoutIds3.fragment_spam_call, container, false);
        openTitleText = (TextView) getActivity().findViewById(getResources().getIdentifier("tv_layout_spam_call_open_title", "id", getActivity().getPackageName()));
        titleText = (TextView) getActivity().findViewById(getResources().getIdentifier("tv_layout_spam_call_title", "id", getActivity().getPackageName()));
        openLayout = (RelativeLayout) getActivity().findViewById(getResources().getIdentifier("rl_layout_spam_call_open", "id", getActivity().getPackageName()));
        backButton = (ImageButton) getActivity().findViewById(getResources().getIdentifier("ib_layout_spam_call_back", "id", getActivity().getPackageName()));
        // Across this method SpamSettingsClickListener gets twenty codes, 0 to 19, each used once,
        // so a code identifies exactly one view.
        backButton.setOnClickListener(new SpamSettingsClickListener(this, 13, 0));
        menuLayout = (RelativeLayout) mFragmentView.findViewById(ViewIdConstants.rl_fragment_spam_call_menu);
        RelativeLayout mainLayout = (RelativeLayout) mFragmentView.findViewById(ViewIdConstants.rl_fragment_spam_call_main);
        this.blackListLayout = (LinearLayout) mFragmentView.findViewById(ViewIdConstants.ll_fragment_spam_call_black_list);
        this.whiteListLayout = (LinearLayout) mFragmentView.findViewById(ViewIdConstants.ll_fragment_spam_call_white_list);

        LinearLayout blacklistSelect = (LinearLayout) mFragmentView.findViewById(ViewIdConstants.ll_fragment_spam_call_black_list_select);
        blacklistSelect.setOnClickListener(new SpamSettingsClickListener(this, 9, 0));
        LinearLayout whitelistSelect = (LinearLayout) mFragmentView.findViewById(ViewIdConstants.ll_fragment_spam_call_white_list_select);
        whitelistSelect.setOnClickListener(new SpamSettingsClickListener(this, 19, 0));

        LinearLayout diary = (LinearLayout) mFragmentView.findViewById(ViewIdConstants.ll_fragment_spam_call_diary_select);
        // DIARY
        diary.setOnClickListener(new SpamSettingsClickListener(this, 16, 0));


        this.blacklistInput = (EditText) mFragmentView.findViewById(ViewIdConstants.et_fragment_spam_call_add_phone_black_list);
        this.addBlacklistIcon = (ImageView) mFragmentView.findViewById(ViewIdConstants.iv_fragment_spam_call_add_phone_black_list);
        this.viewBlacklistButton = (Button) mFragmentView.findViewById(ViewIdConstants.b_fragment_spam_call_view_blacklist);

        // Lua chon: SMS + CALL
        this.blockSmsCheckbox = (CheckBox) mFragmentView.findViewById(ViewIdConstants.cb_fragment_spam_call_blacklist_block_sms);
        this.blockCallCheckbox = (CheckBox) mFragmentView.findViewById(ViewIdConstants.cb_fragment_spam_call_blacklist_block_call);

        // CHAN NGUOI LA SMS
        this.blockUnknownCheckbox = (CheckBox) mFragmentView.findViewById(ViewIdConstants.block_unknown_checkbox);
        // Chan sms theo danh sach tro vi du
        this.blacklistSmsCheckbox = (CheckBox) mFragmentView.findViewById(ViewIdConstants.blocksms_blacklist_checkbox1);
        // Chan cuoc goi theo danh sach tro vi du
        this.blacklistCallCheckbox = (CheckBox) mFragmentView.findViewById(ViewIdConstants.blockcall_blacklist_checkbox1);
        // CHAN WAP PUSH
        this.blockWapPushCheckbox = (CheckBox) mFragmentView.findViewById(ViewIdConstants.block_wappush);
        // Lay trang thai
        this.blockWapPushCheckbox.setChecked(blockListStore.getBoolean(
                "wap_push", true));

        // Cai dat: Thong bao khi phat hien cuoc goi trong danh sach
        this.showNotificationCheckbox = (CheckBox) mFragmentView.findViewById(ViewIdConstants.cb_fragment_spam_call_show_blacklist_notification);

        // Trang thai O trong cai dat: "Thong bao khi phat hien cuoc goi trong danh sach"
        showNotificationCheckbox.setChecked(blockListStore.getBoolean("black_list_show_notification", true));
        this.addFromContactsButton = (Button) mFragmentView.findViewById(ViewIdConstants.b_fragment_spam_call_add_blacklist_from_contacts);
        this.addFromCallLogButton = (Button) mFragmentView.findViewById(ViewIdConstants.b_fragment_spam_call_add_blacklist_from_call_log);
        this.addFromSmsButton = (Button) mFragmentView.findViewById(ViewIdConstants.b_fragment_spam_call_add_blacklist_from_sms);

        // Code 0 is the blacklist add icon; the whitelist add icon below gets 1.
        this.addBlacklistIcon.setOnClickListener(new SpamSettingsClickListener(this, 0, 0));
        this.addFromContactsButton.setOnClickListener(new SpamSettingsClickListener(this, 3, 0));
        this.addFromCallLogButton.setOnClickListener(new SpamSettingsClickListener(this, 2, 0));
        this.addFromSmsButton.setOnClickListener(new SpamSettingsClickListener(this, 4, 0));
        this.viewBlacklistButton.setOnClickListener(new SpamSettingsClickListener(this, 15, 0));

/////////// Chan nguoi la
        this.blockUnknownCheckbox.setOnCheckedChangeListener(new CheckChangeListener(this, 6, 0));

        //////////// Chan sms theo danh sach Chan
        this.blacklistSmsCheckbox.setOnCheckedChangeListener(new CheckChangeListener(this, 5, 0));

        // CheckChangeListener codes 0 to 7 are each used once in this method. The wap_push and
        // notification boxes are restored above, before their listeners are set, so restoring them
        // does not fire a change callback.
        this.blacklistCallCheckbox.setOnCheckedChangeListener(new CheckChangeListener(this, 1, 0));

        // Hien thi thong bao
        this.showNotificationCheckbox.setOnCheckedChangeListener(new CheckChangeListener(this, 0, 0));

        this.blockWapPushCheckbox.setOnCheckedChangeListener(new CheckChangeListener(this, 7, 0));

        this.addWhitelistIcon = (ImageView) mFragmentView.findViewById(ViewIdConstants.iv_fragment_spam_call_add_phone_white_list);
        this.whitelistInput = (EditText) mFragmentView.findViewById(ViewIdConstants.et_fragment_spam_call_add_whitelist);
        this.viewWhitelistButton = (Button) mFragmentView.findViewById(ViewIdConstants.view_whitelist_button);
        Button whitelistFromContactsButton = (Button) mFragmentView.findViewById(ViewIdConstants.b_fragment_spam_call_add_whitelist_from_contacts);
        // The whitelist pick buttons use codes 6, 5 and 7, in the same contacts, call log, SMS
        // order as the blacklist's 3, 2 and 4.
        whitelistFromContactsButton.setOnClickListener(new SpamSettingsClickListener(this, 6, 0));
        Button whitelistFromCallLogButton = (Button) mFragmentView.findViewById(ViewIdConstants.b_fragment_spam_call_add_whitelist_from_call_log);
        whitelistFromCallLogButton.setOnClickListener(new SpamSettingsClickListener(this, 5, 0));
        Button whitelistFromSmsButton = (Button) mFragmentView.findViewById(ViewIdConstants.b_fragment_spam_call_add_whitelist_from_sms);
        whitelistFromSmsButton.setOnClickListener(new SpamSettingsClickListener(this, 7, 0));

        this.addWhitelistIcon.setOnClickListener(new SpamSettingsClickListener(this, 1, 0));
        this.viewWhitelistButton.setOnClickListener(new SpamSettingsClickListener(this, 18, 0));

        // The blacklist and whitelist fields share the editor-action and text-watcher classes,
        // told apart by 0 for the blacklist and 1 for the whitelist.
        this.blacklistInput.setOnEditorActionListener(new EditorActionHandler(this, 0, 0));
        this.blacklistInput.addTextChangedListener(new InputTextWatcher(this, 0));
        this.whitelistInput.setOnEditorActionListener(new EditorActionHandler(this, 1, 0));
        this.whitelistInput.addTextChangedListener(new InputTextWatcher(this, 1));
        // The count is shown in parentheses only when it is positive. For example, 4 adds " (4)"
        // after the label, while 0 leaves the bare label.
        if (blockListStore.getBlacklistCount() > 0) {
            this.viewBlacklistButton.setText(getString(AppStringRes.view_blacklist) + " (" + blockListStore.getBlacklistCount() + ")");
        } else {
            this.viewBlacklistButton.setText(getString(AppStringRes.view_blacklist));
        }

        if (blockListStore.getWhitelistCount() > 0) {
            this.viewWhitelistButton.setText(getString(AppStringRes.view_whitelist) + " (" + blockListStore.getWhitelistCount() + ")");
        } else {
            this.viewWhitelistButton.setText(getString(AppStringRes.view_whitelist));
        }

        this.timeBlockLayout = (LinearLayout) mFragmentView.findViewById(ViewIdConstants.ll_fragment_spam_call_time_block_layout);
        changeStartButton = (Button) mFragmentView.findViewById(ViewIdConstants.change_start_op1_button);
        todayButton = (Button) mFragmentView.findViewById(ViewIdConstants.chanTrongNgay_But);
        nextDayButton = (Button) mFragmentView.findViewById(ViewIdConstants.chanSangNgay_But);
        todayRadio = (RadioButton) mFragmentView.findViewById(ViewIdConstants.chanTrongNgay);
        nextDayRadio = (RadioButton) mFragmentView.findViewById(ViewIdConstants.chanSangNgay);
        day2Checkbox = (CheckBox) mFragmentView.findViewById(ViewIdConstants.op1_t2_checkbox);
        day3Checkbox = (CheckBox) mFragmentView.findViewById(ViewIdConstants.op1_t3_checkbox);
        day4Checkbox = (CheckBox) mFragmentView.findViewById(ViewIdConstants.op1_t4_checkbox);
        day5Checkbox = (CheckBox) mFragmentView.findViewById(ViewIdConstants.op1_t5_checkbox);
        day6Checkbox = (CheckBox) mFragmentView.findViewById(ViewIdConstants.op1_t6_checkbox);
        day7Checkbox = (CheckBox) mFragmentView.findViewById(ViewIdConstants.op1_t7_checkbox);
        day8Checkbox = (CheckBox) mFragmentView.findViewById(ViewIdConstants.op1_t8_checkbox);
        viewRuleButton = (Button) mFragmentView.findViewById(ViewIdConstants.view_time_rule_button);
        timeNameEdit = (EditText) mFragmentView.findViewById(ViewIdConstants.block_timename_edit);
        knowCheckbox = (CheckBox) mFragmentView.findViewById(ViewIdConstants.check_box_time_block_know);
        nameLabel = (TextView) mFragmentView.findViewById(ViewIdConstants.nameruletextview);
        day2Label = (TextView) mFragmentView.findViewById(ViewIdConstants.op1_t2_textview);
        day3Label = (TextView) mFragmentView.findViewById(ViewIdConstants.op1_t3_textview);
        day4Label = (TextView) mFragmentView.findViewById(ViewIdConstants.op1_t4_textview);
        day5Label = (TextView) mFragmentView.findViewById(ViewIdConstants.op1_t5_textview);
        day6Label = (TextView) mFragmentView.findViewById(ViewIdConstants.op1_t6_textview);
        day7Label = (TextView) mFragmentView.findViewById(ViewIdConstants.op1_t7_textview);
        day8Label = (TextView) mFragmentView.findViewById(ViewIdConstants.op1_t8_textview);
        startTimeLabel = (TextView) mFragmentView.findViewById(ViewIdConstants.starttimetextview);
        endTimeLabel = (TextView) mFragmentView.findViewById(ViewIdConstants.endtimetextview);
        addTimeRuleButton = (Button) mFragmentView.findViewById(ViewIdConstants.add_time_rule_button);
        // The radio buttons, day labels and rule button get their text in code rather than from
        // the layout.
        todayRadio.setText(getString(AppStringRes.block_today));
        nextDayRadio.setText(getString(AppStringRes.block_next_day));
        nameLabel.setText(getString(AppStringRes.name));
        day2Label.setText(getString(AppStringRes.th2));
        day3Label.setText(getString(AppStringRes.th3));
        day4Label.setText(getString(AppStringRes.th4));
        day5Label.setText(getString(AppStringRes.th5));
        day6Label.setText(getString(AppStringRes.th6));
        day7Label.setText(getString(AppStringRes.th7));
        day8Label.setText(getString(AppStringRes.th8));
        startTimeLabel.setText(getString(AppStringRes.start_time));
        endTimeLabel.setText(getString(AppStringRes.end_time));
        addTimeRuleButton.setText(getString(AppStringRes.addrule));

        LinearLayout privateSelect = (LinearLayout) mFragmentView.findViewById(ViewIdConstants.ll_fragment_spam_call_private_select);
        privateSelect.setOnClickListener(new SpamSettingsClickListener(this, 10, 0));

        changeStartButton.setOnClickListener(new SpamSettingsClickListener(this, 14, 0));

        // Each day-mode option has both a button (code 12 for today, 11 for next day) and a radio
        // listener (codes 4 and 3).
        todayButton.setOnClickListener(new SpamSettingsClickListener(this, 12, 0));

        // today_radio onClick
        todayRadio.setOnCheckedChangeListener(new CheckChangeListener(this, 4, 0));

        // nextday_radio onClick
        nextDayRadio.setOnCheckedChangeListener(new CheckChangeListener(this, 3, 0));

        nextDayButton.setOnClickListener(new SpamSettingsClickListener(this, 11, 0));

        // know_checkbox onClick
        knowCheckbox.setOnCheckedChangeListener(new CheckChangeListener(this, 2, 0));

        // add_time_rule_buttononClick
        addTimeRuleButton.setOnClickListener(new SpamSettingsClickListener(this, 8, 0));

        // view_time_rule_button onClick
        viewRuleButton.setOnClickListener(new SpamSettingsClickListener(this, 17, 0));

        // BlockDayCheckedListener gets index 0 for day2Checkbox through 6 for day8Checkbox, one
        // per day box in order. Unlike the other listeners, it is not given this fragment.
        this.day2Checkbox
                .setOnCheckedChangeListener(new BlockDayCheckedListener(0, 0));

        this.day3Checkbox
                .setOnCheckedChangeListener(new BlockDayCheckedListener(1, 0));

        this.day4Checkbox
                .setOnCheckedChangeListener(new BlockDayCheckedListener(2, 0));
        this.day5Checkbox
                .setOnCheckedChangeListener(new BlockDayCheckedListener(3, 0));

        this.day6Checkbox
                .setOnCheckedChangeListener(new BlockDayCheckedListener(4, 0));

        this.day7Checkbox
                .setOnCheckedChangeListener(new BlockDayCheckedListener(5, 0));

        this.day8Checkbox
                .setOnCheckedChangeListener(new BlockDayCheckedListener(6, 0));
        // The rule count follows the same label rule as the two list buttons.
        if (blockListStore.getRuleCount() > 0) {
            viewRuleButton.setText(getString(AppStringRes.viewrule) + " (" + blockListStore.getRuleCount() + ")");
        } else {
            viewRuleButton.setText(getString(AppStringRes.viewrule));
        }
        // The time-block day boxes start in the layout's own state; none are restored from the
        // store here.
        return mFragmentView;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The counts are read again rather than cached, so a list or rule set changed on another
        // screen shows its new size when this one resumes.
        int c = blockListStore.getBlacklistCount();
        if (c > 0) {
            viewBlacklistButton.setText(getString(AppStringRes.view_blacklist) + " (" + c + ")");
        } else {
            viewBlacklistButton.setText(getString(AppStringRes.view_blacklist));
        }

        int wc = blockListStore.getWhitelistCount();
        if (wc > 0) {
            this.viewWhitelistButton.setText(getString(AppStringRes.view_whitelist) + " (" + wc + ")");
        } else {
            this.viewWhitelistButton.setText(getString(AppStringRes.view_whitelist));
        }
        int d = blockListStore.getRuleCount();
        if (d > 0) {
            viewRuleButton.setText(getString(AppStringRes.viewrule) + " (" + d + ")");
        } else {
            viewRuleButton.setText(getString(AppStringRes.viewrule));
        }

        // While the open panel is shown, the bar title is cleared and only openTitleText carries a
        // title; otherwise both show the HTML spam-call title.
        if (openLayout.getVisibility() == View.VISIBLE) {
            titleText.setText("");
        } else {
            openTitleText.setText(Html.fromHtml(getString(StringIds2.spam_call_title)));
            titleText.setText(Html.fromHtml(getString(StringIds2.spam_call_title)));
        }

        // Panels are checked in the order blacklist, whitelist, time block, so if more than one
        // were visible the blacklist title would win. With none visible, the HTML title is kept.
        if (blackListLayout.getVisibility() == View.VISIBLE) {
            openTitleText.setText(getString(AppStringRes.blacklist));
        } else if (whiteListLayout.getVisibility() == View.VISIBLE) {
            openTitleText.setText(getString(AppStringRes.whitelist));

        } else if (timeBlockLayout.getVisibility() == View.VISIBLE) {
            openTitleText.setText(getString(StringIds2.privatemode_tit));
        } else {
            openTitleText.setText(Html.fromHtml(getString(StringIds2.spam_call_title)));
        }
    }

    /**
     * Joins the picked numbers as "number(name), number(name)" and writes the result to the field
     * for the request code. name i is read for number i, so the names list must be non-null and at
     * least as long as the numbers list. A null or empty names list leaves both fields unchanged,
     * and codes other than 1054 and 1055 write nothing.
     */
    public final void fillPhoneInput(ArrayList<String> arrayListPhoneNumber, ArrayList<String> arrayListPhoneName, int requestCode) {
        if (arrayListPhoneNumber.size() > 0 && arrayListPhoneName != null && arrayListPhoneName.size() > 0) {
            String phoneNumbersText = "";
            // Example: numbers ["111", "222"] with names ["Home", ""] give "111(Home), 222"; an
            // empty name drops its parentheses.
            for (int i = 0; i < arrayListPhoneNumber.size(); i++) {
                if (phoneNumbersText.length() > 0) {
                    phoneNumbersText += ", " + arrayListPhoneNumber.get(i) + (arrayListPhoneName.get(i).length() > 0 ? "(" + arrayListPhoneName.get(i) + ")" : "");
                } else {
                    phoneNumbersText = arrayListPhoneNumber.get(i) + (arrayListPhoneName.get(i).length() > 0 ? "(" + arrayListPhoneName.get(i) + ")" : "");
                }
            }
            // The field's current text is replaced, not appended to.
            if (requestCode == 1055) {
                whitelistInput.setText(phoneNumbersText);
            } else if (requestCode == 1054) {
                blacklistInput.setText(phoneNumbersText);
            }
        }
    }
}
