package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braverex.util.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The privacy scan panel: the scan button runs scanApps on a worker thread, which counts the
 * installed apps in eight groups (1 location, 2 phone identity, 3 SMS access, 4 contacts, 5 call
 * tracking, 6 security warnings, 7 mobile data use, 8 internet access) and reports progress and
 * results through PostTask kind 9. Tapping a group opens its list. The limits cap how many apps
 * PrivacyActivity lists per group; 0 or less means no cap.
 */
public abstract class ScanActivity extends androidx.fragment.app.Fragment {
    public static int securityRiskLimit = 0;
    public static int trackNumberLimit = 0;
    public static int infoNumberLimit = 0;
    public static int contactsNumberLimit = 0;
    public static int trackCallNumberLimit = 0;
    /** Apps to look at in the running scan. */
    public static int totalCount = 0;

    public AppPreferences preferences;
    public ObservableScrollView scrollView;
    public View scrollChild;
    public Button scanButton;
    public ProgressBar progressBar;
    public View resultLayout;
    public View scanningLayout;
    public View actionLayout;
    public TextView line1View, line2View, line3View, line4View, line5View, line6View, line7View, line8View;
    public String text1 = "0", text2 = "0", text3 = "0", text4 = "0", text5 = "0", text6 = "0", text7 = "0", text8 = "0";
    public volatile boolean scanFinished = false;
    public volatile int scannedCount = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        preferences = AppPreferences.getInstance(getActivity().getApplicationContext());
        View view = inflater.inflate(LayoutRes2.fragment_privacy, container, false);
        // The scroll view and this panel's place in it belong to the main screen.
        scrollView = getActivity().findViewById(getResources().getIdentifier("osv_activity_main_scroll", "id", getActivity().getPackageName()));
        scrollChild = getActivity().findViewById(getResources().getIdentifier("l_activity_main_privacy", "id", getActivity().getPackageName()));

        scanButton = view.findViewById(ButtonIdRes.button_privacy_scan);
        progressBar = view.findViewById(ButtonIdRes.progressbar_privacy_Horizontal);
        resultLayout = view.findViewById(ButtonIdRes.privacy_layout);
        scanningLayout = view.findViewById(ButtonIdRes.privacy_layout_scan);
        actionLayout = view.findViewById(ButtonIdRes.privacy_note_textview);
        line1View = view.findViewById(ButtonIdRes.privacy_tracknumber_textview);
        line2View = view.findViewById(ButtonIdRes.privacy_info_number_text_view);
        line3View = view.findViewById(ButtonIdRes.privacy_msg_number_text_view);
        line4View = view.findViewById(ButtonIdRes.privacy_contacts_number_text_view);
        line5View = view.findViewById(ButtonIdRes.privacy_track_call_number_text_view);
        line6View = view.findViewById(ButtonIdRes.security_warning_textview);
        line7View = view.findViewById(ButtonIdRes.mobile_data_number_textview);
        line8View = view.findViewById(ButtonIdRes.access_internet_number_textview);

        scanButton.setText(getString(StringIds.scan_button));
        scanButton.setOnClickListener(new ScanButtonListener(this));
        progressBar.setMax(100);
        resultLayout.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);

        // The cards use the group numbers of HomeCardClickListener.
        view.findViewById(ButtonIdRes.track_number_layout).setOnClickListener(new HomeCardClickListener((PrivacyFragment) this, 8));
        view.findViewById(ButtonIdRes.info_number_layout).setOnClickListener(new HomeCardClickListener((PrivacyFragment) this, 2));
        view.findViewById(ButtonIdRes.msg_number_layout).setOnClickListener(new HomeCardClickListener((PrivacyFragment) this, 6));
        view.findViewById(ButtonIdRes.contacts_number_layout).setOnClickListener(new HomeCardClickListener((PrivacyFragment) this, 1));
        view.findViewById(ButtonIdRes.trackcall_number_layout).setOnClickListener(new HomeCardClickListener((PrivacyFragment) this, 7));
        view.findViewById(ButtonIdRes.security_warning_layout).setOnClickListener(new HomeCardClickListener((PrivacyFragment) this, 4));
        view.findViewById(ButtonIdRes.mobile_data_layout).setOnClickListener(new HomeCardClickListener((PrivacyFragment) this, 3));
        view.findViewById(ButtonIdRes.access_internet_layout).setOnClickListener(new HomeCardClickListener((PrivacyFragment) this, 0));
        return view;
    }

    /**
     * Runs the scan on the calling (worker) thread. It stops early once the listener's flag says
     * the user pressed stop; the counts found so far are then not shown.
     */
    public final void scanApps(ScanButtonListener listener) {
        Context context = getActivity().getApplicationContext();
        PackageManager pm = context.getPackageManager();
        scanFinished = false;
        scannedCount = 0;
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        totalCount = packages.size();
        int[] counts = new int[9];
        for (PackageInfo info : packages) {
            if (listener.flag) {
                return;
            }
            scannedCount++;
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && !info.packageName.equals(context.getPackageName()) && info.requestedPermissions != null) {
                countPermissions(info.requestedPermissions, counts);
            }
            scanButton.post(new PostTask(this, 9));
        }

        // Group 6 adds the device settings that SecurityWarningActivity warns about.
        counts[6] += counts[3];
        if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1) {
            counts[6]++;
        }
        if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ADB_ENABLED, 0) == 1) {
            counts[6]++;
        }
        counts[7] = countDataApps(context);

        text1 = String.valueOf(counts[1]);
        text2 = String.valueOf(counts[2]);
        text3 = String.valueOf(counts[3]);
        text4 = String.valueOf(counts[4]);
        text5 = String.valueOf(counts[5]);
        text6 = String.valueOf(counts[6]);
        text7 = String.valueOf(counts[7]);
        text8 = String.valueOf(counts[8]);
        scanFinished = true;
        scanButton.post(new PostTask(this, 9));
    }

    /**
     * Adds one app's requested permissions to the group counts, with the rules PrivacyActivity
     * lists the groups by.
     */
    public static void countPermissions(String[] permissions, int[] counts) {
        boolean location = false, identity = false, sms = false, contacts = false, internet = false;
        boolean privileged = false, callPhone = false;
        int phoneAudio = 0;
        for (String permission : permissions) {
            if (permission.equals("android.permission.ACCESS_FINE_LOCATION")
                    || permission.equals("android.permission.ACCESS_COARSE_LOCATION")) {
                location = true;
            }
            if (permission.equals("android.permission.READ_OWNER_DATA")
                    || permission.equals("android.permission.READ_PHONE_STATE")) {
                identity = true;
            }
            if (permission.equals("android.permission.SEND_SMS") || permission.equals("android.permission.READ_SMS")
                    || permission.equals("android.permission.RECEIVE_SMS")
                    || permission.equals("android.permission.WRITE_SMS")) {
                sms = true;
            }
            if (permission.equals("android.permission.READ_CONTACTS")
                    || permission.equals("android.permission.WRITE_CONTACTS")) {
                contacts = true;
            }
            if (permission.equals("android.permission.CALL_PRIVILEGED")) {
                privileged = true;
            }
            if (permission.equals("android.permission.CALL_PHONE")) {
                callPhone = true;
            }
            if (permission.equals("android.permission.READ_PHONE_STATE")
                    || permission.equals("android.permission.RECORD_AUDIO")) {
                phoneAudio++;
            }
            if (permission.equals("android.permission.INTERNET")) {
                internet = true;
            }
        }
        counts[1] += location ? 1 : 0;
        counts[2] += identity ? 1 : 0;
        counts[3] += sms ? 1 : 0;
        counts[4] += contacts ? 1 : 0;
        counts[5] += privileged || callPhone || phoneAudio >= 2 ? 1 : 0;
        counts[8] += internet ? 1 : 0;
    }

    /**
     * The apps with recorded mobile data use in either direction.
     */
    public static int countDataApps(Context context) {
        int count = 0;
        try {
            ArrayList traffic = TrafficStatsDatabase.getInstance(context).getAllEntries();
            if (traffic != null) {
                for (Iterator iterator = traffic.iterator(); iterator.hasNext(); ) {
                    TrafficEntry entry = (TrafficEntry) iterator.next();
                    if (entry.downloaded > 0 || entry.uploaded > 0) {
                        count++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }
}
