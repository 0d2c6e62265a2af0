/*
 * Runs the app's main screen: a scrolling list of feature rows, each of which expands into an
 * "open" layout backed by a fragment. onCreate sets up first-run defaults in the shared
 * preferences, binds every row and wires its click listeners, then adds the feature fragments.
 * onResume refreshes titles, sends the user to an onboarding, phone-entry or login screen when
 * needed, keeps the AutoProtect service running, and shows one-shot dialogs, notices and an
 * optional banner. onBackPressed and closeAllPanels collapse the open state. State is shared
 * through the preferences object, the fragment fields, fingerprintHelper and the static flags
 * isFirstLaunch and isInBackground.
 */
package com.braverex.ui.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.fingerprint.FingerprintManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.braverex.core.AutoProtect;
import com.braverex.core.BkavApplication;
import com.braverex.core.NetworkTimerProcessor;
import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.operating.StopScreamActivity;
import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;
import com.braverex.setup.Account;
import com.braverex.setup.GetPhoneNumber;
import com.braverex.setup.LoginActivity;
import com.braverex.setup.Welcome;
import com.braverex.setup.WelcomeSony;
import com.braverex.support.active.ServiceAdvanceActiveActivity;
import com.braverex.util.view.ObservableScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AdSchedulerHelper;
import unnamed.ActionClickListener3;
import unnamed.ActivityMessageHandler;
import unnamed.AntiTheftGuideClick;
import unnamed.AnimationBase;
import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.BackupFragment;
import unnamed.BmbResourceIds;
import unnamed.BmsDialogClickListener;
import unnamed.CleanerFragment;
import unnamed.DatabaseAdapter;
import unnamed.DialogOkListener;
import unnamed.DisturbBlockFragment;
import unnamed.FilterSettings;
import unnamed.FingerprintHelper;
import unnamed.FirewallFragment;
import unnamed.FragmentSwapper;
import unnamed.Hashing;
import unnamed.InfoDialog;
import unnamed.LayoutIds6;
import unnamed.LicenseFragment;
import unnamed.LocalBroadcastHelper;
import unnamed.MenuClickListener;
import unnamed.PhoneRemindListener;
import unnamed.PrefStore;
import unnamed.PreferenceStore2;
import unnamed.PrivacyFragment;
import unnamed.PrivateContentFragment;
import unnamed.ResourceColorHolder;
import unnamed.ScanFragment;
import unnamed.ScheduleStrings;
import unnamed.SecurityCenterInfoDialog;
import unnamed.SettingFragment;
import unnamed.SpamCallFragment;
import unnamed.SpamSettingsFragment;
import unnamed.StartupTask;
import unnamed.StringIds2;
import unnamed.StringIds3;
import unnamed.ViewIds3;

public class BMSActivity extends AppCompatActivity {
    /**
     * Preference lưu các tùy chọn cấu hình của app
     */

    public AppPreferences preferences;

    /**
     * Read at the end of onResume. A value of 1 restarts fingerprint listening for the anti-theft
     * password box, 2 does so for the private-content password box, and any other value stops and
     * drops the current listener.
     */
    public int pendingFingerprintTarget = 0;
    /**
     * Handler built with this activity as its target.
     */
    public final ActivityMessageHandler messageHandler = new ActivityMessageHandler(this);
    /**
     * Holds the location prompt built in onResume, so that onStop can dismiss it while it is still
     * showing.
     */
    public AlertDialog locationDialog = null;

    /**
     * Set to this in onCreate. It is passed as the context to FilterSettings while first-run
     * defaults are written.
     */
    public BMSActivity activeInstance;

    /**
     * The view fields below are filled by findViewById in onCreate after setContentView.
     * closeAllPanels, onResume and onBackPressed dereference them, so none of these may run before
     * onCreate has bound them.
     */
    public RelativeLayout footerLayout;
    public ObservableScrollView mainScrollView;
    public RelativeLayout scanOpenLayout;
    /**
     * The fragment fields are set by the add*Fragment methods, either to an instance already in
     * the fragment manager or to a new one. They stay null when onCreate skips adding fragments,
     * which is why onBackPressed checks each one for null before use.
     */
    public ScanFragment scanFragment;
    public CleanerFragment cleanerFragment;
    public BackupFragment backupFragment;
    public DisturbBlockFragment disturbBlockFragment;
    public PrivacyFragment privacyFragment;
    public FirewallFragment firewallController;
    public SpamSettingsFragment antiSpamFragment;
    public SpamCallFragment spamCallFragment;
    public PrivateContentFragment privateContentFragment;
    public TextView scanTitle;

    /**
     * Each feature has a collapsed row (title plus label image) and an open layout. A panel counts
     * as open exactly when its open layout is VISIBLE, and onBackPressed relies on this.
     */
    public RelativeLayout cleanOpenLayout;
    public TextView scanOpenTitle;
    public RelativeLayout backupOpenLayout;
    public RelativeLayout spamOpenLayout;
    public RelativeLayout spamCallOpenLayout;
    public RelativeLayout disturbBlockOpenLayout;
    public RelativeLayout privacyOpenLayout;
    public RelativeLayout privateContentOpenLayout;
    public RelativeLayout firewallOpenLayout;
    public RelativeLayout antiTheftOpenLayout;
    public RelativeLayout licenseOpenLayout;
    public TextView licenseOpenTitle;
    public RelativeLayout settingOpenLayout;
    public TextView settingOpenTitle;

    public TextView privacyOpenTitle;

    public ImageButton privacyUpButton;
    public RelativeLayout firewallMenuLayout;
    public TextView firewallOpenTitle;
    public ImageButton firewallUpButton;
    public ImageButton firewallConfigButton;
    public ImageButton accessMonitorButton;
    public ImageButton firewallBackButton;
    public ImageButton settingUpButton;
    public TextView antiTheftOpenTitle;
    public TextView privateContentOpenTitle;
    public TextView footerTitle;

    public TextView underfootText;
    public TextView proScanText;
    public TextView proCleanText;
    public TextView proPrivacyText;
    public TextView spamTitle;
    public TextView spamOpenTitle;
    public TextView spamCallTitle;
    public TextView spamCallOpenTitle;
    public ImageButton spamUpButton;
    public ImageButton spamHelpButton;
    public ImageButton spamCallUpButton;
    public ImageButton spamCallHelpButton;

    public TextView cleanTitle;

    public TextView cleanOpenTitle;
    public ImageButton cleanUpButton;
    public TextView backupTitle;

    public TextView backupOpenTitle;
    public ImageButton backupUpButton;
    public ImageButton backupHelpButton;
    public TextView firewallTitle;
    public TextView settingTitle;
    public TextView privacyTitle;
    public TextView disturbBlockTitle;
    public TextView disturbBlockOpenTitle;

    public TextView privateContentTitle;
    public TextView antiTheftTitle;
    public TextView licenseTitle;
    public TextView footerContent;
    /**
     * The label images are shown while a panel is collapsed; opening the cleaner from an intent
     * sets its label INVISIBLE.
     */
    public ImageView scanLabel;
    public ImageView spamLabel;
    public ImageView spamCallLabel;

    public ImageView cleanLabel;
    public ImageView backupLabel;
    public ImageView disturbBlockLabel;
    public ImageView privacyLabel;
    public ImageView privateContentLabel;
    public ImageView antiTheftLabel;
    public ImageView licenseLabel;
    public ImageView settingLabel;
    /**
     * Non-null only after startFingerprintAuth has created a helper. closeAllPanels and onResume
     * stop it and set it back to null.
     */
    public FingerprintHelper fingerprintHelper;

    /**
     * Static, so it lives for the whole process rather than one activity instance. While it is
     * true, onResume skips its network check, including the no-network dialog.
     */
    public static boolean isFirstLaunch = true;

    /**
     * Collapses every panel: it hides each open layout, shows each label again, and resets the
     * titles that an open sub-view may have changed. The firewall row has no label, so only its
     * open layout is hidden. Callers are the back handler, onStart after a return from the
     * background, a 9191 activity result, and the CAN_SHOW_BACKUP path in onResume.
     */
    public final void closeAllPanels() {
        scanLabel.setVisibility(View.VISIBLE);
        scanTitle.setText(this.getString(StringIds2.anti_virus_title));
        scanOpenLayout.setVisibility(View.GONE);
        spamOpenLayout.setVisibility(View.GONE);
        spamLabel.setVisibility(View.VISIBLE);
        spamTitle.setText(Html.fromHtml(this.getString(StringIds2.spam_title)));
        spamCallLabel.setVisibility(View.VISIBLE);
        spamCallTitle.setText(Html.fromHtml(this.getString(StringIds2.spam_call_title)));

        cleanOpenLayout.setVisibility(View.GONE);
        cleanLabel.setVisibility(View.VISIBLE);
        backupOpenLayout.setVisibility(View.GONE);
        backupLabel.setVisibility(View.VISIBLE);
        backupTitle.setText(this.getString(StringIds2.backupdata_tit));
        licenseOpenLayout.setVisibility(View.GONE);
        licenseLabel.setVisibility(View.VISIBLE);
        settingOpenLayout.setVisibility(View.GONE);
        settingLabel.setVisibility(View.VISIBLE);
        privacyOpenLayout.setVisibility(View.GONE);
        privacyLabel.setVisibility(View.VISIBLE);
        firewallOpenLayout.setVisibility(View.GONE);
        privateContentOpenLayout.setVisibility(View.GONE);
        privateContentLabel.setVisibility(View.VISIBLE);
        privateContentTitle.setText(this.getString(StringIds2.hide_private_content_title));
        antiTheftOpenLayout.setVisibility(View.GONE);
        antiTheftLabel.setVisibility(View.VISIBLE);
        disturbBlockOpenLayout.setVisibility(View.GONE);
        disturbBlockLabel.setVisibility(View.VISIBLE);
        disturbBlockTitle.setText(this.getString(StringIds2.disturb_block_title));
        spamCallLabel.setVisibility(View.VISIBLE);
        spamCallOpenLayout.setVisibility(View.GONE);
        // The fingerprint icons live in the anti-theft and private-content panels, so listening
        // stops here as those panels close, and the helper is dropped so that a later
        // startFingerprintAuth creates a new one.
        if (fingerprintHelper != null) {
            fingerprintHelper.stopListening();
            fingerprintHelper = null;
        }
    }

    /**
     * Copies the bundled raw database into the app-private file bmbsvrdb, replacing any earlier
     * copy, then opens it to record its size. Recording changedatalocation = 1 stops onCreate's -1
     * check from queuing StartupTask 8 again. A recorded size_data of 1000 or more stops onResume
     * from queuing StartupTask 1. Any exception is printed and swallowed, and then neither
     * preference is written.
     */
    public final void copyDatabase() {
        try {
            InputStream inputStream = getResources().openRawResource(
                    BmbResourceIds.bmbsvrdb);
            FileOutputStream fos = openFileOutput("bmbsvrdb", Context.MODE_PRIVATE);
            // Copies in chunks of up to 500000 bytes. For example, a 1,200,000-byte resource takes
            // reads of 500000, 500000 and 200000 bytes; the next read returns -1 and the loop
            // stops.
            byte[] buffer = new byte[500000];
            int byteRead = 0;
            while ((byteRead = inputStream.read(buffer)) > 0) {
                fos.write(buffer, 0, byteRead);
            }
            inputStream.close();
            fos.close();

            DatabaseAdapter databaseAdapter = new DatabaseAdapter(
                    getApplicationContext());
            databaseAdapter.open(getApplicationContext());
            // The size comes from the adapter after opening the copied file, not from the byte
            // count of the copy loop.
            long size_data = databaseAdapter.getDatabaseSize();
            preferences.putLong("size_data", size_data);
            preferences.putInt("changedatalocation", 1);
            databaseAdapter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fingerprint listening starts only when a password is stored, fingerprint mode is not 1, the
     * platform returns a FingerprintManager, hardware is detected and the helper reports it is
     * available. ResourceColorHolder receives the mode and the edit box so the helper can report
     * back to that field. Mode 1 shows the anti-theft fingerprint icon and mode 2 the
     * private-content one; any other mode listens without an icon.
     */
    public final void startFingerprintAuth(final int mode, EditText editBox) {
        if (editBox != null) {
            // The hint is cleared first, so it is gone even when none of the checks below pass.
            editBox.setHint("");
        }
        // getFingerprintMode defaults to 1, so fingerprint stays off until some other mode value
        // has been stored.
        if (preferences.getPassword("").length() > 0
                && preferences.getFingerprintMode(1) != 1) {
            // getSystemService can return null where the platform offers no fingerprint service,
            // hence the null check.
            FingerprintManager fingerprintManager = (FingerprintManager) this.getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                ResourceColorHolder helper = new ResourceColorHolder(this, mode, editBox);
                fingerprintHelper = new FingerprintHelper(this, fingerprintManager, helper);
                // When isAvailable is false, fingerprintHelper is left set but never starts
                // listening.
                if (fingerprintHelper.isAvailable()) {
                    fingerprintHelper.startListening();
                    if (mode == 1) {
                        ImageView imageView = (ImageView) findViewById(ViewIds3.iv_layout_anti_theft_fingerprint);
                        imageView.setVisibility(View.VISIBLE);
                    } else if (mode == 2) {
                        ImageView imageView = (ImageView) findViewById(ViewIds3.iv_layout_private_content_fingerprint);
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Looks up the fragment by its container id, so an instance the fragment manager restored
     * after recreation is reused instead of being added twice. Only when none exists is a new
     * fragment added under its tag and committed. The other add*Fragment methods follow the same
     * pattern.
     */
    public final void addSpamFragment() {
        FragmentManager fm = getSupportFragmentManager();
        antiSpamFragment = (SpamSettingsFragment) fm
                .findFragmentById(ViewIds3.fl_layout_spam_fragment);
        if (antiSpamFragment == null) {
            antiSpamFragment = new SpamSettingsFragment();

            FragmentSwapper fragmentSwapper = new FragmentSwapper(fm);
            fragmentSwapper.addOp(ViewIds3.fl_layout_spam_fragment, antiSpamFragment,
                    "fragment_anti_spam", 1);
            // Every add method sets transition 0 and calls commitInternal(false). The spam and
            // other panels pass 1 as the last addOp argument, while addCleanerFragment passes 2.
            fragmentSwapper.transition = 0;
            fragmentSwapper.commitInternal(false);
        }
    }

    public final void addSpamCallFragment() {
        FragmentManager fm = getSupportFragmentManager();
        spamCallFragment = (SpamCallFragment) fm
                .findFragmentById(ViewIds3.fl_layout_spam_call_fragment);
        if (spamCallFragment == null) {
            spamCallFragment = new SpamCallFragment();

            FragmentSwapper fragmentSwapper = new FragmentSwapper(fm);
            fragmentSwapper.addOp(ViewIds3.fl_layout_spam_call_fragment,
                    spamCallFragment, "fragment_anti_spam_call", 1);
            fragmentSwapper.transition = 0;
            fragmentSwapper.commitInternal(false);
        }
    }

    public AntiTheftFragment antiTheftFragment;

    /**
     * Adds the anti-theft fragment. onResume later reads its password field when
     * pendingFingerprintTarget is 1.
     */
    public final void addAntiTheftFragment() {
        FragmentManager fm = getSupportFragmentManager();
        antiTheftFragment = (AntiTheftFragment) fm
                .findFragmentById(ViewIds3.fl_layout_anti_theft_fragment);
        if (antiTheftFragment == null) {
            antiTheftFragment = new AntiTheftFragment();

            FragmentSwapper fragmentSwapper = new FragmentSwapper(fm);
            fragmentSwapper.addOp(ViewIds3.fl_layout_anti_theft_fragment,
                    antiTheftFragment, "fragment_anti_theft", 1);
            fragmentSwapper.transition = 0;
            fragmentSwapper.commitInternal(false);
        }
    }

    /**
     * Same lookup-or-add as addSpamFragment, but any exception is swallowed without a trace, so
     * the caller never learns that the add failed.
     */
    public final void addScanFragment() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            scanFragment = (ScanFragment) fm.findFragmentById(ViewIds3.fl_layout_scan_fragment);
            if (scanFragment == null) {
                scanFragment = new ScanFragment();

                FragmentSwapper fragmentSwapper = new FragmentSwapper(fm);
                fragmentSwapper.addOp(ViewIds3.fl_layout_scan_fragment, scanFragment,
                        "fragment_anti_virus", 1);
                fragmentSwapper.transition = 0;
                fragmentSwapper.commitInternal(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Also called from onResume when CAN_SHOW_BACKUP is set. Because of the lookup, an instance
     * already present is kept rather than duplicated.
     */
    public final void addBackupFragment() {
        FragmentManager fm = getSupportFragmentManager();
        backupFragment = (BackupFragment) fm.findFragmentById(ViewIds3.fl_layout_backup_fragment);
        if (backupFragment == null) {
            backupFragment = new BackupFragment();
            FragmentSwapper fragmentSwapper = new FragmentSwapper(fm);
            fragmentSwapper.addOp(ViewIds3.fl_layout_backup_fragment, backupFragment,
                    "fragment_backup", 1);
            fragmentSwapper.transition = 0;
            fragmentSwapper.commitInternal(false);
        }
    }

    /**
     * Checks the container id before adding; the IllegalArgumentException for a zero id is caught
     * by the surrounding catch and silently dropped. The tag fragment_cleaner is the one onResume
     * later uses in findFragmentByTag.
     */
    public final void addCleanerFragment() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            cleanerFragment = (CleanerFragment) fm
                    .findFragmentById(ViewIds3.fl_layout_clean_fragment);
            if (cleanerFragment == null) {
                cleanerFragment = new CleanerFragment();
                FragmentSwapper fragmentSwapper = new FragmentSwapper(fm);
                int containerId = ViewIds3.fl_layout_clean_fragment;
                if (containerId == 0) {
                    throw new IllegalArgumentException("Must use non-zero containerViewId");
                }
                fragmentSwapper.addOp(containerId, cleanerFragment,
                        "fragment_cleaner", 2);
                fragmentSwapper.transition = 0;
                fragmentSwapper.commitInternal(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Handles only RESULT_OK results for request codes 9191, 1191 and 1192; all other results are
     * ignored after the super call. For 1191 and 1192 the phone number extra must be non-null and
     * non-empty, and settingFragment must exist; it is null when onCreate skipped adding
     * fragments.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9191
                && resultCode == RESULT_OK) {
            if (data != null) {
                int isDenyGotoBack = data.getIntExtra("is_deny_goto_back", 0);
                // A result carrying is_deny_goto_back = 1 collapses every panel; any other value
                // leaves the screen unchanged.
                if (isDenyGotoBack == 1) {
                    this.closeAllPanels();
                }
            }
        } else if (requestCode == 1191
                && resultCode == RESULT_OK) {
            if (data != null) {
                String phoneNumber = data
                        .getStringExtra("contact_add_phone_number");
                if (settingFragment != null && phoneNumber != null
                        && phoneNumber.length() > 0) {
                    // Request 1191 opens the verify dialog for the chosen number, while 1192
                    // starts verification directly.
                    settingFragment.showVerifyDialog(phoneNumber);
                }
            }
        } else if (requestCode == 1192
                && resultCode == RESULT_OK) {
            if (data != null) {
                String phoneNumber = data
                        .getStringExtra("contact_add_phone_number");
                if (settingFragment != null && phoneNumber != null
                        && phoneNumber.length() > 0) {
                    settingFragment.startPhoneVerification(phoneNumber);
                }
            }
        }
    }

    /**
     * Branches are tried in order and only the first match acts, so one back press moves up one
     * level. For example, with the scan panel open and its schedule sub-view showing, the first
     * press returns to the scan menu, the second closes all panels, and the third leaves the
     * activity.
     */
    @Override
    public final void onBackPressed() {
        if ((scanFragment != null) && (scanOpenLayout.getVisibility() == View.VISIBLE)
                && scanFragment.scanMenuLayout.getVisibility() != View.VISIBLE
                && (scanFragment.scheduleButtonLayout.getVisibility() == View.VISIBLE
                || scanFragment.technologyButtonLayout.getVisibility() == View.VISIBLE
                || scanFragment.scanButtonLayout.getVisibility() == View.VISIBLE)) {
            // Returns the scan panel to its menu by hiding all three sub-layouts and restoring the
            // panel's own title and hidden back button.
            scanFragment.scanButtonLayout.setVisibility(View.GONE);
            scanFragment.scheduleButtonLayout.setVisibility(View.GONE);
            scanFragment.technologyButtonLayout.setVisibility(View.GONE);
            scanFragment.scanMenuLayout.setVisibility(View.VISIBLE);
            scanFragment.titleView.setText(this.getString(StringIds2.anti_virus_title));
            scanFragment.backButton.setVisibility(View.GONE);
        } else if ((disturbBlockFragment != null) && (disturbBlockOpenLayout.getVisibility() == View.VISIBLE)
                && (disturbBlockFragment.menuLayout.getVisibility() != View.VISIBLE)
                && ((disturbBlockFragment.menuLayout.getVisibility() == View.VISIBLE)
                || (disturbBlockFragment.detailLayout.getVisibility() == View.VISIBLE))) {
            disturbBlockFragment.detailLayout.setVisibility(View.GONE);
            disturbBlockFragment.menuLayout.setVisibility(View.VISIBLE);
            disturbBlockFragment.titleView.setText(this.getString(StringIds2.disturb_block_title));
            disturbBlockFragment.backButton.setVisibility(View.GONE);
        } else if ((antiSpamFragment != null) && (spamOpenLayout.getVisibility() == View.VISIBLE)
                && (antiSpamFragment.menuLayout.getVisibility() != View.VISIBLE)
                && ((antiSpamFragment.menuLayout.getVisibility() == View.VISIBLE)
                || (antiSpamFragment.whiteListLayout.getVisibility() == View.VISIBLE)
                || (antiSpamFragment.blackListLayout.getVisibility() == View.VISIBLE)
                || (antiSpamFragment.contentBlockLayout.getVisibility() == View.VISIBLE)
                || (antiSpamFragment.timeBlockLayout.getVisibility() == View.VISIBLE))) {
            antiSpamFragment.whiteListLayout.setVisibility(View.GONE);
            antiSpamFragment.blackListLayout.setVisibility(View.GONE);
            antiSpamFragment.contentBlockLayout.setVisibility(View.GONE);
            antiSpamFragment.timeBlockLayout.setVisibility(View.GONE);
            antiSpamFragment.menuLayout.setVisibility(View.VISIBLE);
            antiSpamFragment.titleOpenText.setText(Html.fromHtml((this.getString(StringIds2.spam_title))));
            antiSpamFragment.backButton.setVisibility(View.GONE);
        } else if ((spamCallFragment != null)
                && (spamCallOpenLayout.getVisibility() == View.VISIBLE)
                && (spamCallFragment.menuLayout.getVisibility() != View.VISIBLE)
                && ((spamCallFragment.menuLayout.getVisibility() == View.VISIBLE)
                || (spamCallFragment.whiteListLayout.getVisibility() == View.VISIBLE)
                || (spamCallFragment.blackListLayout.getVisibility() == View.VISIBLE)
                || (spamCallFragment.timeBlockLayout.getVisibility() == View.VISIBLE))) {
            spamCallFragment.whiteListLayout.setVisibility(View.GONE);
            spamCallFragment.blackListLayout.setVisibility(View.GONE);
            spamCallFragment.timeBlockLayout.setVisibility(View.GONE);
            spamCallFragment.menuLayout.setVisibility(View.VISIBLE);
            spamCallFragment.openTitleText.setText(Html.fromHtml((this.getString(StringIds2.spam_title))));
            spamCallFragment.backButton.setVisibility(View.GONE);
        } else if (backupFragment != null
                && backupOpenLayout.getVisibility() == View.VISIBLE
                && backupFragment.closePanel()) {
        } else if (privateContentFragment != null
                && privateContentOpenLayout.getVisibility() == View.VISIBLE
                && privateContentFragment.handleBack()) {
        } else if (scanOpenLayout.getVisibility() == View.VISIBLE
                || cleanOpenLayout.getVisibility() == View.VISIBLE
                || privacyOpenLayout.getVisibility() == View.VISIBLE
                || privateContentOpenLayout.getVisibility() == View.VISIBLE
                || antiTheftOpenLayout.getVisibility() == View.VISIBLE
                || disturbBlockOpenLayout.getVisibility() == View.VISIBLE
                || backupOpenLayout.getVisibility() == View.VISIBLE
                || settingOpenLayout.getVisibility() == View.VISIBLE
                || spamOpenLayout.getVisibility() == View.VISIBLE
                || licenseOpenLayout.getVisibility() == View.VISIBLE
                || firewallOpenLayout.getVisibility() == View.VISIBLE
                || spamCallOpenLayout.getVisibility() == View.VISIBLE) {
            closeAllPanels();
        } else {
            // With nothing open, the main-screen state is reset to 0 (as in onDestroy) before the
            // default back handling.
            preferences.setMainScreenState(0);
            super.onBackPressed();
        }
    }

    /**
     * The order matters: preferences are loaded before anything reads them, setContentView must
     * run before any findViewById, and first-run defaults are written before the views and
     * fragments that may read them. Services are started last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activeInstance = this;

        // Lấy đối tượng AppPreferences
        preferences = AppPreferences.getInstance(getApplicationContext());

        // The permission screen opens only with a registered phone number and
        // checkPermissionAndNavigate(…, 0) true. A missing accessibility, overlay or usage-stats
        // permission is enough.
        if (preferences.getPhoneNumber().length() > 0) {
            if (AnimationBase.checkPermissionAndNavigate(BMSActivity.this, 0)) {
                if (preferences.getPhoneNumber().length() > 0) {
                    if (!AppUtils2.hasAccessibilityPermission(getApplicationContext())
                            || !AppUtils2.hasOverlayPermission(getApplicationContext())
                            || !AppUtils2.hasUsageStatsPermission(getApplicationContext())) {
                        // The permission screen is started with FLAG_ACTIVITY_NEW_TASK and no
                        // transition animation. This activity is not finished, so onCreate
                        // continues and the main screen is built underneath.
                        Intent intent = new Intent(this,
                                ServiceAdvanceActiveActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BMSActivity.this.startActivity(intent);
                        BMSActivity.this.overridePendingTransition(0, 0);
                    }
                }
            }
        }

        // StartupTask 0 is queued on the application's shared executor only when storage
        // permission is held.
        if (AnimationBase.hasStoragePermission(getApplicationContext())) {
            BkavApplication application = (BkavApplication) BMSActivity.this
                    .getApplication();
            application.executor.execute(new StartupTask(BMSActivity.this, 0));
        }

        setContentView(LayoutIds6.activity_main);

        // A build-variant flag hides the private-content row; onResume reads the same flag to
        // choose the privacy title strings.
        if (preferences.getBoolean("build_mobifone", false)) {
            this.findViewById(ViewIds3.l_activity_main_private_content).setVisibility(
                    View.GONE);
        }

        mainScrollView = (ObservableScrollView) findViewById(ViewIds3.osv_activity_main_scroll);

        // Once full_active is stored, every launch re-asserts full activation and turns the trial
        // off.
        if (preferences.getBoolean("full_active", false)) {
            preferences.setFullActive(true);
            preferences.setTrial(false);
        }

        // FirstRun is -1 only before the defaults block below has stored 1. On later launches the
        // else branch does maintenance instead. The second FirstRun check re-reads the value, so
        // its defaults run only if FirstRun is still -1 after initFirstRun.
        if (preferences.getInt("FirstRun", -1) == -1) {
            AppUtils2.initFirstRun(getApplicationContext());
        } else {
            // enablesafeweb defaults to true, so a missing key is written as true, while a stored
            // false is left alone. For example, with no key the read returns true and true is
            // written.
            if (preferences.getBoolean("enablesafeweb", true)) {
                preferences.putBoolean("enablesafeweb", true);
            }
            if (preferences.getExpireTime(-1L) == -1L) {
                Calendar c = Calendar.getInstance();
                long time = c.getTimeInMillis();
                // 1000 × 24 × 60 × 60 × 30 = 2,592,000,000 ms, which is 30 days. The long literals
                // matter because that product exceeds the int maximum of 2,147,483,647 and would
                // overflow in int arithmetic.
                time = time + (1000L * 24L * 60L * 60L * 30L); // 30 ngày
                preferences.setExpireTime(time);
            }
            int a = preferences.getInt("changedatalocation", -1);

            // changedatalocation stays -1 until copyDatabase records 1, and until then each launch
            // queues StartupTask 8.
            if (a == -1) {
                BkavApplication application = (BkavApplication) BMSActivity.this
                        .getApplication();
                application.executor.execute(new StartupTask(BMSActivity.this, 8));
            }
        }
        // Defaults for a fresh install. FirstRun is set to 1 inside this block, so it runs only
        // once per set of app data.
        if (preferences.getInt("FirstRun", -1) == -1) {
            Calendar c = Calendar.getInstance();
            long time = c.getTimeInMillis();
            time = time + (1000L * 24L * 60L * 60L * 30L);
            preferences.setExpireTime(time);
            preferences.putInt("FirstRun", 1);

            // The schedule text defaults are stored as localized display strings taken from
            // resources.
            preferences.putString("textview_daily_hour",
                    this.getString(ScheduleStrings._12_00_pm));
            preferences.putString("textview_weekly_day",
                    this.getString(StringIds2.thu2));
            preferences.putString("textview_weekly_hour",
                    this.getString(ScheduleStrings._12_00_pm));

            Date date = new Date();
            String today = AppUtils2.formatDate(date);
            preferences.setInstallDate(today);

            preferences.putLong("START_INSTALL_DATE_MILISECOND",
                    System.currentTimeMillis());

            // Only lengths are compared. For example, a 10-digit current number against an empty
            // old number sets the changed flag true, while two different numbers of equal length
            // set it false.
            if (preferences.getPhoneNumber()
                    .length() > preferences.getOldPhoneNumber("").length()) {
                preferences.setPhoneNumberChanged(true);
            } else {
                preferences.setPhoneNumberChanged(false);
            }

            // Call/message filter defaults are written through FilterSettings, a separate settings
            // store from AppPreferences.
            FilterSettings.getInstance(activeInstance)
                    .putBoolean("except_block_contact", true);

            preferences.setTrial(false);
            FilterSettings.getInstance(activeInstance).setBlockMode(0);
            preferences.putBoolean(
                    "enablesafeweb", true);

            FilterSettings.getInstance(activeInstance)
                    .putInt("timeblukc", 0);
            FilterSettings.getInstance(activeInstance).setCallBlockMode(0);
            if (AnimationBase.hasStoragePermission(getApplicationContext())) {
                BkavApplication application = (BkavApplication) BMSActivity.this
                        .getApplication();
                // StartupTask 10 needs storage permission and StartupTask 9 needs a Wi-Fi
                // connection; either can be skipped on the first run.
                application.executor.execute(new StartupTask(BMSActivity.this, 10));
            }

            if (AppUtils2.isWifiConnected(BMSActivity.this)) {
                BkavApplication application = (BkavApplication) BMSActivity.this
                        .getApplication();
                application.executor.execute(new StartupTask(BMSActivity.this, 9));
            }
        }

        // Each control gets a MenuClickListener with its own id. The ids 0 through 29 are each
        // used exactly once in this method, and the id decides the action inside
        // MenuClickListener.
        scanLabel = (ImageView) findViewById(ViewIds3.iv_layout_scan_antivirus_label);
        scanOpenLayout = (RelativeLayout) findViewById(ViewIds3.rl_layout_scan_open);
        scanTitle = (TextView) findViewById(ViewIds3.tv_layout_scan_title);
        scanOpenTitle = (TextView) findViewById(ViewIds3.tv_scan_layout_open_title);
        scanTitle.setOnClickListener(new MenuClickListener(this, 28));
        ImageButton b = (ImageButton) findViewById(ViewIds3.ib_layout_scan_up);
        b.setOnClickListener(new MenuClickListener(this, 29));

        spamLabel = (ImageView) findViewById(ViewIds3.iv_layout_spam_label);
        spamOpenLayout = (RelativeLayout) findViewById(ViewIds3.rl_layout_spam_open);
        spamTitle = (TextView) findViewById(ViewIds3.tv_layout_spam_title);
        spamOpenTitle = (TextView) findViewById(ViewIds3.tv_layout_spam_open_title);
        spamUpButton = (ImageButton) findViewById(ViewIds3.ib_layout_spam_up);
        spamHelpButton = (ImageButton) findViewById(ViewIds3.ib_layout_spam_help);
        spamTitle.setOnClickListener(new MenuClickListener(this, 0));
        spamUpButton.setOnClickListener(new MenuClickListener(this, 1));
        spamHelpButton.setOnClickListener(new MenuClickListener(this, 2));

        spamCallLabel = (ImageView) findViewById(ViewIds3.iv_layout_spam_call_label);
        spamCallOpenLayout = (RelativeLayout) findViewById(ViewIds3.rl_layout_spam_call_open);
        spamCallTitle = (TextView) findViewById(ViewIds3.tv_layout_spam_call_title);
        spamCallOpenTitle = (TextView) findViewById(ViewIds3.tv_layout_spam_call_open_title);
        spamCallUpButton = (ImageButton) findViewById(ViewIds3.ib_layout_spam_call_up);
        spamCallHelpButton = (ImageButton) findViewById(ViewIds3.ib_layout_spam_call_help);
        spamCallTitle.setOnClickListener(new MenuClickListener(this, 3));
        spamCallUpButton.setOnClickListener(new MenuClickListener(this, 4));
        spamCallHelpButton.setOnClickListener(new MenuClickListener(this, 5));
        disturbBlockLabel = (ImageView) findViewById(ViewIds3.iv_layout_disturb_block_label);
        disturbBlockOpenLayout = (RelativeLayout) findViewById(ViewIds3.rl_layout_disturb_block_open);
        disturbBlockTitle = (TextView) findViewById(ViewIds3.tv_layout_disturb_block_title);
        disturbBlockOpenTitle = (TextView) findViewById(ViewIds3.tv_layout_disturb_block_open_title);
        spamUpButton = (ImageButton) findViewById(ViewIds3.ib_layout_spam_up);
        disturbBlockTitle.setOnClickListener(new MenuClickListener(this, 6));
        ImageButton disturbBlockUpButton = (ImageButton) findViewById(ViewIds3.ib_layout_disturb_block_up);
        disturbBlockUpButton.setOnClickListener(new MenuClickListener(this, 7));

        // Cleaner
        cleanLabel = (ImageView) findViewById(ViewIds3.iv_layout_clean_label);
        RelativeLayout cleanLayout = (RelativeLayout) findViewById(ViewIds3.rl_layout_clean);
        cleanOpenLayout = (RelativeLayout) findViewById(ViewIds3.rl_layout_clean_open);
        cleanTitle = (TextView) findViewById(ViewIds3.tv_layout_clean_title);
        cleanOpenTitle = (TextView) findViewById(ViewIds3.tv_layout_clean_open_title);
        cleanUpButton = (ImageButton) findViewById(ViewIds3.ib_layout_clean_up);
        cleanTitle.setOnClickListener(new MenuClickListener(this, 8));
        cleanUpButton.setOnClickListener(new MenuClickListener(this, 9));

        privacyLabel = (ImageView) findViewById(ViewIds3.iv_layout_privacy_label);
        privacyOpenLayout = (RelativeLayout) findViewById(ViewIds3.rl_layout_privacy_open);
        privacyTitle = (TextView) findViewById(ViewIds3.tv_layout_privacy_title);
        privacyOpenTitle = (TextView) findViewById(ViewIds3.tv_layout_privacy_open_title);
        privacyUpButton = (ImageButton) findViewById(ViewIds3.ib_layout_privacy_up);
        privacyTitle.setOnClickListener(new MenuClickListener(this, 17));
        privacyUpButton.setOnClickListener(new MenuClickListener(this, 18));

        backupLabel = (ImageView) findViewById(ViewIds3.iv_layout_backup_label);
        backupOpenLayout = (RelativeLayout) findViewById(ViewIds3.rl_layout_backup_open);
        backupTitle = (TextView) findViewById(ViewIds3.tv_layout_backup_title);
        backupOpenTitle = (TextView) findViewById(ViewIds3.tv_layout_backup_open_title);
        backupUpButton = (ImageButton) findViewById(ViewIds3.ib_layout_backup_up);
        backupHelpButton = (ImageButton) findViewById(ViewIds3.ib_layout_backup_help);
        backupTitle.setOnClickListener(new MenuClickListener(this, 10));
        backupUpButton.setOnClickListener(new MenuClickListener(this, 11));
        backupHelpButton.setOnClickListener(new MenuClickListener(this, 12));

        antiTheftLabel = (ImageView) findViewById(ViewIds3.iv_layout_anti_theft_label);
        antiTheftOpenLayout = (RelativeLayout) findViewById(ViewIds3.rl_layout_anti_theft_open);
        antiTheftTitle = (TextView) findViewById(ViewIds3.tv_layout_anti_theft_title);
        antiTheftOpenTitle = (TextView) findViewById(ViewIds3.tv_layout_anti_theft_open_title);
        antiTheftTitle.setOnClickListener(new MenuClickListener(this, 13));
        ImageButton openAntiTheftUpButton = (ImageButton) findViewById(ViewIds3.ib_layout_anti_theft_up);
        openAntiTheftUpButton.setOnClickListener(new MenuClickListener(this, 14));
        ImageButton openAntiTheftHelpButton = (ImageButton) findViewById(ViewIds3.ib_layout_anti_theft_help);
        // The anti-theft help button uses its own listener type rather than a MenuClickListener
        // id.
        openAntiTheftHelpButton.setOnClickListener(new AntiTheftGuideClick(this));

        privateContentLabel = (ImageView) findViewById(ViewIds3.iv_layout_private_content_label);
        privateContentOpenLayout = (RelativeLayout) findViewById(ViewIds3.rl_layout_private_content_open);
        privateContentTitle = (TextView) findViewById(ViewIds3.tv_layout_private_content_title);
        privateContentOpenTitle = (TextView) findViewById(ViewIds3.tv_layout_private_content_open_title);
        privateContentTitle.setOnClickListener(new MenuClickListener(this, 15));
        ImageButton privateContentUpButton = (ImageButton) findViewById(ViewIds3.ib_layout_private_content_up);
        privateContentUpButton.setOnClickListener(new MenuClickListener(this, 16));

        licenseLabel = (ImageView) findViewById(ViewIds3.iv_layout_license_label);
        licenseOpenLayout = (RelativeLayout) findViewById(ViewIds3.rl_layout_license_open);
        licenseTitle = (TextView) findViewById(ViewIds3.tv_layout_license_title);
        licenseOpenTitle = (TextView) findViewById(ViewIds3.tv_layout_license_open_title);
        // licenseUpButton is a field declared further down the class.
        licenseUpButton = (ImageButton) findViewById(ViewIds3.ib_layout_license_up);
        licenseTitle.setOnClickListener(new MenuClickListener(this, 19));
        licenseUpButton.setOnClickListener(new MenuClickListener(this, 20));

        firewallOpenLayout = (RelativeLayout) findViewById(ViewIds3.rl_layout_firewall_open);
        firewallMenuLayout = (RelativeLayout) findViewById(ViewIds3.rl_layout_firewall_menu);
        firewallTitle = (TextView) findViewById(ViewIds3.tv_layout_firewall_title);
        firewallOpenTitle = (TextView) findViewById(ViewIds3.tv_layout_firewall_open_title);
        firewallUpButton = (ImageButton) findViewById(ViewIds3.ib_layout_firewall_up);
        firewallConfigButton = (ImageButton) findViewById(ViewIds3.ib_firewall_config);
        accessMonitorButton = (ImageButton) findViewById(ViewIds3.ib_access_monitor);
        firewallBackButton = (ImageButton) findViewById(ViewIds3.ib_layout_firewall_back);

        // isFirewallEnabled defaults to false, so the whole firewall row stays hidden unless the
        // preference is set true; its listeners are still attached.
        if (!preferences.isFirewallEnabled(false)) {
            RelativeLayout firewallLayout = (RelativeLayout) findViewById(ViewIds3.rl_layout_firewall);
            firewallLayout.setVisibility(View.GONE);
        }

        firewallTitle.setOnClickListener(new MenuClickListener(this, 23));
        firewallConfigButton.setOnClickListener(new MenuClickListener(this, 24));
        accessMonitorButton.setOnClickListener(new MenuClickListener(this, 25));
        firewallBackButton.setOnClickListener(new MenuClickListener(this, 26));

        firewallUpButton.setOnClickListener(new MenuClickListener(this, 27));

        settingLabel = (ImageView) findViewById(ViewIds3.iv_layout_setting_label);
        settingOpenLayout = (RelativeLayout) findViewById(ViewIds3.rl_layout_setting_open);
        settingTitle = (TextView) findViewById(ViewIds3.tv_layout_setting_title);
        settingOpenTitle = (TextView) findViewById(ViewIds3.tv_layout_setting_open_title);
        settingUpButton = (ImageButton) findViewById(ViewIds3.ib_layout_setting_up);
        settingTitle.setOnClickListener(new MenuClickListener(this, 21));
        settingUpButton.setOnClickListener(new MenuClickListener(this, 22));

        // The footer starts hidden here. onResume shows or hides it again from the stored footer
        // state, so this is only the state before the first resume.
        footerLayout = (RelativeLayout) findViewById(ViewIds3.footer);
        footerContent = (TextView) findViewById(ViewIds3.footer_content);
        footerTitle = (TextView) findViewById(ViewIds3.footer_tit);
        underfootText = (TextView) findViewById(ViewIds3.underfoot);
        footerContent.setText(this.getString(StringIds2.foot_cont));
        footerTitle.setText(this.getString(StringIds2.foot_title));
        underfootText.setText(this.getString(StringIds2.under_foot));
        footerLayout.setVisibility(View.GONE);

        proScanText = (TextView) findViewById(ViewIds3.tv_pro_scan);
        proCleanText = (TextView) findViewById(ViewIds3.tv_pro_clean);
        proPrivacyText = (TextView) findViewById(ViewIds3.tv_pro_privacy);

        // The application's static initialized flag is set true here. In this class, only this
        // line sets it true, while the upgrade, GPS-prompt and OTT-notice paths in onResume each
        // require or clear it. So after one of those paths clears it, the remaining ones wait
        // until onCreate runs again.
        BkavApplication.initialized = true;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(displayMetrics);
        int defaultDisplayHeight = displayMetrics.heightPixels;
        int defaultDisplayWidth = displayMetrics.widthPixels;
        // The raw pixel size of the default display is stored before setupDisplay is called with
        // this activity.
        preferences.putInt("screen_default_display_metric_height", defaultDisplayHeight);
        preferences.putInt("screen_default_display_metric_width", defaultDisplayWidth);
        AppUtils2.setupDisplay(this);

        // Fragments are added when a phone number and password are stored and the account is not
        // locked, or when the welcome flag is true; that flag defaults to true here. Otherwise
        // every fragment field stays null, which the null checks in onBackPressed and the
        // try/catch around fingerprint setup in onResume absorb.
        if ((preferences.getPhoneNumber().length() > 0 && preferences.getPassword("").length() > 0 && !preferences.isLocked())
                || preferences.getBoolean("welcome", true)) {
            addScanFragment();
            addCleanerFragment();
            addSpamFragment();
            addSpamCallFragment();
            addDisturbBlockFragment();
            addPrivacyFragment();
            addBackupFragment();
            addAntiTheftFragment();
            addPrivateContentFragment();
            addLicenseFragment();
            addSettingFragment();
        }

        // Services are started with the application context, after the views and fragments are in
        // place.
        AppUtils2.startServices(getApplicationContext());

    }

    @Override
    public final void onDestroy() {
        // The same main-screen state reset is done on a final back press.
        preferences.setMainScreenState(0);
        super.onDestroy();
    }

    /**
     * Static flag written in onStop and read in onStart.
     */
    public static boolean isInBackground = false;

    /**
     * Runs on every return to the screen. It re-applies the locale before re-reading all title
     * strings, then takes exactly one branch of the routing chain. After that it keeps the
     * protection service running, shows pending one-shot items, and finally re-arms or stops
     * fingerprint listening.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // When a certain other package is present on the device, a notice is opened through
        // openHelpActivity; the rest of onResume still runs.
        if (AppUtils2.isPackageInstalled(getApplicationContext(), "com.braverex.bphone.bms")) {
            this.openHelpActivity(
                    this.getString(StringIds2.sercurity_thongbao_title),
                    this.getString(StringIds2.notify_fo_installing_on_bphone));
        }

        // The locale is applied before the titles below are set, so each getString returns text in
        // the current language.
        AppUtils2.applyLocale(this);

        scanOpenTitle.setText(this.getString(StringIds2.anti_virus_title));
        scanTitle.setText(this.getString(StringIds2.anti_virus_title));
        spamTitle.setText(Html.fromHtml((this.getString(StringIds2.spam_title))));
        spamOpenTitle.setText(Html.fromHtml((this.getString(StringIds2.spam_title))));
        spamCallTitle.setText(Html.fromHtml((this.getString(StringIds2.spam_call_title))));
        spamCallOpenTitle.setText(Html.fromHtml((this.getString(StringIds2.spam_call_title))));
        cleanTitle.setText(this.getString(StringIds2.cleaner_title));
        cleanOpenTitle.setText(this.getString(StringIds2.cleaner_title));
        backupOpenTitle.setText(this.getString(StringIds2.backupdata_tit));
        backupTitle.setText(this.getString(StringIds2.backupdata_tit));
        disturbBlockOpenTitle.setText(this
                .getString(StringIds2.disturb_block_title));
        disturbBlockTitle.setText(this.getString(StringIds2.disturb_block_title));
        // The build-variant flag that hides the private-content row in onCreate also selects the
        // alternate privacy title here.
        if (preferences.getBoolean("build_mobifone", false)) {
            privacyTitle.setText(this.getString(StringIds2.privacy_mobifone));
            privacyOpenTitle.setText(this.getString(StringIds2.privacy_mobifone));
        } else {
            privacyTitle.setText(this.getString(StringIds2.privacy));
            privacyOpenTitle.setText(this.getString(StringIds2.privacy));
        }
        firewallTitle.setText(this.getString(StringIds2.firewall_title));
        firewallOpenTitle.setText(this.getString(StringIds2.firewall_title));
        privateContentTitle.setText(this
                .getString(StringIds2.hide_private_content_title));
        privateContentOpenTitle.setText(this
                .getString(StringIds2.hide_private_content_title));
        antiTheftTitle.setText(getString(R.string.anti_theft));
        antiTheftOpenTitle.setText(getString(R.string.anti_theft));
        licenseTitle.setText(this.getString(StringIds2.lience));
        licenseOpenTitle.setText(this.getString(StringIds2.lience));
        settingTitle.setText(this.getString(StringIds2.settings));
        settingOpenTitle.setText(this.getString(StringIds2.settings));
        underfootText.setText(this.getString(StringIds2.under_foot));

        // getFooterState defaults to 1, so the footer is shown unless another state has been
        // stored.
        if (preferences.getFooterState(1) == 1) {
            footerContent.setText(this.getString(StringIds2.foot_cont));
            footerTitle.setText(this.getString(StringIds2.foot_title));
            underfootText.setText(this.getString(StringIds2.under_foot));
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            footerLayout.setVisibility(View.GONE);
        }

        // Only the first matching condition in this chain acts. welcome defaults to false here,
        // while onCreate defaults it to true. For example, with no stored key, onCreate adds all
        // fragments and this branch then finishes the activity and opens the welcome screen. A
        // build-variant flag selects the alternate welcome activity.
        if (!preferences.getBoolean("welcome", false)) {
            finish();
            Intent intent = new Intent(this, Welcome.class);
            if (preferences
                    .getBoolean("build_sony", false)) {
                intent = new Intent(this, WelcomeSony.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(intent);
        } else if (preferences.getBoolean("LOGIN_LATER", false)) {
            NotificationManager notificationManager = (NotificationManager) this
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(1412);
        } else if (preferences
                .getBoolean("WRONG_COOPERATE_VERSION", false)) {
            preferences.setLoggedIn(false);
            preferences.setActivated(false);
            preferences.setPhoneNumber("");
            preferences.setPassword("");
            this.openHelpActivity(
                    this.getString(StringIds2.sercurity_thongbao_title),
                    this.getString(StringIds2.wrong_cooperate_version));
        } else if (preferences.getPhoneNumber().length() == 0) {
            Intent intent = new Intent(this, GetPhoneNumber.class);
            startActivity(intent);
            finish();
        } else if (preferences.needsLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else if (!preferences.getBoolean("checkExistUserSuccess", true)
                && preferences.getPhoneNumber().length() > 0) {
            preferences.setPhoneNumber("");
            Intent intent = new Intent(this, GetPhoneNumber.class);
            startActivity(intent);
            finish();
        } else if (preferences.getPassword("").length() == 0
                && preferences.hasAccount(false)
                && !preferences.getBoolean("SKIP_LOGIN", false)
                && preferences.getLoginCount() > 0 &&
                AppUtils2.isNetworkAvailable(this)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else if (preferences.getPassword("").length() == 0
                && !preferences.hasAccount(false)) {
            Intent intent = new Intent(this, Account.class);
            startActivity(intent);
        } else {
            NotificationManager notificationManager = (NotificationManager) this
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(1412);
        }
        // The running-services list is scanned for the AutoProtect class name, and the service is
        // started only when no match is found.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        int isServiceRun = 0;
        for (ActivityManager.RunningServiceInfo service : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if (AutoProtect.class.getName().equals(
                    service.service.getClassName())) {
                isServiceRun = 1;
                break;
            }
        }
        if (isServiceRun == 0) {
            Intent serviceIntent = new Intent(this, AutoProtect.class);
            // On SDK 26 through 33 the service is started with startForegroundService; below 26
            // and from 34 on, plain startService is used. For example, a device on SDK 34 takes
            // the startService branch.
            if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 34) {
                startForegroundService(serviceIntent);
            } else {
                startService(serviceIntent);
            }
        }
        proScanText.setVisibility(View.GONE);
        proCleanText.setVisibility(View.GONE);
        proPrivacyText.setVisibility(View.GONE);
        // While the scream flag is stored true, every resume opens the stop screen on top.
        if (preferences.getBoolean("scream", false)) {
            Intent stopScream = new Intent(BMSActivity.this,
                    StopScreamActivity.class);
            BMSActivity.this.startActivity(stopScream);
        }
        try {
            // A one-shot request: all panels are collapsed, the backup fragment is ensured, and
            // the flag is cleared before the version notification is posted.
            if (preferences.getBoolean("CAN_SHOW_BACKUP", false)) {
                this.closeAllPanels();
                addBackupFragment();
                preferences.putBoolean(
                        "CAN_SHOW_BACKUP", false);
                AutoProtect.showVersionNotification(this.getApplicationContext());
            }

            try {
                // The cleaner is opened only when the launch intent asked for it, the one-shot
                // CAN_SHOW_CLEAN flag is set and a password exists. The open layout is shown and
                // the label hidden, which is the opposite of what closeAllPanels does.
                if (getIntent().getBooleanExtra("ACTION_SHOW_CLEAN", false)) {
                    if (preferences.getBoolean("CAN_SHOW_CLEAN", false)
                            && (preferences.getPassword("").length() > 0)) {
                        cleanOpenLayout.setVisibility(View.VISIBLE);
                        cleanLabel.setVisibility(View.INVISIBLE);
                        FragmentManager fm = getSupportFragmentManager();
                        // The lookup is by tag, which matches the fragment_cleaner tag used in
                        // addCleanerFragment, so an instance added in onCreate is found here.
                        cleanerFragment = (CleanerFragment) fm.findFragmentByTag("fragment_cleaner");
                        if (cleanerFragment == null) {
                            cleanerFragment = new CleanerFragment();
                            FragmentSwapper fragmentSwapper = new FragmentSwapper(fm);
                            int containerId = ViewIds3.fl_layout_clean_fragment;
                            if (containerId == 0) {
                                throw new IllegalArgumentException("Must use non-zero containerViewId");
                            }
                            fragmentSwapper.addOp(containerId, cleanerFragment,
                                    "fragment_cleaner", 2);
                            fragmentSwapper.transition = 0;
                            fragmentSwapper.commitInternal(false);
                        }
                        // startScan is called only once the fragment is attached. A commit just
                        // made above may not be attached yet, and then the scan is skipped while
                        // CAN_SHOW_CLEAN is still cleared.
                        if (cleanerFragment.isAdded() && cleanerFragment.getActivity() != null) {
                            cleanerFragment.startScan();
                        }
                        preferences.putBoolean("CAN_SHOW_CLEAN", false);
                    }
                }
            } catch (Exception e) {

            }

            try {
                // A non-empty SIZE_AUTO_CLEAN combined with the ACTION_SHOW_AUTO_CLEAN intent
                // extra shows a summary dialog once. The key is emptied first, so later resumes
                // show nothing.
                String str = preferences.getString("SIZE_AUTO_CLEAN", "");
                if (str != "" && str.length() > 0 && getIntent().getBooleanExtra("ACTION_SHOW_AUTO_CLEAN", false)) {
                    preferences.putString("SIZE_AUTO_CLEAN", "");
                    String title = this.getString(StringIds3.cleaned) + ": " + str;
                    // The running total of cleaned data comes from PrefStore, a store separate
                    // from AppPreferences, and is formatted by Hashing.formatSize.
                    double size_data = PrefStore.getInstance(getApplicationContext()).getLong("total_cleaned");
                    String content = this.getString(StringIds3.finish_content) + ": " + Hashing.formatSize(size_data);
                    int callCount = AppUtils2.callCount;

                    new InfoDialog(this, title, content).show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Once FirstRun is 1, a recorded database size under 1000 (including the default 0 when
        // copyDatabase never finished) queues StartupTask 1 on every resume.
        if (preferences.getLong("size_data", 0) < 1000
                && preferences.getInt("FirstRun", -1) == 1) {
            BkavApplication application = (BkavApplication) BMSActivity.this
                    .getApplication();
            application.executor.execute(new StartupTask(BMSActivity.this, 1));
        }
        boolean networkMissing = false;
        // The network check runs only while isFirstLaunch is false; an unavailable network shows a
        // dialog and sets networkMissing.
        if (!isFirstLaunch) {
            if (!AppUtils2.isNetworkAvailable(this)) {
                AppUtils2.showNoNetworkDialog(this);
                // Without a network the remaining checks below are skipped
                networkMissing = true;
            } else {
                if (preferences.getPhoneNumber().length() != 0) {
                    // With a network and a phone number, the build-variant flag that picks the
                    // alternate welcome screen is forced false before StartupTask 6 is queued.
                    preferences.putBoolean("build_sony",
                            false);
                    BkavApplication application = (BkavApplication) BMSActivity.this
                            .getApplication();
                    application.executor.execute(new StartupTask(BMSActivity.this, 6));
                }
            }
        }
        // Everything up to the banner is skipped when the network check above found no network.
        if (!networkMissing) {
            if (preferences.getBoolean("showSecurityNotify", false)) {
                SecurityCenterInfoDialog d = new SecurityCenterInfoDialog(this);
                d.show();
            }
            // The same LocationManager is used again below for the GPS prompt check.
            LocationManager service = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            if (service.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                preferences.setGpsEnabled();
            }
            if (preferences.getInt("FirstRun", -1) != -1) {
                // Compares the built-in version string with the stored one, which defaults to
                // 0.0.0.0. For example, when nothing is stored the network timer starts but the
                // upgrade-only steps are skipped. When an older real version is stored, those
                // steps also run, and they clear the initialized flag.
                if (AppUtils2.compareVersion(
                        this.getString(StringIds2.versionC),
                        preferences.getString("Version", "0.0.0.0")) > 0) {
                    NetworkTimerProcessor.start(getApplicationContext());
                    if (!preferences.getString("Version", "0.0.0.0").equals("0.0.0.0")) {
                        BkavApplication.initialized = false;
                        BkavApplication application = (BkavApplication) BMSActivity.this
                                .getApplication();
                        application.executor.execute(new StartupTask(BMSActivity.this, 3));
                        AppUtils2.showNotification(this,
                                this.getString(StringIds2.new_feature_title),
                                this.getString(StringIds2.NEW_FEATURE_CONTENT));

                        AnimationBase.scanCallLog(getApplicationContext());
                    }
                    // The version is stored at once, so this branch fires only once per version
                    // change. The install date and start time are then reset as on a first run.
                    preferences.putString("Version",
                            this.getString(StringIds2.versionC));
                    preferences.setUpdateShown(false);

                    preferences.setVersionState(3);

                    Date date = new Date();
                    String today = AppUtils2.formatDate(date);
                    preferences.setInstallDate(today);

                    preferences.putLong("START_INSTALL_DATE_MILISECOND",
                            System.currentTimeMillis());
                    if (preferences.getPassword("")
                            .length() > 0) {
                        // This local broadcast is sent only when a password is stored.
                        Intent intent = new Intent("com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID");
                        intent.putExtras(new Bundle());
                        LocalBroadcastHelper.getInstance(this).sendBroadcast(intent);
                    }
                }
            }
            // The current version is written on every resume that reaches this point, even when
            // the comparison above did not fire.
            preferences.putString("Version", this.getString(StringIds2.versionC));
            // GPS4 counts down the remaining location prompts and defaults to 1. With the default,
            // one prompt is shown while GPS is off and the count is stored as 0, so no prompt
            // follows; the initialized flag must also still be true.
            int gps4value = preferences.getInt("GPS4", 1);
            if ((gps4value > 0)
                    && (!service.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER))
                    && (BkavApplication.initialized)) {
                BkavApplication.initialized = false;
                BkavApplication application = (BkavApplication) BMSActivity.this
                        .getApplication();
                application.executor.execute(new StartupTask(BMSActivity.this, 4));
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(this.getString(StringIds2.title));
                builder.setMessage(this
                        .getString(StringIds2.use_location));
                builder.setPositiveButton(this.getString(StringIds2.yes),
                        new BmsDialogClickListener(this, 1));
                builder.setNegativeButton(this.getString(StringIds2.no), null);
                builder.setIcon(android.R.drawable.ic_dialog_alert);

                locationDialog = builder.create();
                locationDialog.show();
                preferences.putInt("GPS4", gps4value - 1);
            }
            // The countdown defaults to 3, so StartupTask 5 runs at most three times. It also
            // needs the initialized flag, a stored true for checkExistUserSuccess (the default is
            // false here) and either no logins yet or a stored password.
            int block_ott_notify_countdown = preferences.getInt(
                    "BLOCK_OTT_NOTIFY_COUNTDOWN", 3);
            if (block_ott_notify_countdown > 0 && BkavApplication.initialized
                    && preferences.getBoolean("checkExistUserSuccess", false)
                    && (preferences.getLoginCount() == 0 || preferences.getPassword("").length() > 0)) {
                BkavApplication.initialized = false;
                BkavApplication application = (BkavApplication) BMSActivity.this
                        .getApplication();
                application.executor.execute(new StartupTask(BMSActivity.this, 5));
                preferences.putInt(
                        "BLOCK_OTT_NOTIFY_COUNTDOWN",
                        block_ott_notify_countdown - 1);
            }
            // SKIP_LOGIN is cleared after the routing chain has read it, so a skip affects only
            // one resume.
            preferences.putBoolean("SKIP_LOGIN", false);

            final Context context = this.getApplicationContext();
            final AdSchedulerHelper adSchedulerHelper = new AdSchedulerHelper(context);
            RelativeLayout adBanner = (RelativeLayout) this.findViewById(ViewIds3.ad_banner);

            // The banner starts hidden and is shown only when every check below passes; any
            // exception leaves it hidden.
            adBanner.setVisibility(View.GONE);

            ImageView adImageView = (ImageView) this.findViewById(ViewIds3.ad_image);
            adImageView.setAdjustViewBounds(true);

            try {
                PreferenceStore2 prefs = AppPreferences.getInstance(context);
                int id = prefs.getInt("ad_banner_id", 0);
                long start_time = prefs.getLong("ad_banner_date_start", 0);
                long end_time = prefs.getLong("ad_banner_date_end", 0);

                // 1000 × 60 × 60 × 24 = 86,400,000 ms, one day, which fits in an int. bee stays
                // positive until one day past the end time; for example, an end time equal to now
                // gives bee = 86,400,000, so the banner still shows.
                long bee = (end_time + (1000 * 60 * 60 * 24)) - new Date().getTime();
                long bes = new Date().getTime() - start_time;

                // The banner needs a positive id, a start time already passed, an end time plus
                // one day not yet passed, no earlier click and a remaining frequency above 0. The
                // image file must also exist.
                if (id > 0 && bes > 0 && bee > 0
                        && !prefs.getBoolean("ad_banner_is_clicked", false)
                        && prefs.getInt("ad_banner_frequency", 0) > 0) {
                    File file = new File(prefs.getString("ad_banner_image_path", ""));
                    if (file.exists()) {
                        int frequency = prefs.getInt("ad_banner_frequency", 0);
                        // Each display uses up one from the frequency. For example, a stored 2
                        // shows the banner on two resumes and hides it from the third on.
                        prefs.putInt("ad_banner_frequency", frequency - 1);
                        adBanner.setVisibility(View.VISIBLE);
                        Bitmap imgBitmap = BitmapFactory.decodeFile(prefs.getString("ad_banner_image_path", ""));
                        adImageView.setImageBitmap(imgBitmap);
                        adBanner.setOnClickListener(new ActionClickListener3(
                                2, adSchedulerHelper, prefs));
                    }
                }
            } catch (Exception ex) {

            }
            // The private-content title is reset because opening that panel may have changed it.
            privateContentTitle.setText(this.getString(StringIds2.hide_private_content_title));
        }

        BkavApplication application = (BkavApplication) BMSActivity.this
                .getApplication();
        // StartupTask 2 is queued on every resume, whether or not the network was available.
        application.executor.execute(new StartupTask(BMSActivity.this, 2));
        try {
            // The fragment fields can be null when onCreate skipped adding fragments; the
            // resulting exception is caught and printed, and listening is then not restarted.
            if (pendingFingerprintTarget == 1) {
                startFingerprintAuth(1, antiTheftFragment.getEditTextPassword());
            } else if (pendingFingerprintTarget == 2) {
                startFingerprintAuth(2, privateContentFragment.passwordEditText);
            } else {
                if (fingerprintHelper != null) {
                    fingerprintHelper.stopListening();
                    fingerprintHelper = null;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returning from another app collapses all panels, as reported by isInBackground from the last
     * onStop. With a password stored and an account location other than 3, StartupTask 7 is
     * queued.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (isInBackground) {
            closeAllPanels();
        }
        if ((preferences.getAccountLocation(0) != 3)
                && (preferences.getPassword("").length() > 0)) {
            BkavApplication application = (BkavApplication) BMSActivity.this
                    .getApplication();
            application.executor.execute(new StartupTask(BMSActivity.this, 7));
        }
    }

    @Override
    public final void onStop() {
        ActivityManager am = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is requested. If the list comes back empty, isInBackground keeps its
        // previous value.
        List<ActivityManager.RunningTaskInfo> l = am.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo t : l) {
            ComponentName cn = t.baseActivity;
            // The component string holds the package name of the task's base activity. The flag is
            // true when that package is not this app's, meaning another app's task was in front
            // when this activity stopped.
            isInBackground = !cn.toString().contains(this.getApplicationInfo().packageName);
        }
        // The location prompt is dismissed so that it does not stay attached to a stopped
        // activity.
        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.dismiss();
        }
        super.onStop();
    }

    /**
     * Returns true only when a phone number is stored and either a password exists or no account
     * does. Otherwise it shows the matching reminder dialog and returns false. The phone check
     * comes first, so a missing number always takes precedence over a missing password.
     */
    public static boolean checkAccount(BMSActivity activity) {
        if (activity.preferences.getPhoneNumber().isEmpty()) {
            activity.showEnterPhoneDialog();
            return false;
        }
        if (activity.preferences.getPassword("").length() == 0
                && activity.preferences.hasAccount(false)) {
            InfoDialog dlg = new InfoDialog(activity,
                    activity.getString(StringIds2.enter_pass_login_remind),
                    0);
            String titleButton = activity.getString(StringIds2.ok);
            String cancelButton = activity
                    .getString(StringIds2.verify_later);
            dlg.okCancelOkText = titleButton;
            dlg.cancelText = cancelButton;
            // The OK button of the password reminder is handled by DialogOkListener with id 15.
            dlg.callback = new DialogOkListener(activity, 15);
            dlg.show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same lookup-or-add as the other panels; onBackPressed reads this fragment's menu and detail
     * layouts.
     */
    public final void addDisturbBlockFragment() {
        FragmentManager fm = getSupportFragmentManager();
        disturbBlockFragment = (DisturbBlockFragment) fm
                .findFragmentById(ViewIds3.fl_layout_disturb_block_fragment);
        if (disturbBlockFragment == null) {
            disturbBlockFragment = new DisturbBlockFragment();
            FragmentSwapper fragmentSwapper = new FragmentSwapper(fm);
            fragmentSwapper.addOp(ViewIds3.fl_layout_disturb_block_fragment,
                    disturbBlockFragment, "fragment_disturb_block", 1);
            fragmentSwapper.transition = 0;
            fragmentSwapper.commitInternal(false);
        }
    }

    public ImageButton licenseUpButton;
    /**
     * Used by onActivityResult to hand picked phone numbers to the settings panel; null if
     * onCreate skipped adding fragments.
     */
    public SettingFragment settingFragment;

    /**
     * The license fragment is kept only in a local variable, so no field refers to it afterwards.
     */
    public final void addLicenseFragment() {
        FragmentManager fm = getSupportFragmentManager();
        LicenseFragment licenseFragment = (LicenseFragment) fm
                .findFragmentById(ViewIds3.fl_layout_license_fragment);
        if (licenseFragment == null) {
            licenseFragment = new LicenseFragment();
            FragmentSwapper fragmentSwapper = new FragmentSwapper(fm);
            fragmentSwapper.addOp(ViewIds3.fl_layout_license_fragment,
                    licenseFragment, "fragment_license", 1);
            fragmentSwapper.transition = 0;
            fragmentSwapper.commitInternal(false);
        }
    }

    public final void addPrivacyFragment() {
        FragmentManager fm = getSupportFragmentManager();
        privacyFragment = (PrivacyFragment) fm
                .findFragmentById(ViewIds3.fl_layout_privacy_fragment);
        if (privacyFragment == null) {
            privacyFragment = new PrivacyFragment();
            FragmentSwapper fragmentSwapper = new FragmentSwapper(fm);
            fragmentSwapper.addOp(ViewIds3.fl_layout_privacy_fragment, privacyFragment,
                    "fragment_privacy", 1);
            fragmentSwapper.transition = 0;
            fragmentSwapper.commitInternal(false);
        }
    }

    /**
     * onResume reads this fragment's password field when pendingFingerprintTarget is 2, and
     * onBackPressed calls its handleBack.
     */
    public final void addPrivateContentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        privateContentFragment = (PrivateContentFragment) fm
                .findFragmentById(ViewIds3.fl_layout_private_content_fragment);
        if (privateContentFragment == null) {
            privateContentFragment = new PrivateContentFragment();
            FragmentSwapper fragmentSwapper = new FragmentSwapper(fm);
            fragmentSwapper.addOp(ViewIds3.fl_layout_private_content_fragment,
                    privateContentFragment, "fragment_private_content", 1);
            fragmentSwapper.transition = 0;
            fragmentSwapper.commitInternal(false);
        }
    }

    public final void addSettingFragment() {
        FragmentManager fm = getSupportFragmentManager();
        settingFragment = (SettingFragment) fm
                .findFragmentById(ViewIds3.fl_layout_setting_fragment);
        if (settingFragment == null) {
            settingFragment = new SettingFragment();
            FragmentSwapper fragmentSwapper = new FragmentSwapper(fm);
            fragmentSwapper.addOp(ViewIds3.fl_layout_setting_fragment, settingFragment,
                    "fragment_setting", 1);
            fragmentSwapper.transition = 0;
            fragmentSwapper.commitInternal(false);
        }
    }

    /**
     * The activity is started from the application context, which is not an activity, so
     * FLAG_ACTIVITY_NEW_TASK is required for the start to succeed.
     */
    public final void openHelpActivity(String title, String content) {
        Intent intent = new Intent(this, HelpActivity.class);
        intent.putExtra("bms.main.help_content", content);
        intent.putExtra("bms.main.help_title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    /**
     * Shows the phone-number reminder used by checkAccount; its OK button is handled by
     * PhoneRemindListener with id 11.
     */
    public final void showEnterPhoneDialog() {
        InfoDialog dlg = new InfoDialog(this, getString(StringIds2.enter_phonenumber_remind), 0);
        String titleButton = getString(StringIds2.ok);
        String cancelButton = getString(StringIds2.verify_later);
        dlg.okCancelOkText = titleButton;
        dlg.cancelText = cancelButton;
        dlg.callback = new PhoneRemindListener(this, 11);
        dlg.show();
    }

    /**
     * Adds nothing beyond the superclass call; the panels are collapsed in onStart instead.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

}
