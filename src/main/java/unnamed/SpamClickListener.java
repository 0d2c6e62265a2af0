/*
 * Handles clicks on an anti-spam settings screen, with the type value choosing one of 22 numbered
 * actions or a default on the owning SpamSettingsFragment. Some types call static helpers on the
 * fragment, some launch pickers or rule lists, some switch which settings panel is visible, and
 * type 8 validates and saves a time-block rule. Each panel switch pushes the opened layout onto
 * phoneNumerBlackLists and the menu layout onto phoneNumerWhiteLists at index 0. Type 15 hides
 * every panel and shows the menu again. Much of the state read and written here lives in static
 * fields of SpamSettingsFragment and AppUtils2.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.braverex.antispam.CallLogSmsActivity;
import com.braverex.antispam.ListRuleSpamActivity;
import com.braverex.antispam.SpamDiaryActivity;
import com.braverex.antispam.TimeBlockRules;
import com.braverex.util.ui.ContactsActivity;

public final class SpamClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value without a numbered case opens the whitelist panel.
     */
    public int type;
    public final SpamSettingsFragment owner;

    public SpamClickListener(SpamSettingsFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (type) {
            case 0:
                // Types 0, 1 and 9 hand off to static helpers on the fragment, each taking the
                // fragment itself.
                SpamSettingsFragment.addPhoneToBlacklist(owner);
                return;
            case 1:
                SpamSettingsFragment.addPhoneToWhitelist(owner);
                return;
            case 2:
                // Types 2 to 4 launch pickers with request code 1054, and types 5 to 7 launch the
                // same pickers with 1055, so results for the two groups arrive under different
                // request codes. type_add or contacts_add tells the picker 1 or 2.
                intent = new Intent(owner.activity, CallLogSmsActivity.class);
                intent.putExtra("type_add", 1);
                owner.startActivityForResult(intent, 1054);
                return;
            case 3:
                intent = new Intent(owner.activity, ContactsActivity.class);
                intent.putExtra("contacts_add", 1);
                owner.startActivityForResult(intent, 1054);
                return;
            case 4:
                intent = new Intent(owner.activity, CallLogSmsActivity.class);
                intent.putExtra("type_add", 2);
                owner.startActivityForResult(intent, 1054);
                return;
            case 5:
                // Any exception from building or starting the intent is caught, and the click then
                // does nothing more.
                try {
                    intent = new Intent(owner.activity, CallLogSmsActivity.class);
                    intent.putExtra("type_add", 1);
                    owner.startActivityForResult(intent, 1055);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 6:
                try {
                    intent = new Intent(owner.activity, ContactsActivity.class);
                    intent.putExtra("contacts_add", 2);
                    owner.startActivityForResult(intent, 1055);
                    return;
                } catch (Exception e2) {
                    return;
                }
            case 7:
                try {
                    intent = new Intent(owner.activity, CallLogSmsActivity.class);
                    intent.putExtra("type_add", 2);
                    owner.startActivityForResult(intent, 1055);
                    return;
                } catch (Exception e3) {
                    return;
                }
            case 8:
                int blockCount;
                DatabaseAdapter dbAdapter;
                Uri toUri;
                ContentValues values;
                // sentCount is saved below as time_start and failCount as time_end. Mode 1
                // requires sentCount < failCount and mode 2 requires sentCount >= failCount. For
                // example, mode 1 with 600 and 540 shows the error and saves nothing; other modes
                // skip this check.
                switch (SpamSettingsFragment.defaultDayMode) {
                    case 1:
                        if (AppUtils2.sentCount >= AppUtils2.failCount) {
                            AppUtils2.showCustomDialog(owner.getActivity(), owner.getString(AppStringRes.block_in_day_wrong));
                            return;
                        }
                        break;
                    case 2:
                        if (AppUtils2.sentCount < AppUtils2.failCount) {
                            AppUtils2.showCustomDialog(owner.getActivity(), owner.getString(AppStringRes.block_next_day_old_rule_wrong));
                            return;
                        }
                        break;
                }
                String nameRule = owner.timeNameEdit.getText().toString();
                // A negative stored rule count is treated as 0.
                blockCount = owner.spamPrefs.getRuleCount();
                if (blockCount < 0) {
                    blockCount = 0;
                }
                // The checks run in order: empty name, then the limit of three rules, then at
                // least one bit set in dayMask. The first failure shows its dialog and returns
                // before the database is opened.
                if (nameRule.length() == 0) {
                    AppUtils2.showCustomDialog(owner.getActivity(), owner.getString(AppStringRes.mustenternamerule));
                    return;
                } else if (blockCount >= 3) {
                    AppUtils2.showCustomDialog(owner.getActivity(), owner.getString(AppStringRes.onlyuse3rule));
                    return;
                } else if (AppUtils2.dayMask == 0) {
                    AppUtils2.showCustomDialog(owner.getActivity(), owner.getString(AppStringRes.mustselectdayblock));
                    return;
                } else {
                    dbAdapter = new DatabaseAdapter(owner.activity);
                    dbAdapter.open2();
                    int defaultDayMode = SpamSettingsFragment.defaultDayMode;
                    // When the timeblukc preference is non-zero, the stored block type is shifted
                    // by 2, so mode 1 is saved as 3 and mode 2 as 4.
                    if (owner.spamPrefs.getInt("timeblukc", 0) != 0) {
                        defaultDayMode += 2;
                    }
                    // A result of -1 from addTimesBlock is reported as an existing rule. Only on
                    // success is the count raised, the rule inserted into the content provider,
                    // and the sync thread started.
                    if (dbAdapter.addTimesBlock(owner.timeNameEdit.getText().toString(), AppUtils2.dayMask, AppUtils2.sentCount, AppUtils2.failCount, defaultDayMode) == -1) {
                        AppUtils2.showCustomDialog(owner.getActivity(), owner.getString(AppStringRes.exist_rule));
                    } else {
                        owner.spamPrefs.setRuleCount(blockCount + 1);
                        // A failed provider insert is printed and does not undo the local save or
                        // the raised count.
                        try {
                            toUri = Uri.parse("content://com.braverex.antispam.provider/time_block");
                            values = new ContentValues();
                            values.put("name_rule", owner.timeNameEdit.getText().toString());
                            values.put("day_block", Integer.valueOf(AppUtils2.dayMask));
                            values.put("time_start", Integer.valueOf(AppUtils2.sentCount));
                            values.put("time_end", Integer.valueOf(AppUtils2.failCount));
                            values.put("type_block", Integer.valueOf(defaultDayMode));
                            owner.getContext().getContentResolver().insert(toUri, values);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        new Thread(new SpamSyncTask(this, 20)).start();
                        AppUtils2.showCustomDialog(owner.getActivity(), owner.getString(AppStringRes.addedtime));
                    }
                    // Whether or not the rule was added, the database is closed and the form is
                    // reset: the name is cleared, the day boxes are unchecked, the time buttons
                    // are set to 00:00, the rule-count label is refreshed and the soft keyboard is
                    // hidden.
                    dbAdapter.close2();
                    owner.timeNameEdit.setText("");
                    SpamSettingsFragment.op1T2Checkbox.setChecked(false);
                    SpamSettingsFragment.op1T3Checkbox.setChecked(false);
                    SpamSettingsFragment.op1T4Checkbox.setChecked(false);
                    SpamSettingsFragment.op1T5Checkbox.setChecked(false);
                    SpamSettingsFragment.op1T6Checkbox.setChecked(false);
                    SpamSettingsFragment.op1T7Checkbox.setChecked(false);
                    SpamSettingsFragment.op1T8Checkbox.setChecked(false);
                    SpamSettingsFragment.changeStartOp1Button.setText("00:00");
                    SpamSettingsFragment.todayButton.setText("00:00");
                    SpamSettingsFragment.nextDayButton.setText("00:00");
                    // The label shows the rule count as read after any increment, for example the
                    // viewrule text followed by (2).
                    SpamSettingsFragment.viewRuleButton.setText(owner.getString(AppStringRes.viewrule) + " (" + Integer.toString(owner.spamPrefs.getRuleCount()) + ")");
                    ((InputMethodManager) owner.activity.getSystemService("input_method")).hideSoftInputFromWindow(owner.timeNameEdit.getWindowToken(), 2);
                    return;
                }
            case 9:
                SpamSettingsFragment.addWordToBlocklist(owner);
                return;
            case 10:
                // This and the other panel-opening cases record the opened layout and the menu
                // layout at the head of the two lists, then show the panel and the back button and
                // hide the menu.
                AppUtils2.scheduleScrollUpdate(owner.getContext(), owner.scrollView, owner.spamLayout);
                owner.phoneNumerBlackLists.add(0, owner.blackListLayout);
                owner.phoneNumerWhiteLists.add(0, owner.menuLayout);
                owner.blackListLayout.setVisibility(View.VISIBLE);
                owner.titleOpenText.setText(owner.getString(AppStringRes.blacklist));
                owner.titleText.setText("");
                owner.backButton.setVisibility(View.VISIBLE);
                owner.menuLayout.setVisibility(View.GONE);
                owner.blockCallCheckbox.setChecked(true);
                owner.blockSmsCheckbox.setChecked(true);
                // Any positive count checks the unknown-number box, a count above 4 checks the
                // call-list box, and bit 2 checks the SMS-list box. For example, 6 checks all
                // three, while 3 checks the unknown and SMS boxes only.
                blockCount = owner.spamPrefs.getBlukCount();
                if (blockCount > 0) {
                    owner.blockUnknownCheckbox.setChecked(true);
                    if (blockCount > 4) {
                        owner.blockCallListCheckbox.setChecked(true);
                    } else {
                        owner.blockCallListCheckbox.setChecked(false);
                    }
                    if ((blockCount & 2) > 0) {
                        owner.blockSmsListCheckbox.setChecked(true);
                        return;
                    } else {
                        owner.blockSmsListCheckbox.setChecked(false);
                        return;
                    }
                }
                // With a zero or negative count, the two list boxes are disabled, and their
                // checked state is left as it was.
                owner.blockUnknownCheckbox.setChecked(false);
                owner.blockSmsListCheckbox.setEnabled(false);
                owner.blockCallListCheckbox.setEnabled(false);
                return;
            case 11:
                AppUtils2.scheduleScrollUpdate(owner.getContext(), owner.scrollView, owner.spamLayout);
                owner.phoneNumerBlackLists.add(0, owner.contentBlockLayout);
                owner.phoneNumerWhiteLists.add(0, owner.menuLayout);
                owner.contentBlockLayout.setVisibility(View.VISIBLE);
                owner.titleOpenText.setText(owner.getString(AppStringRes.block_content));
                owner.titleText.setText("");
                owner.backButton.setVisibility(View.VISIBLE);
                owner.menuLayout.setVisibility(View.GONE);
                // except_block_contact defaults to true when the preference is absent.
                if (owner.spamPrefs.getBoolean("except_block_contact", true)) {
                    owner.exceptContactCheckbox.setChecked(true);
                    return;
                } else {
                    owner.exceptContactCheckbox.setChecked(false);
                    return;
                }
            case 12:
                // Opening the time-block panel also resets its form: today mode is selected with
                // defaultDayMode 1, the next-day button is disabled, the day boxes are cleared,
                // and the start and today buttons show 00:00 with the AM label.
                owner.phoneNumerBlackLists.add(0, owner.timeBlockLayout);
                owner.phoneNumerWhiteLists.add(0, owner.menuLayout);
                owner.timeBlockLayout.setVisibility(View.VISIBLE);
                owner.backButton.setVisibility(View.VISIBLE);
                owner.menuLayout.setVisibility(View.GONE);
                owner.titleOpenText.setText(owner.getString(StringIds2.privatemode_tit));
                owner.titleText.setText("");
                SpamSettingsFragment.changeStartOp1Button.setText("00:00 " + owner.getString(AppStringRes.AM));
                SpamSettingsFragment.todayButton.setText("00:00 " + owner.getString(AppStringRes.AM));
                SpamSettingsFragment.todayRadio.setChecked(true);
                SpamSettingsFragment.nextDayRadio.setChecked(false);
                SpamSettingsFragment.nextDayButton.setEnabled(false);
                SpamSettingsFragment.defaultDayMode = 1;
                SpamSettingsFragment.op1T2Checkbox.setChecked(false);
                SpamSettingsFragment.op1T3Checkbox.setChecked(false);
                SpamSettingsFragment.op1T4Checkbox.setChecked(false);
                SpamSettingsFragment.op1T5Checkbox.setChecked(false);
                SpamSettingsFragment.op1T6Checkbox.setChecked(false);
                SpamSettingsFragment.op1T7Checkbox.setChecked(false);
                SpamSettingsFragment.op1T8Checkbox.setChecked(false);
                // knowCheckbox is checked exactly when timeblukc is 0, the same preference that
                // shifts the saved block type in type 8.
                if (owner.spamPrefs.getInt("timeblukc", 0) == 0) {
                    SpamSettingsFragment.knowCheckbox.setChecked(true);
                } else {
                    SpamSettingsFragment.knowCheckbox.setChecked(false);
                }
                AppUtils2.scheduleScrollUpdate(owner.getContext(), owner.scrollView, owner.spamLayout);
                return;
            case 13:
                // Types 13, 14 and 16 open showDailyAlarmDialog with 5, 4 and 3 respectively.
                SpamSettingsFragment.showDailyAlarmDialog(owner, 5);
                return;
            case 14:
                SpamSettingsFragment.showDailyAlarmDialog(owner, 4);
                return;
            case 15:
                // Back action: hides all four panels, shows the menu, restores the HTML-formatted
                // title in both title views and hides the back button.
                AppUtils2.scheduleScrollUpdate(owner.getContext(), owner.scrollView, owner.spamLayout);
                owner.blackListLayout.setVisibility(View.GONE);
                owner.whiteListLayout.setVisibility(View.GONE);
                owner.contentBlockLayout.setVisibility(View.GONE);
                owner.timeBlockLayout.setVisibility(View.GONE);
                owner.menuLayout.setVisibility(View.VISIBLE);
                owner.titleOpenText.setText(Html.fromHtml(owner.getString(StringIds2.spam_title)));
                owner.titleText.setText(Html.fromHtml(owner.getString(StringIds2.spam_title)));
                owner.backButton.setVisibility(View.GONE);
                return;
            case 16:
                SpamSettingsFragment.showDailyAlarmDialog(owner, 3);
                return;
            case 17:
                // Types 17, 20 and 21 open ListRuleSpamActivity with view_list_rule set to 1, 2
                // and 3.
                intent = new Intent(owner.activity, ListRuleSpamActivity.class);
                intent.putExtra("view_list_rule", 1);
                owner.startActivity(intent);
                return;
            case 18:
                // If isAntispamInstalled reports true, the diary is started by explicit component
                // name. If that launch throws, or the check is false, the bundled
                // SpamDiaryActivity is started instead and a scroll update is scheduled.
                if (AppUtils2.isAntispamInstalled(owner.getActivity())) {
                    try {
                        intent = new Intent();
                        intent.setClassName("com.braverex.android.antispam", "com.braverex.antispam.ui.SpamDiaryActivity");
                        owner.startActivity(intent);
                        return;
                    } catch (Exception e4) {
                        owner.startActivity(new Intent(owner.activity, SpamDiaryActivity.class));
                        AppUtils2.scheduleScrollUpdate(owner.getContext(), owner.scrollView, owner.spamLayout);
                        return;
                    }
                }
                owner.startActivity(new Intent(owner.activity, SpamDiaryActivity.class));
                AppUtils2.scheduleScrollUpdate(owner.getContext(), owner.scrollView, owner.spamLayout);
                return;
            case 19:
                // setFlags replaces any flags on the intent with this single value.
                intent = new Intent(owner.activity, TimeBlockRules.class);
                intent.setFlags(268435456);
                owner.startActivity(intent);
                return;
            case 20:
                intent = new Intent(owner.activity, ListRuleSpamActivity.class);
                intent.putExtra("view_list_rule", 2);
                owner.startActivity(intent);
                return;
            case 21:
                intent = new Intent(owner.activity, ListRuleSpamActivity.class);
                intent.putExtra("view_list_rule", 3);
                owner.startActivity(intent);
                return;
            default:
                // Any other type, including values with no numbered case, opens the whitelist
                // panel the same way types 10 and 11 open theirs.
                AppUtils2.scheduleScrollUpdate(owner.getContext(), owner.scrollView, owner.spamLayout);
                owner.phoneNumerBlackLists.add(0, owner.whiteListLayout);
                owner.phoneNumerWhiteLists.add(0, owner.menuLayout);
                owner.whiteListLayout.setVisibility(View.VISIBLE);
                owner.titleOpenText.setText(owner.getString(AppStringRes.whitelist));
                owner.titleText.setText("");
                owner.backButton.setVisibility(View.VISIBLE);
                owner.menuLayout.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * The third argument is ignored; a type of 22 passes the range check but has no numbered case,
     * so it opens the whitelist panel.
     */
    public SpamClickListener(SpamSettingsFragment owner, int type, int unused) {
        // Types outside 1..22 fall back to type 0.
        this(owner, type >= 1 && type <= 22 ? type : 0);
    }
}
