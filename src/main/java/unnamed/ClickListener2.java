/*
 * Handles every click on ScanFragment's anti-virus screen, with the action chosen at construction
 * selecting which branch of onClick runs. The branches open an activity, switch which of the four
 * panels (scan menu, scan buttons, scheduler, settings) is visible, start or stop a scan, or open
 * a dialog that sets a daily or weekly scan time. All shared state lives outside this class: the
 * fragment's views and preferences, MalwareScanner.scanThread, and ScanUtil.initialized. The
 * dialog buttons get their own listener objects, which are handed the fragment, the dialog and an
 * int code.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.braverex.antivirus.IgnoreAppsList;
import com.braverex.antivirus.ScanDiary;

import java.util.ArrayList;
import java.util.Calendar;

public final class ClickListener2 implements View.OnClickListener {

    /** ScanFragment that owns the UI and state */
    public final ScanFragment fragment;

    /** Which control this listener handles; selects the branch in {@link #onClick}. */
    public int action;

    /**
     * The action is not range-checked, so any value outside 0 to 8 falls to the default branch and
     * shows the scheduler panel.
     */
    public ClickListener2(ScanFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;

    }

    /**
     * Keeps actions 6 to 9 and turns every other value into 3.
     */
    public ClickListener2(ScanFragment fragment, int action, int ignored) {
        // For example, (f, 2, x) builds a scan start/stop listener, while (f, 9, x) keeps 9, which
        // onClick handles in its default branch as the scheduler panel.
        this(fragment, action >= 6 && action <= 9 ? action : 3);
    }

    /**
     * Routes click events from anti-virus toolbar buttons and menu items.
     */
    @Override
    public void onClick(View v) {
        int op = this.action;
        // Cases 0 and 1 open activities, 2 and 3 deal with scanning, 4 and 5 open time dialogs,
        // and 6, 7, 8 and the default swap panels.
        switch (op) {
            case 0: {
                // Every branch except the two time dialogs (4 and 5) begins with this call on the
                // same scroll view and layout.
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollView, fragment.antiVirusLayout);
                fragment.startActivity(new Intent(fragment.getActivity(), ScanDiary.class));
                return;
            }
            case 1: {
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollView, fragment.antiVirusLayout);
                fragment.startActivity(new Intent(fragment.getActivity().getApplicationContext(), IgnoreAppsList.class));
                return;
            }
            case 2: {
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollView, fragment.antiVirusLayout);
                // This switches the radio pair to installed apps and stores OptionsScan as 3; case
                // 8 sets the opposite pair and stores 1, so the stored value matches the checked
                // radio.
                fragment.scanInstalledRadio.setChecked(true);
                fragment.fullScanRadio.setChecked(false);
                fragment.preferences.putInt("OptionsScan", 3);

                // The list order fixes each option's place in the dialog: the SD card comes first
                // and installed apps second.
                ArrayList<String> chooseItemsScan = new ArrayList<String>();

                chooseItemsScan.add(fragment.getString(ScanStrings.scan_sdcard));
                chooseItemsScan.add(fragment.getString(ScanStrings.scan_installed_apps));

                // Only one scan at a time
                boolean s;
                Thread thread = MalwareScanner.scanThread;
                // A live scan thread means a scan is running; then no dialog opens, and the click
                // only changes the radios and the stored option.
                if (thread != null && thread.isAlive())
                    s = true;
                else
                    s = false;

                if (!s) {
                    // Passed to the dialog as its choice listener; code 20 selects the Callback
                    // behaviour, and this listener is its owner.
                    Callback choiceListener = new Callback(this, 20);
                    RadioChoiceDialog choiceDialog = new RadioChoiceDialog(fragment.getActivity(), fragment.getString(ScanStrings.choose_an_item_to_scan),
                            chooseItemsScan);

                    choiceDialog.choiceListener = choiceListener;
                    choiceDialog.show();
                }
                return;
            }
            case 3: {
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollView, fragment.antiVirusLayout);
                // The button text doubles as the scan state: while it equals the scan label, this
                // click starts a scan; any other text leads to the stop-confirmation branch.
                if (fragment.scanVirusButton.getText().toString().equals(fragment.getString(StringIds2.scan_button))) {
                    // Resets the result area, hiding the virus line and the disinfect text, and
                    // disables both scan-type radios for the duration of the scan.
                    fragment.scanningInfoLayout.setVisibility(View.VISIBLE);
                    fragment.virusFoundTextView.setText(fragment.getString(StringIds2.virus_found));
                    fragment.virusFoundTextView.setVisibility(View.INVISIBLE);
                    fragment.disinfectTextView.setVisibility(View.GONE);
                    fragment.fullScanRadio.setEnabled(false);
                    fragment.scanInstalledRadio.setEnabled(false);

                    fragment.progressBar.setProgress(0);
                    // If the signature table is empty or cannot be read, the database is copied
                    // first. Any exception is swallowed, so the scan still goes ahead.
                    long countSig = 0;
                    try {
                        CallSmsRuleDb aVirus = new CallSmsRuleDb(fragment.getActivity().getApplicationContext());
                        aVirus.openFileDatabase(fragment.getActivity().getApplicationContext());
                        countSig = aVirus.countSignatures();
                        aVirus.close2();
                    } catch (Exception e) {
                    }
                    try {
                        if (countSig == 0) {
                            fragment.copyVirusDatabase();
                        }
                    } catch (Exception e) {
                    }

                    String sealKey = ScanUtil.sealKey;

                    // The scanner is built before the network check so the same instance can
                    // either start at once or be held by the dialog's listener.
                    MalwareScanner mal = new MalwareScanner(fragment.getActivity(), fragment.fileScanningTextView, fragment.virusFoundTextView, fragment.scanVirusButton, fragment.progressBar, fragment.scanningInfoLayout, fragment.fullScanRadio, fragment.scanInstalledRadio);

                    // Without a network, the scan does not start here: an advice dialog is shown,
                    // and a ProxyTask with code 12 holds the scanner for that dialog's button.
                    if (!ScanUtil.isNetworkAvailable(fragment.getActivity())) {
                        InfoDialog r = new InfoDialog(fragment.getActivity(), fragment.getString(ScanStrings.recommendation), fragment.getString(ScanStrings.recommend_turm_on_internet));
                        r.clickListener = new ProxyTask(12, this, mal);
                        r.show();
                    } else mal.startScan();


                } else {
                    // Scanning is stored as 2 before the confirmation appears, whether or not the
                    // user then confirms.
                    fragment.preferences.putInt("Scanning", 2);
                    // The earlier ScanUtil.initialized value is kept and handed to
                    // StopScanConfirmListener before the flag is forced to true, so the listener
                    // receives the state from before the stop request.
                    boolean init = ScanUtil.initialized;

                    ScanUtil.initialized = true;
                    AppUtils2.showDialogWithButtons(fragment.getActivity(), fragment.getString(ScanStrings.stop_virus_scan_progress),
                            fragment.getString(StringIds2.yes), fragment.getString(StringIds2.no), new StopScanConfirmListener(this, init));
                }
                return;
            }
            case 4: {
                // Choosing daily clears the other two schedule radios; this branch makes no scroll
                // update.
                fragment.notScheduledRadio.setChecked(false);
                fragment.weeklyRadio.setChecked(false);

                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                // attachToRoot is false, so the root view only supplies layout parameters, and the
                // inflated layout goes to the dialog through setView.
                View dialogLayout = fragment.getActivity().getLayoutInflater().inflate(
                        LayoutIds4.daily_alarm_dialog, (ViewGroup) fragment.getActivity().findViewById(ScanResourceIds.root_daily_alarm_dialog), false);

                builder.setTitle(fragment.getString(ScanStrings.set_time));
                builder.setView(dialogLayout);
                final AlertDialog dailyTimeDialog = builder.create();

                TimePicker chooseHour = (TimePicker) dialogLayout.findViewById(ScanResourceIds.choose_time_daily);
                chooseHour.setIs24HourView(Boolean.valueOf(true));
                // SchedulerDaily holds minutes since midnight: 570 gives h = 9 and m = 30. The
                // default -1 gives h = 0 and m = -1, which fails the check, so the picker falls
                // back to the current time.
                int timePeriod = fragment.preferences.getInt("SchedulerDaily", -1);
                int h = timePeriod / 60;
                int m = timePeriod - h * 60;
                if (m >= 0 && h >= 0) {
                    chooseHour.setCurrentHour(h);
                    chooseHour.setCurrentMinute(m);
                } else {
                    chooseHour.setCurrentHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                    chooseHour.setCurrentMinute(Calendar.getInstance().get(Calendar.MINUTE));
                }
                AppUtils2.configureTimePicker(fragment.getContext(), chooseHour);

                Button btnSetDaily = (Button) dialogLayout.findViewById(ScanResourceIds.set_time_daily);
                Button btnCancelDaily = (Button) dialogLayout.findViewById(ScanResourceIds.daily_cancel);
                btnSetDaily.setText(fragment.getString(StringIds2.ok));
                btnCancelDaily.setText(fragment.getString(StringIds2.cancel));

                // Back presses and touches outside the dialog do not dismiss it; the two buttons
                // wired below are the way out.
                dailyTimeDialog.setCancelable(false);
                dailyTimeDialog.show();

                // The codes differ per listener. ScanTabletListener and ScheduleTimeSetListener
                // get 1 here and 0 in the weekly dialog, while ScheduleTimeChangeListener gets 0
                // here and 1 there.
                btnCancelDaily.setOnClickListener(new ScanTabletListener(fragment, dailyTimeDialog,
                        1));

                btnSetDaily.setOnClickListener(new ScheduleTimeSetListener(fragment,
                        chooseHour, dailyTimeDialog, 1));

                chooseHour.setOnTimeChangedListener(new ScheduleTimeChangeListener(fragment,
                        0));
                return;
            }
            case 5: {
                fragment.notScheduledRadio.setChecked(false);
                fragment.dailyRadio.setChecked(false);
                int selected = -1, h, m;

                // Fetches the shared preferences lazily when the fragment does not hold them yet.
                if (fragment.preferences == null)
                    fragment.preferences = AppPreferences.getInstance(fragment.getActivity());

                View view = fragment.getActivity().getLayoutInflater().inflate(LayoutIds4.weekly_alarm_dialog,
                        (ViewGroup) fragment.getActivity().findViewById(ScanResourceIds.root_weekly_alarm_dialog), false);

                Button btnCancelWeekly = (Button) view.findViewById(ScanResourceIds.cancel_weekly);
                Button btnSetWeekly = (Button) view.findViewById(ScanResourceIds.set_time_weekly);

                final TimePicker chooseHourWeekly = (TimePicker) view.findViewById(ScanResourceIds.choose_time_weekly);
                final Spinner chooseDayWeekly = (Spinner) view.findViewById(ScanResourceIds.choice_day_scan_weekly);

                // scanday holds a Calendar day constant, or -1 when none has been stored.
                selected = fragment.preferences.getInt("scanday", -1);

                // Uses the same minutes-since-midnight encoding as the daily dialog, here under
                // SchedulerWeeklyHour; -1 again falls back to the current time.
                int wValue = fragment.preferences.getInt("SchedulerWeeklyHour", -1);
                h = wValue / 60;
                m = wValue - h * 60;

                if (m >= 0 && h >= 0) {
                    chooseHourWeekly.setCurrentHour(h);
                    chooseHourWeekly.setCurrentMinute(m);
                } else {
                    chooseHourWeekly.setCurrentHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                    chooseHourWeekly.setCurrentMinute(Calendar.getInstance().get(Calendar.MINUTE));
                }
                AppUtils2.configureTimePicker(fragment.getContext(), chooseHourWeekly);

                // Seven labels whose positions 0 to 6 are the spinner indexes chosen by the day
                // switch below.
                ArrayList<String> capTionList = new ArrayList<String>();
                capTionList.add(fragment.getString(StringIds2.thu2));
                capTionList.add(fragment.getString(StringIds2.thu3));
                capTionList.add(fragment.getString(StringIds2.thu4));
                capTionList.add(fragment.getString(StringIds2.thu5));
                capTionList.add(fragment.getString(StringIds2.thu6));
                capTionList.add(fragment.getString(StringIds2.thu7));
                capTionList.add(fragment.getString(StringIds2.thu8));

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(fragment.getActivity(),
                        android.R.layout.simple_list_item_1, capTionList);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                chooseDayWeekly.setAdapter(dataAdapter);

                btnCancelWeekly.setText(fragment.getString(StringIds2.cancel));
                btnSetWeekly.setText(fragment.getString(StringIds2.ok));

                chooseHourWeekly.setIs24HourView(Boolean.valueOf(true));

                AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getActivity());
                alert.setTitle(fragment.getString(ScanStrings.set_time));

                alert.setView(view);

                final AlertDialog alertDialog = alert.create();

                // stored day (Calendar numbering) to spinner position, Monday first
                switch (selected) {
                    // Calendar.SUNDAY is 1, yet it sits last at position 6; for example, a stored
                    // 6 (Calendar.FRIDAY) selects position 4.
                    case Calendar.SUNDAY:
                        chooseDayWeekly.setSelection(6);
                        break;

                    case Calendar.TUESDAY:
                        chooseDayWeekly.setSelection(1);
                        break;

                    case Calendar.WEDNESDAY:
                        chooseDayWeekly.setSelection(2);
                        break;

                    case Calendar.THURSDAY:
                        chooseDayWeekly.setSelection(3);
                        break;

                    case Calendar.FRIDAY:
                        chooseDayWeekly.setSelection(4);
                        break;

                    case Calendar.SATURDAY:
                        chooseDayWeekly.setSelection(5);
                        break;

                    case Calendar.MONDAY:
                    // Monday, the unset value -1 and any unknown number all select position 0.
                    default:
                        chooseDayWeekly.setSelection(0);
                        break;
                }


                // set cancelable
                alertDialog.setCancelable(false);
                alertDialog.show();

                btnCancelWeekly.setOnClickListener(new ScanTabletListener(fragment, alertDialog,
                        0));

                chooseHourWeekly.setOnTimeChangedListener(new ScheduleTimeChangeListener(fragment,
                        1));

                btnSetWeekly.setOnClickListener(new ScheduleTimeSetListener(fragment, chooseHourWeekly,
                        alertDialog, 0));

                // Attached last, once the spinner already shows the stored day; code 2 selects the
                // DaySelectListener branch.
                chooseDayWeekly.setOnItemSelectedListener(new DaySelectListener(fragment, 2));
                return;

            }
            case 6: {
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollView, fragment.antiVirusLayout);
                // Back to the top-level menu: the other three panels and the back button are
                // hidden, and the subtitle is cleared.
                fragment.scanButtonLayout.setVisibility(View.GONE);
                fragment.scheduleButtonLayout.setVisibility(View.GONE);
                fragment.technologyButtonLayout.setVisibility(View.GONE);
                fragment.scanMenuLayout.setVisibility(View.VISIBLE);
                fragment.titleView.setText(fragment.getString(StringIds2.anti_virus_title));
                fragment.scanTitleView.setText("");
                fragment.backButton.setVisibility(View.GONE);

                return;
            }
            case 7: {
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollView, fragment.antiVirusLayout);
                fragment.scanMenuLayout.setVisibility(View.GONE);
                fragment.scanButtonLayout.setVisibility(View.GONE);
                fragment.scheduleButtonLayout.setVisibility(View.GONE);
                fragment.technologyButtonLayout.setVisibility(View.VISIBLE);
                fragment.titleView.setText(fragment.getString(StringIds2.settings));
                fragment.scanTitleView.setText("");
                fragment.backButton.setVisibility(View.VISIBLE);
                if (fragment.preferences == null)
                    fragment.preferences = AppPreferences.getInstance(fragment.getActivity()
                            .getApplicationContext());
                // The smart-scan box is checked every time this panel opens, while the SD card box
                // follows the stored preference.
                fragment.smartScanCheckBox.setChecked(true);
                fragment.sdcardScanCheckBox.setChecked(fragment.preferences.getSdcardScanCheckBox());
                return;
            }
            case 8: {
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollView, fragment.antiVirusLayout);
                fragment.scanMenuLayout.setVisibility(View.GONE);
                fragment.scheduleButtonLayout.setVisibility(View.GONE);
                fragment.scanButtonLayout.setVisibility(View.VISIBLE);
                fragment.technologyButtonLayout.setVisibility(View.GONE);
                fragment.backButton.setVisibility(View.VISIBLE);
                fragment.titleView.setText(fragment.getString(ScanStrings.general_scan));
                fragment.scanTitleView.setText("");
                // The scanning info is hidden only when no scan is running, judged by the button
                // text as in case 3.
                if (fragment.scanVirusButton.getText().toString().equals(fragment.getString(StringIds2.scan_button)))
                    fragment.scanningInfoLayout.setVisibility(View.GONE);

                // Restore scan layout

                fragment.fullScanRadio.setChecked(true);
                fragment.scanInstalledRadio.setChecked(false);

                // Pairs with the full-scan radio just checked; case 2 stores 3 for installed apps.
                fragment.preferences.putInt("OptionsScan", 1);
                return;
            }
            default: {
                AppUtils2.scheduleScrollUpdate(fragment.getContext(), fragment.scrollView, fragment.antiVirusLayout);
                fragment.scanMenuLayout.setVisibility(View.GONE);
                fragment.scanButtonLayout.setVisibility(View.GONE);
                fragment.technologyButtonLayout.setVisibility(View.GONE);
                fragment.scheduleButtonLayout.setVisibility(View.VISIBLE);
                fragment.titleView.setText(fragment.getString(ScanStrings.scheduler));
                fragment.scanTitleView.setText("");
                fragment.backButton.setVisibility(View.VISIBLE);

                // A stored label containing the AM or PM string loses its last three characters
                // and is saved back. For a label ending in a space and a two-letter marker, this
                // removes exactly the space and the marker.
                String daily_time = fragment.preferences.getString("textview_daily_hour", "");
                if (!TextUtils.isEmpty(daily_time)) {
                    if (daily_time.contains(fragment.getString(ScanStrings.AM))
                            || daily_time.contains(fragment.getString(ScanStrings.PM))) {
                        daily_time = daily_time.substring(0, daily_time.length() - 3);
                        fragment.preferences.putString("textview_daily_hour", daily_time);
                    }
                }

                // The weekly time label gets the same trim and write-back as the daily one.
                String weekly_time = fragment.preferences.getString("textview_weekly_hour", "");
                if (!TextUtils.isEmpty(weekly_time)) {
                    if (weekly_time.contains(fragment.getString(ScanStrings.AM))
                            || weekly_time.contains(fragment.getString(ScanStrings.PM))) {
                        weekly_time = weekly_time.substring(0, weekly_time.length() - 3);
                        fragment.preferences.putString("textview_weekly_hour", weekly_time);
                    }
                }

                // Missing labels default to "", so those buttons show empty text.
                fragment.weeklyDayButton.setText(fragment.preferences.getString("textview_weekly_day", ""));
                fragment.dailyHourButton.setText(fragment.preferences.getString("textview_daily_hour", ""));
                fragment.weeklyHourButton.setText(fragment.preferences.getString("textview_weekly_hour", ""));

                // Start enable radio button
                ScanFragment.restoreSchedulerRadio(fragment);

                return;
            }
        }
    }
}
