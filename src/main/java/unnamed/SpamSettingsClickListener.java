/*
 * Serves many controls on the spam-call screen, each instance acting on the integer action given
 * at construction. Some actions call a static SpamCallFragment helper. Others start the call-log,
 * contacts or SMS pickers with request code 1054 or 1055, or open another screen. Panel actions
 * add the shown layout and the menu at the front of the fragment's two lists and switch
 * visibility. Action 8 checks a time-block rule against static state shared through AppUtils2 and
 * SpamCallFragment, then saves it to a local database and a content provider and starts a
 * background sync.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.braverex.antispam.CallLogSmsActivity;
import com.braverex.antispam.ListRuleSpamActivity;
import com.braverex.antispam.SpamDiaryActivity;
import com.braverex.antispam.TimeBlockRules;
import com.braverex.util.ui.ContactsActivity;

public final class SpamSettingsClickListener implements View.OnClickListener
{
	/**
	 * Chooses the branch taken in onClick. The field is public and not final, so it can be changed
	 * after construction.
	 */
	public int action;
	public final SpamCallFragment fragment;

	public SpamSettingsClickListener(final SpamCallFragment spamCallFragment, int spamSettingsAction)
	{
		action = spamSettingsAction;
		fragment = spamCallFragment;
	}

	// actions outside 1..19 fall back to 0; the third argument is not used
	public SpamSettingsClickListener(final SpamCallFragment spamCallFragment, int spamSettingsAction, int flags)
	{
		// For example, action 25 becomes 0 and so adds to the blacklist. Action 19 is kept and
		// lands in the default branch.
		this(spamCallFragment, spamSettingsAction < 1 || spamSettingsAction > 19 ? 0 : spamSettingsAction);
	}

	@Override
	public final void onClick(View targetView) {
		SpamCallFragment spamCallFragment = fragment;
		// Each action from 0 to 18 has its own case. Action 19 and any other value use the default
		// branch, which opens the whitelist panel.
		switch (action) {
			case 0:
				SpamCallFragment.addPhoneToBlacklist(spamCallFragment);
				return;
			case 1:
				SpamCallFragment.addPhoneToWhitelist(spamCallFragment);
				return;
			case 2:
				// Actions 2 to 4 use request code 1054. The type_add extra is 1 for the call log
				// and 2 for SMS, and the contacts picker gets contacts_add 1.
				Intent allPhonesIntent = new Intent(spamCallFragment.activity, CallLogSmsActivity.class);
				allPhonesIntent.putExtra("type_add", 1);
				spamCallFragment.startActivityForResult(allPhonesIntent, 1054);
				return;
			case 3:
				Intent allContactsIntent = new Intent(spamCallFragment.activity, ContactsActivity.class);
				allContactsIntent.putExtra("contacts_add", 1);
				spamCallFragment.startActivityForResult(allContactsIntent, 1054);
				return;
			case 4:
				Intent allSmsIntent = new Intent(spamCallFragment.activity, CallLogSmsActivity.class);
				allSmsIntent.putExtra("type_add", 2);
				spamCallFragment.startActivityForResult(allSmsIntent, 1054);
				return;
			case 5:
				// Actions 5 to 7 open the same three pickers with request code 1055 and
				// contacts_add 2. Any exception from starting the activity is swallowed.
				try {
					Intent callLogIntent = new Intent(spamCallFragment.activity, CallLogSmsActivity.class);
					callLogIntent.putExtra("type_add", 1);
					spamCallFragment.startActivityForResult(callLogIntent, 1055);
					return;
				} catch (Exception ignored) {
					return;
				}
			case 6:
				try {
					Intent contactSelectIntent = new Intent(spamCallFragment.activity, ContactsActivity.class);
					contactSelectIntent.putExtra("contacts_add", 2);
					spamCallFragment.startActivityForResult(contactSelectIntent, 1055);
					return;
				} catch (Exception ignored) {
					return;
				}
			case 7:
				try {
					Intent smsLogIntent = new Intent(spamCallFragment.activity, CallLogSmsActivity.class);
					smsLogIntent.putExtra("type_add", 2);
					spamCallFragment.startActivityForResult(smsLogIntent, 1055);
					return;
				} catch (Exception ignored) {
					return;
				}
			case 8:
				// With block mode 1, the start (sentCount) must be below the end (failCount). With
				// mode 2, the start must be at or above the end. Any other mode skips this check.
				// For example, mode 1 with start 10 and end 5 shows the error and saves nothing.
				int presetIndex = SpamCallFragment.blockModeFlag;
				if (presetIndex != 1) {
					if (presetIndex == 2 && AppUtils2.sentCount < AppUtils2.failCount) {
						AppUtils2.showCustomDialog(spamCallFragment.getActivity(), spamCallFragment.getString(AppStringRes.block_next_day_old_rule_wrong));
						return;
					}
				} else if (AppUtils2.sentCount >= AppUtils2.failCount) {
					AppUtils2.showCustomDialog(spamCallFragment.getActivity(), spamCallFragment.getString(AppStringRes.block_in_day_wrong));
					return;
				}
				String timeRuleName = spamCallFragment.timeNameEdit.getText().toString();
				// A negative stored count is treated as 0.
				int currentRuleCount = spamCallFragment.blockListStore.getRuleCount();
				if (currentRuleCount < 0) {
					currentRuleCount = 0;
				}
				// The checks run in order: empty name, then three or more existing rules, then an
				// empty day mask. The first one that fails shows a dialog and leaves the form as
				// it is.
				if (timeRuleName.length() == 0) {
					AppUtils2.showCustomDialog(spamCallFragment.getActivity(), spamCallFragment.getString(AppStringRes.mustenternamerule));
					break;
				} else if (currentRuleCount >= 3) {
					AppUtils2.showCustomDialog(spamCallFragment.getActivity(), spamCallFragment.getString(AppStringRes.onlyuse3rule));
					break;
				} else if (AppUtils2.dayMask == 0) {
					AppUtils2.showCustomDialog(spamCallFragment.getActivity(), spamCallFragment.getString(AppStringRes.mustselectdayblock));
					break;
				} else {
					CallSmsRuleDb callSmsRuleDb = new CallSmsRuleDb(spamCallFragment.activity);
					callSmsRuleDb.open2();
					// The stored type is the block mode plus 2 when the "timeblukc" preference is
					// nonzero. For example, mode 2 with that preference set stores 4.
					int ruleTypeValue = SpamCallFragment.blockModeFlag;
					if (spamCallFragment.blockListStore.getInt("timeblukc", 0) != 0) {
						ruleTypeValue += 2;
					}
					long timeRuleId = callSmsRuleDb.addTimesBlock(spamCallFragment.timeNameEdit.getText().toString(), AppUtils2.dayMask, AppUtils2.sentCount, AppUtils2.failCount, ruleTypeValue);
					// A result of -1 is reported as an existing rule. In that case the count is
					// not raised, no provider row is inserted and no sync starts.
					if (timeRuleId == -1) {
						AppUtils2.showCustomDialog(spamCallFragment.getActivity(), spamCallFragment.getString(AppStringRes.exist_rule));
					} else {
						// The count goes up before the provider insert, so the three-rule limit
						// counts this rule even if the insert fails.
						spamCallFragment.blockListStore.setRuleCount(currentRuleCount + 1);
						try {
							// The provider row repeats the same five values. A failed insert is
							// only printed, so the sync and the success dialog still run.
							ContentResolver cr = spamCallFragment.getContext().getContentResolver();
							Uri baseUri = Uri.parse("content://com.braverex.antispam.provider/time_block");
							ContentValues timeBlock = new ContentValues();
							timeBlock.put("name_rule", spamCallFragment.timeNameEdit.getText().toString());
							timeBlock.put("day_block", AppUtils2.dayMask);
							timeBlock.put("time_start", AppUtils2.sentCount);
							timeBlock.put("time_end", AppUtils2.failCount);
							timeBlock.put("type_block", ruleTypeValue);
							cr.insert(baseUri, timeBlock);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// The sync runs on a new thread so the click handler does not wait for it.
						new Thread(new SpamSyncTask(this, 15)).start();
						AppUtils2.showCustomDialog(spamCallFragment.getActivity(), spamCallFragment.getString(AppStringRes.addedtime));
					}
					// Both the saved path and the existing-rule path close the database and reset
					// the form.
					callSmsRuleDb.close2();
					spamCallFragment.timeNameEdit.setText("");
					spamCallFragment.day2Checkbox.setChecked(false);
					spamCallFragment.day3Checkbox.setChecked(false);
					spamCallFragment.day4Checkbox.setChecked(false);
					spamCallFragment.day5Checkbox.setChecked(false);
					spamCallFragment.day6Checkbox.setChecked(false);
					spamCallFragment.day7Checkbox.setChecked(false);
					spamCallFragment.day8Checkbox.setChecked(false);
					spamCallFragment.changeStartButton.setText("00:00");
					spamCallFragment.todayButton.setText("00:00");
					spamCallFragment.nextDayButton.setText("00:00");
					// The button label shows the stored count after the update.
					spamCallFragment.viewRuleButton.setText(spamCallFragment.getString(AppStringRes.viewrule) + " (" + Integer.toString(spamCallFragment.blockListStore.getRuleCount()) + ")");
					((InputMethodManager) spamCallFragment.activity.getSystemService("input_method")).hideSoftInputFromWindow(spamCallFragment.timeNameEdit.getWindowToken(), 2);
				}
				break;
			case 9:
				// Adding the blacklist layout and the menu at index 0 keeps the newest panel pair
				// at the front of both lists.
				AppUtils2.scheduleScrollUpdate(spamCallFragment.getContext(), spamCallFragment.scrollView, spamCallFragment.spamCallLayout);
				LinearLayout blacklistView = spamCallFragment.blackListLayout;
				RelativeLayout menuContainer = spamCallFragment.menuLayout;
				spamCallFragment.blackNumbers.add(0, blacklistView);
				spamCallFragment.whiteNumbers.add(0, menuContainer);
				// Visibility 0 is View.VISIBLE and 8 is View.GONE.
				spamCallFragment.blackListLayout.setVisibility(0);
				spamCallFragment.openTitleText.setText(spamCallFragment.getString(AppStringRes.blacklist));
				spamCallFragment.titleText.setText("");
				spamCallFragment.backButton.setVisibility(0);
				spamCallFragment.menuLayout.setVisibility(8);
				spamCallFragment.blockCallCheckbox.setChecked(true);
				spamCallFragment.blockSmsCheckbox.setChecked(true);
				// Reads the stored count as mode bits. For example, 6 checks all three boxes: it
				// is above 0, above 4, and 6 & 2 is 2. With 3, the call box is unchecked and the
				// SMS box is checked. With 0, the unknown box is unchecked and the two blacklist
				// boxes are disabled but keep their checked state.
				int callBlockModeForFlags3 = spamCallFragment.blockListStore.getBlukCount();
				if (callBlockModeForFlags3 > 0) {
					spamCallFragment.blockUnknownCheckbox.setChecked(true);
					if (callBlockModeForFlags3 > 4) {
						spamCallFragment.blacklistCallCheckbox.setChecked(true);
					} else {
						spamCallFragment.blacklistCallCheckbox.setChecked(false);
					}
					if ((callBlockModeForFlags3 & 2) > 0) {
						spamCallFragment.blacklistSmsCheckbox.setChecked(true);
						return;
					} else {
						spamCallFragment.blacklistSmsCheckbox.setChecked(false);
						return;
					}
				} else {
					spamCallFragment.blockUnknownCheckbox.setChecked(false);
					spamCallFragment.blacklistSmsCheckbox.setEnabled(false);
					spamCallFragment.blacklistCallCheckbox.setEnabled(false);
					return;
				}
			case 10:
				// Opens the time-block panel with the same front-of-list pattern and clears the
				// form to midnight, today and no days.
				LinearLayout timeBlockView = spamCallFragment.timeBlockLayout;
				RelativeLayout menuContainer2 = spamCallFragment.menuLayout;
				spamCallFragment.blackNumbers.add(0, timeBlockView);
				spamCallFragment.whiteNumbers.add(0, menuContainer2);
				spamCallFragment.timeBlockLayout.setVisibility(0);
				spamCallFragment.backButton.setVisibility(0);
				spamCallFragment.menuLayout.setVisibility(8);
				spamCallFragment.openTitleText.setText(spamCallFragment.getString(StringIds2.privatemode_tit));
				spamCallFragment.titleText.setText("");
				spamCallFragment.changeStartButton.setText("00:00 " + spamCallFragment.getString(AppStringRes.AM));
				spamCallFragment.todayButton.setText("00:00 " + spamCallFragment.getString(AppStringRes.AM));
				spamCallFragment.todayRadio.setChecked(true);
				spamCallFragment.nextDayRadio.setChecked(false);
				spamCallFragment.nextDayButton.setEnabled(false);
				// Action 8 uses the mode-1 range check unless this shared static value changes
				// before saving.
				SpamCallFragment.blockModeFlag =1;
				spamCallFragment.day2Checkbox.setChecked(false);
				spamCallFragment.day3Checkbox.setChecked(false);
				spamCallFragment.day4Checkbox.setChecked(false);
				spamCallFragment.day5Checkbox.setChecked(false);
				spamCallFragment.day6Checkbox.setChecked(false);
				spamCallFragment.day7Checkbox.setChecked(false);
				spamCallFragment.day8Checkbox.setChecked(false);
				// The know box is checked exactly when the "timeblukc" preference is 0.
				if (spamCallFragment.blockListStore.getInt("timeblukc", 0) == 0) {
					spamCallFragment.knowCheckbox.setChecked(true);
				} else {
					spamCallFragment.knowCheckbox.setChecked(false);
				}
				AppUtils2.scheduleScrollUpdate(spamCallFragment.getContext(), spamCallFragment.scrollView, spamCallFragment.spamCallLayout);
				return;
			case 11:
				// Actions 11, 12 and 14 pass picker ids 5, 4 and 3 to showTimePicker.
				SpamCallFragment.showTimePicker(spamCallFragment, 5);
				return;
			case 12:
				SpamCallFragment.showTimePicker(spamCallFragment, 4);
				break;
			case 13:
				// Hides all three panels and shows the menu again. The two panel lists are left as
				// they are.
				AppUtils2.scheduleScrollUpdate(spamCallFragment.getContext(), spamCallFragment.scrollView, spamCallFragment.spamCallLayout);
				spamCallFragment.blackListLayout.setVisibility(8);
				spamCallFragment.whiteListLayout.setVisibility(8);
				spamCallFragment.timeBlockLayout.setVisibility(8);
				spamCallFragment.menuLayout.setVisibility(0);
				// The title string is parsed as HTML, so any markup in it is rendered.
				spamCallFragment.openTitleText.setText(Html.fromHtml(spamCallFragment.getString(StringIds2.spam_call_title)));
				spamCallFragment.titleText.setText(Html.fromHtml(spamCallFragment.getString(StringIds2.spam_call_title)));
				spamCallFragment.backButton.setVisibility(8);
				return;
			case 14:
				SpamCallFragment.showTimePicker(spamCallFragment, 3);
				return;
			case 15:
				// Actions 15 and 18 open the same rule list with view_list_rule set to 1 and 2.
				Intent viewRulesIntent = new Intent(spamCallFragment.activity, ListRuleSpamActivity.class);
				viewRulesIntent.putExtra("view_list_rule", 1);
				spamCallFragment.startActivity(viewRulesIntent);
				return;
			case 16:
				// When the antispam package is installed, its diary screen is started by component
				// name. If that start throws, or the package is missing, the local
				// SpamDiaryActivity opens instead.
				if (AppUtils2.isAntispamInstalled(spamCallFragment.getActivity())) {
					try {
						Intent antispamIntent = new Intent();
						antispamIntent.setClassName("com.braverex.android.antispam", "com.braverex.antispam.ui.SpamDiaryActivity");
						spamCallFragment.startActivity(antispamIntent);
						return;
					} catch (Exception e2) {
						spamCallFragment.startActivity(new Intent(spamCallFragment.activity, SpamDiaryActivity.class));
						AppUtils2.scheduleScrollUpdate(spamCallFragment.getContext(), spamCallFragment.scrollView, spamCallFragment.spamCallLayout);
						return;
					}
				} else {
					spamCallFragment.startActivity(new Intent(spamCallFragment.activity, SpamDiaryActivity.class));
					AppUtils2.scheduleScrollUpdate(spamCallFragment.getContext(), spamCallFragment.scrollView, spamCallFragment.spamCallLayout);
					return;
				}
			case 17:
				Intent timeBlockIntent = new Intent(spamCallFragment.activity, TimeBlockRules.class);
				// 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
				timeBlockIntent.setFlags(268435456);
				spamCallFragment.startActivity(timeBlockIntent);
				return;
			case 18:
				Intent manageIntent = new Intent(spamCallFragment.activity, ListRuleSpamActivity.class);
				manageIntent.putExtra("view_list_rule", 2);
				spamCallFragment.startActivity(manageIntent);
				return;
			default:
				// Opens the whitelist panel, adding it and the menu at the front of both lists as
				// action 9 does for the blacklist.
				AppUtils2.scheduleScrollUpdate(spamCallFragment.getContext(), spamCallFragment.scrollView, spamCallFragment.spamCallLayout);
				LinearLayout whitelistView = spamCallFragment.whiteListLayout;
				RelativeLayout menuContainer3 = spamCallFragment.menuLayout;
				spamCallFragment.blackNumbers.add(0, whitelistView);
				spamCallFragment.whiteNumbers.add(0, menuContainer3);
				spamCallFragment.whiteListLayout.setVisibility(0);
				spamCallFragment.openTitleText.setText(spamCallFragment.getString(AppStringRes.whitelist));
				spamCallFragment.titleText.setText("");
				spamCallFragment.backButton.setVisibility(0);
				spamCallFragment.menuLayout.setVisibility(8);
				return;
		}
	}
}
