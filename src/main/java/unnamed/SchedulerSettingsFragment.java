/*
 * Builds the scan settings screen and keeps it in step with the running scan and the stored
 * settings. onCreate loads the preferences, then onCreateView inflates the layout, finds views in
 * both the host activity and the inflated layout, and gives each control a CheckedListener or
 * ClickListener2 whose integer code says which control fired. Each of those listeners is built
 * with this cast to ScanFragment, so view creation only succeeds when the instance really is a
 * ScanFragment. onResume refreshes every label and title from string resources. The static helpers
 * turn a stored schedule code or time into radio states, button states and text. State is shared
 * with a running scan through the static fields of MalwareScanner.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braverex.util.view.ObservableScrollView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;

public abstract class SchedulerSettingsFragment extends androidx.fragment.app.Fragment {
	public static int	defaultMode	= 2;

	public ObservableScrollView					scrollView;
	/**
	 * Stays null until onCreate runs; onCreateView (getBuildBphone), onDestroyView and onResume
	 * all dereference it, so they depend on the lifecycle calling onCreate first.
	 */
	public AppPreferences						preferences						= null;
	public View									antiVirusLayout;
	public ImageButton							backButton;
	public TextView								titleView;
	public TextView								scanTitleView;
	public RelativeLayout						openLayout;

	// Scanning
	public RadioButton							fullScanRadio;
	public RadioButton							scanInstalledRadio;
	public CheckBox								advancedCheckBox;
	public TextView								advancedTextView;
	public Button								scanVirusButton;
	public ProgressBar							progressBar;
	public RelativeLayout						scanButtonLayout;
	public RelativeLayout						scanningInfoLayout;
	public TextView								fileScanningTextView;
	public TextView								virusFoundTextView;

	// Menu
	public RelativeLayout						scanMenuLayout;
	public TextView								scanButtonMainText;
	public TextView								schedulerButtonMainText;
	public TextView								historyButtonMainText;

	// Scan technology
	public RelativeLayout						technologyButtonLayout;
	public TextView								technologyButtonMainText;
	public CheckBox								autoProtectCheckBox;
	public CheckBox								smartScanCheckBox;
	public CheckBox								cloudScanCheckBox;
	public CheckBox								sdcardScanCheckBox;
	public CheckBox								deepScanCheckBox;
	public Button								ignoreAppsButton;

	// Scheduler
	public RadioButton							notScheduledRadio;
	public RadioButton							dailyRadio;
	public RadioButton							weeklyRadio;
	public RelativeLayout						scheduleButtonLayout;
	public Button								dailyHourButton;
	public Button								weeklyHourButton;
	public Button								weeklyDayButton;

	public TextView								disinfectTextView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		preferences = AppPreferences.getInstance(getActivity().getApplicationContext());
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View v = inflater.inflate(LayoutIds.fragment_scan, container, false);

		// Views hosted by the activity are looked up by resource name
		try {
			// getIdentifier resolves each id by name at run time. If a lookup yields null, or
			// there is no activity, the NullPointerException is caught and printed, and every
			// assignment after the failing line in this block is skipped, leaving those fields
			// null.
			scrollView = getActivity().findViewById(getResources().getIdentifier("osv_activity_main_scroll", "id", getActivity().getPackageName()));
			antiVirusLayout = getActivity().findViewById(getResources().getIdentifier("l_activity_main_anti_virus", "id", getActivity().getPackageName()));

			backButton = getActivity().findViewById(getResources().getIdentifier("ib_layout_scan_back", "id", getActivity().getPackageName()));
			// The second argument is the action code. The three-argument form is used for the back
			// button, the scan button and the three menu image buttons.
			backButton.setOnClickListener(new ClickListener2((ScanFragment) this, 6, 0));
			titleView = getActivity().findViewById(getResources().getIdentifier("tv_scan_layout_open_title", "id", getActivity().getPackageName()));
			scanTitleView = getActivity().findViewById(getResources().getIdentifier("tv_layout_scan_title", "id", getActivity().getPackageName()));
			openLayout = getActivity().findViewById(getResources().getIdentifier("rl_layout_scan_open", "id", getActivity().getPackageName()));

		} catch (NullPointerException exp) {
			exp.printStackTrace();
		}

		final View scanLayout = v;
		// Scanning
		scanButtonLayout = scanLayout.findViewById(ScanResourceIds.scan_button_layout);
		fullScanRadio = scanLayout.findViewById(ScanResourceIds.fullScan_Radio);
		scanInstalledRadio = scanLayout.findViewById(ScanResourceIds.scanInstalled_Radio);
		advancedCheckBox = scanLayout.findViewById(ScanResourceIds.checkbox_scan_advanced);
		advancedTextView = scanLayout.findViewById(ScanResourceIds.text_view_scan_advanced);
		progressBar = scanLayout.findViewById(ScanResourceIds.progressbar_scan_Horizontal);
		// Both advanced controls start hidden, although onResume still sets their text.
		advancedCheckBox.setVisibility(View.GONE);
		advancedTextView.setVisibility(View.GONE);

		scanVirusButton = scanLayout.findViewById(ScanResourceIds.scanVirus_button);
		scanningInfoLayout = scanLayout.findViewById(ScanResourceIds.scanning_info_layout);
		fileScanningTextView = scanLayout.findViewById(ScanResourceIds.fileScaning_textview);
		virusFoundTextView = scanLayout.findViewById(ScanResourceIds.virusFound_textview);
		disinfectTextView = scanLayout.findViewById(ScanResourceIds.disinfect_textview);

		// CheckedListener codes 0 to 8 each appear once: 0 to 4 for the technology checkboxes, 5
		// for full scan, and 6 to 8 for the three scheduler radios.
		fullScanRadio.setOnCheckedChangeListener(new CheckedListener(this, 5));

		scanInstalledRadio.setOnClickListener(new ClickListener2((ScanFragment) this, 2));

		scanVirusButton.setOnClickListener(new ClickListener2((ScanFragment) this, 3, 0));

		// Scheduler
		scheduleButtonLayout = scanLayout.findViewById(ScanResourceIds.schedule_button_layout);
		notScheduledRadio = scanLayout.findViewById(ScanResourceIds.notsche_radio);
		dailyRadio = scanLayout.findViewById(ScanResourceIds.scanSche_daily_radio);
		weeklyRadio = scanLayout.findViewById(ScanResourceIds.scanSche_weekly_radio);
		dailyHourButton = scanLayout.findViewById(ScanResourceIds.b_fragment_scan_schedule_daily_hour);
		weeklyHourButton = scanLayout.findViewById(ScanResourceIds.b_fragment_scan_schedule_weekly_hour);
		weeklyDayButton = scanLayout.findViewById(ScanResourceIds.b_fragment_scan_schedule_weekly_day);

		notScheduledRadio.setOnCheckedChangeListener(new CheckedListener(this, 6));

		dailyRadio.setOnCheckedChangeListener(new CheckedListener(this, 7));

		weeklyRadio.setOnCheckedChangeListener(new CheckedListener(this, 8));

		// The daily radio and the daily hour button share click code 4. The weekly radio and both
		// weekly buttons share code 5, so they all reach the same action.
		dailyRadio.setOnClickListener(new ClickListener2((ScanFragment) this, 4));

		weeklyRadio.setOnClickListener(new ClickListener2((ScanFragment) this, 5));

		dailyHourButton.setOnClickListener(new ClickListener2((ScanFragment) this, 4));

		weeklyHourButton.setOnClickListener(new ClickListener2((ScanFragment) this, 5));

		weeklyDayButton.setOnClickListener(new ClickListener2((ScanFragment) this, 5));

		// Scan Technology
		technologyButtonLayout = scanLayout.findViewById(ScanResourceIds.scan_technology_button_layout);
		autoProtectCheckBox = scanLayout.findViewById(ScanResourceIds.auto_protect_checkbox);
		smartScanCheckBox = scanLayout.findViewById(ScanResourceIds.smart_scan_checkbox);
		cloudScanCheckBox = scanLayout.findViewById(ScanResourceIds.cloud_scan_checkbox);
		sdcardScanCheckBox = scanLayout.findViewById(ScanResourceIds.sdcard_scan_checkbox);
		deepScanCheckBox = scanLayout.findViewById(ScanResourceIds.deep_scan_checkbox);

		autoProtectCheckBox.setText(getString(StringRes.auto_protect));
		smartScanCheckBox.setText(getString(StringRes.smart_scan));
		cloudScanCheckBox.setText(getString(StringRes.cloud_scan));
		// With the default false, the SD card checkbox is shown and labelled. When the flag is
		// true it is only hidden, still gets its listener below, and onResume still sets its text.
		if (preferences.getBuildBphone(false)) {
			sdcardScanCheckBox.setVisibility(View.GONE);
		} else {
			sdcardScanCheckBox.setText(getString(StringRes.sdcard_scan));
		}

		deepScanCheckBox.setText(getString(StringRes.deep_scan));

		autoProtectCheckBox.setOnCheckedChangeListener(new CheckedListener(this, 0));

		smartScanCheckBox.setOnCheckedChangeListener(new CheckedListener(this, 1));

		deepScanCheckBox.setOnCheckedChangeListener(new CheckedListener(this, 2));

		cloudScanCheckBox.setOnCheckedChangeListener(new CheckedListener(this, 3));

		sdcardScanCheckBox.setOnCheckedChangeListener(new CheckedListener(this, 4));

		ignoreAppsButton = scanLayout.findViewById(ScanResourceIds.view_ignore_apps_list_btn);
		ignoreAppsButton.setText(getString(StringRes.ignore_app_list));
		ignoreAppsButton.setOnClickListener(new ClickListener2((ScanFragment) this, 1));
		// Menu
		scanMenuLayout = scanLayout.findViewById(ScanResourceIds.scan_menu_layout);
		scanButtonMainText = scanLayout.findViewById(ScanResourceIds.scan_button_main_textview);
		schedulerButtonMainText = scanLayout.findViewById(ScanResourceIds.scheduler_button_main_textview);
		historyButtonMainText = scanLayout.findViewById(ScanResourceIds.history_button_main_textview);
		technologyButtonMainText = scanLayout.findViewById(ScanResourceIds.scan_technology_button_main_textview);
		// This initial title may be replaced in onResume, depending on which panel is visible.
		titleView.setText(getString(StringIds.anti_virus_title));

		// Menu on click
		ImageButton imageButton = scanLayout.findViewById(ScanResourceIds.scan_button);
		imageButton.setOnClickListener(new ClickListener2((ScanFragment) this, 8, 0));

		imageButton = scanLayout.findViewById(ScanResourceIds.scan_schedule_button);
		imageButton.setOnClickListener(new ClickListener2((ScanFragment) this, 9, 0));

		imageButton = scanLayout.findViewById(ScanResourceIds.scan_technology_button);
		imageButton.setOnClickListener(new ClickListener2((ScanFragment) this, 7, 0));

		imageButton = scanLayout.findViewById(ScanResourceIds.history_virus_button);
		imageButton.setOnClickListener(new ClickListener2((ScanFragment) this, 0));

		// A scan thread still alive from before this view was created gets this view's progress
		// bar and text view through MalwareScanner's static fields, so the running scan now
		// reports into the new views.
		if (MalwareScanner.scanThread != null && MalwareScanner.scanThread.isAlive()) {
			scanningInfoLayout.setVisibility(View.VISIBLE);
			virusFoundTextView.setText(getString(StringIds.virus_found));
			// The found-count text is filled in but stays invisible, so it keeps its space in the
			// layout.
			virusFoundTextView.setVisibility(View.INVISIBLE);

			MalwareScanner.progressBar = progressBar;
			// The progress maximum is taken from MalwareScanner.unusedCounter at the moment the
			// view is created.
			MalwareScanner.progressBar.setMax(MalwareScanner.unusedCounter);
			MalwareScanner.titleView = fileScanningTextView;
		} else {
			scanningInfoLayout.setVisibility(View.GONE);
		}

		return v;
	}
	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Stores -1 under "Scanning" and then wakes every thread waiting on scanLock. notifyAll
		// has to run while holding scanLock's monitor, otherwise it throws
		// IllegalMonitorStateException, which is why it sits inside the synchronized block.
		preferences.putInt("Scanning", -1);
		if (MalwareScanner.scanLock != null) {
			synchronized (MalwareScanner.scanLock) {
				try {
					MalwareScanner.scanLock.notifyAll();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	@Override
	public final void onResume() {
		super.onResume();

		// While the open layout is showing, the scan title is blanked so only titleView names the
		// screen.
		if (openLayout.getVisibility() == View.GONE) {
			scanTitleView.setText(getString(StringIds.anti_virus_title));
		} else {
			scanTitleView.setText("");
		}

		// The panels are checked in this order, so the scheduler panel wins if several are
		// visible. If none is visible, titleView keeps its previous text.
		if (scheduleButtonLayout.getVisibility() == View.VISIBLE) {
			titleView.setText(getString(StringRes.scheduler));
		} else if (technologyButtonLayout.getVisibility() == View.VISIBLE) {
			titleView.setText(getString(StringIds.settings));
		} else if (scanButtonLayout.getVisibility() == View.VISIBLE) {
			titleView.setText(getString(StringRes.scan_button_main));
		}

		technologyButtonMainText.setText(getString(StringRes.scan_option));
		scanButtonMainText.setText(getString(StringRes.scan_button_main));
		schedulerButtonMainText.setText(getString(StringRes.scheduler));
		historyButtonMainText.setText(getString(StringRes.history));

		//scan
		fullScanRadio.setText(getString(StringRes.entire_device_scan));
		scanInstalledRadio.setText(getString(StringRes.scan_partially));
		advancedCheckBox.setText(getString(StringRes.scan_advanced_premium));
		advancedTextView.setText(getString(StringRes.need_liciense));

		// The label reflects whether the scan thread is alive at resume time only. Nothing in this
		// method changes it afterwards.
		if (MalwareScanner.scanThread != null && MalwareScanner.scanThread.isAlive()) {
			scanVirusButton.setText(getString(StringIds.stop));
		} else {
			scanVirusButton.setText(getString(StringIds.scan_button));
		}

		//scheduler
		notScheduledRadio.setText(getString(StringRes.not_scheduler));
		dailyRadio.setText(getString(StringRes.daily));
		weeklyRadio.setText(getString(StringRes.weekly));

		// On the first resume the button text is empty, so the stored "textview_weekly_day" is
		// used, with the thu2 string as the fallback (the same string getDayName gives for
		// Calendar.MONDAY).
		String weeklyDayText = weeklyDayButton.getText().toString();

		if (weeklyDayText != null && weeklyDayText.length() == 0) {
			weeklyDayText = preferences.getString("textview_weekly_day", getString(StringIds.thu2));
			preferences.putString("textview_weekly_day", weeklyDayText);
		}

		weeklyDayButton.setText(weeklyDayText);
		// Whatever the button now shows is written back, so the preference always matches the
		// button after a resume.
		preferences.putString("textview_weekly_day", weeklyDayText);

		// scan option
		autoProtectCheckBox.setText(getString(StringRes.auto_protect));
		smartScanCheckBox.setText(getString(StringRes.smart_scan));
		cloudScanCheckBox.setText(getString(StringRes.cloud_scan));
		sdcardScanCheckBox.setText(getString(StringRes.sdcard_scan));
		deepScanCheckBox.setText(getString(StringRes.deep_scan));
		ignoreAppsButton.setText(getString(StringRes.ignore_app_list));

	}

	/**
	 * Reads "SchedulerScan": 1 means not scheduled, 2 daily, 3 weekly. A missing key gives 1, and
	 * any other value is treated like 1. A radio whose checked state changes here fires its
	 * CheckedListener (codes 6 to 8), so this must run after onCreateView has created the radios.
	 */
	public static void restoreSchedulerRadio(SchedulerSettingsFragment settingsFragment) {
		// *Scheduler
		final int scheduled = settingsFragment.preferences.getInt("SchedulerScan", 1);
		switch (scheduled) {
			case 1: // not scheduled
				settingsFragment.notScheduledRadio.setChecked(true);
				settingsFragment.dailyRadio.setChecked(false);
				settingsFragment.weeklyRadio.setChecked(false);
				break;
			case 2: // daily
				settingsFragment.notScheduledRadio.setChecked(false);
				settingsFragment.dailyRadio.setChecked(true);
				settingsFragment.weeklyRadio.setChecked(false);
				break;
			case 3:
				settingsFragment.notScheduledRadio.setChecked(false);
				settingsFragment.dailyRadio.setChecked(false);
				settingsFragment.weeklyRadio.setChecked(true);
				break;
			default:
				settingsFragment.notScheduledRadio.setChecked(true);
				settingsFragment.dailyRadio.setChecked(false);
				settingsFragment.weeklyRadio.setChecked(false);
				break;
		}
	}

	/**
	 * Uses the same codes 1 to 3. For example, 2 enables only the daily hour button, and 3 enables
	 * the weekly hour and day buttons. Any other value leaves all three buttons as they were.
	 */
	public static void updateScheduleButtons(SchedulerSettingsFragment settingsFragment, int selectedSchedule) {
		switch (selectedSchedule) {
			case 1:
				// Not Scheduled
				settingsFragment.dailyHourButton.setEnabled(false);
				settingsFragment.weeklyHourButton.setEnabled(false);
				settingsFragment.weeklyDayButton.setEnabled(false);
				break;
			case 2:
				// Daily
				settingsFragment.dailyHourButton.setEnabled(true);
				settingsFragment.weeklyHourButton.setEnabled(false);
				settingsFragment.weeklyDayButton.setEnabled(false);
				break;
			case 3:
				// Weekly
				settingsFragment.dailyHourButton.setEnabled(false);
				settingsFragment.weeklyHourButton.setEnabled(true);
				settingsFragment.weeklyDayButton.setEnabled(true);
				break;
		}
	}

	/**
	 * The minute is padded and the hour is not. For example, 9 and 5 give "9:05", and 14 and 30
	 * give "14:30".
	 */
	public static String formatTime(SchedulerSettingsFragment settingsFragment, int hour, int minute) {
		// minutes below 10 get a leading zero
		String semicolumn = minute < 10 ? ":0" + Integer.toString(minute) : ":" + Integer.toString(minute);
		return Integer.toString(hour) + semicolumn;
	}

	/**
	 * Uses the Calendar day constants (SUNDAY is 1 through SATURDAY is 7): Monday maps to thu2 and
	 * on in order up to Sunday, which maps to thu8. Any value outside 1 to 7 returns an empty
	 * string.
	 */
	public static String getDayName(SchedulerSettingsFragment settingsFragment, int day) {
		String daySelected = "";

		switch (day) {
			case Calendar.MONDAY:
				daySelected = settingsFragment.getString(StringIds.thu2);
				break;
			case Calendar.TUESDAY:
				daySelected = settingsFragment.getString(StringIds.thu3);
				break;
			case Calendar.WEDNESDAY:
				daySelected = settingsFragment.getString(StringIds.thu4);
				break;
			case Calendar.THURSDAY:
				daySelected = settingsFragment.getString(StringIds.thu5);
				break;
			case Calendar.FRIDAY:
				daySelected = settingsFragment.getString(StringIds.thu6);
				break;
			case Calendar.SATURDAY:
				daySelected = settingsFragment.getString(StringIds.thu7);
				break;
			case Calendar.SUNDAY:
				daySelected = settingsFragment.getString(StringIds.thu8);
				break;
			default:
				break;
		}

		return daySelected;
	}
	/**
	 * Copies the raw resource into the app-private file "bmbsvrdb", replacing any earlier copy
	 * under MODE_PRIVATE. It then opens that file through CallSmsRuleDb and stores the signature
	 * count in "size_data" and 1 in "changedatalocation". Any exception is printed and swallowed,
	 * and if one is thrown before the preference writes, neither value is updated.
	 */
	public final void copyVirusDatabase() {
		try {
			InputStream is = getResources().openRawResource(RawIds.bmbsvrdb);
			FileOutputStream outputStream = getActivity().openFileOutput("bmbsvrdb", Context.MODE_PRIVATE);

			// With a 500000-byte buffer, a resource up to that size is copied in a single read and
			// write.
			byte[] buff = new byte[500000];
			int len;
			// read returns -1 at end of stream, which ends the loop.
			while ((len = is.read(buff)) > 0) {
				outputStream.write(buff, 0, len);
			}
			is.close();
			outputStream.close();

			CallSmsRuleDb dbA = new CallSmsRuleDb(getActivity().getApplicationContext());
			dbA.openFileDatabase(getActivity().getApplicationContext());

			// The count comes from the freshly copied file, because the copy has finished before
			// the database is opened.
			long numberSignature = dbA.countSignatures();
			preferences.putLong("size_data", numberSignature);
			preferences.putInt("changedatalocation", 1);

			dbA.close2();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
