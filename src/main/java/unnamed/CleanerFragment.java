/*
 * Shows device storage use and the amounts cleaned, and starts cache scans and cleans from a
 * fragment. onCreateView binds the views, works out used space across the data partition and the
 * internal and external volumes into totalSize, and wires a CacheScanner and a CacheCleaner to
 * callback and bridge objects. Results come back to the UI through runOnUiSafe, which drops them
 * once the fragment is detached. The flags scanReady, cacheScanReady and cleanReady must all be
 * true for startScan to run. Cleaned amounts are kept in PrefStore as a per-day counter, which
 * restarts when the stored date is not today, and a running total that refreshData reads back on
 * resume.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.braverex.util.view.ObservableScrollView;

public class CleanerFragment extends androidx.fragment.app.Fragment {
    /**
     * Static, so shared by every instance; set in onCreateView from a lookup by name, and null
     * when no such volume is found.
     */
    public static StorageVolume externalVolume;
    public static StorageVolume internalVolume;
    public FragmentActivity context;
    public CacheCleaner cacheCleaner;
    public View cleanView;
    public LinearLayout cleanMemoryLayout;
    public TextView cleanMemoryView;
    public RelativeLayout scanButton;
    public CacheScanner cacheScanner;
    public ImageView scanIcon;
    public RotateAnimation rotateAnimation;
    public TextView scanLabel;
    public RelativeLayout scanTotalLayout;
    public TextView scanTotalSize;
    public TextView scanSizeText;
    /**
     * Used space, worked out in onCreateView as total capacity minus free space.
     */
    public double totalSize = 0.0d;
    public double scannedSize = 0.0d;
    public double cleaned = 0.0d;
    /**
     * startScan runs only while this and the next two flags are all true; it sets this one and
     * cacheScanReady to false before starting its threads.
     */
    public boolean scanReady = true;
    public boolean cacheScanReady = true;
    public boolean cleanReady = true;
    public TextView storageSize;
    public TextView appsSize;
    public TextView todayText;
    public CheckBox autoClean;
    public ObservableScrollView scrollView;
    public TextView titleCleanMemory;
    public boolean scanEnabled = false;
    public double pendingSize = 0.0d;
    public double lastCleanedSize = 0.0d;
    /** Told at the end of each scan that no files and no trash were found. */
    public TextView noFilesText;
    public TextView noTrashText;

    /**
     * Adds value to today's and to the all-time cleaned counters. Example: the stored date is
     * today, today_cleaned holds 500, total_cleaned holds 1000 and value is 200, so 700 and 1200
     * are written. If the stored date is another day, today_cleaned becomes 200. The cast to long
     * drops any fraction.
     */
    public static void addCleanedBytes(Context context, double value) {
        double newValue = 0;
        String savedDate = PrefStore.getInstance(context).getString("today_date");
        String today = Hashing.todayDate();
        if (savedDate.equals(today)) {
            newValue += PrefStore.getInstance(context).getLong("today_cleaned");
        }
        newValue += value;
        PrefStore.getInstance(context).putLong2((long)newValue, "today_cleaned");

        // Written after the counter so the next call on the same day finds a matching date;
        // commit() writes synchronously.
        PrefStore.getInstance(context).prefs.edit().putString("today_date", today).commit();

        newValue = PrefStore.getInstance(context).getLong("total_cleaned");
        newValue += value;
        PrefStore.getInstance(context).putLong2((long)newValue, "total_cleaned");
    }

    /**
     * Posts two steps in order, a ScanRunnable in mode 4 and then a CleanRunnable in mode 1;
     * postScanProgress below differs only in passing mode 0. Both are dropped if the fragment is
     * no longer attached.
     */
    public static void postCleanProgress(CleanerFragment o, int progress, double stoppedCleaning) {
        o.runOnUiSafe(new ScanRunnable(o, 4));
        o.runOnUiSafe(new CleanRunnable(o, progress, stoppedCleaning, 1));
    }

    public static void postScanProgress(CleanerFragment cleanerFragment, int progress, double scannedSize) {
        cleanerFragment.runOnUiSafe(new ScanRunnable(cleanerFragment, 4));
        cleanerFragment.runOnUiSafe(new CleanRunnable(cleanerFragment, progress, scannedSize, 0));
    }

    public static void updateSizeDisplay(CleanerFragment cleanerFragment, double value) {
        if (value > 0) {
            value = cleanerFragment.totalSize;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up views in the activity's layout by resource name at run time, not in this
        // fragment's own view.
        this.scrollView = getActivity().findViewById(getResources().getIdentifier("osv_activity_main_scroll", "id", getActivity().getPackageName()));
        this.cleanView = getActivity().findViewById(getResources().getIdentifier("l_activity_main_clean", "id", getActivity().getPackageName()));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds7.fragment_cleaner, container, false);
        this.context = getActivity();
        RelativeLayout scanLayout = view.findViewById(ViewResources.rl_scan_layout);
        this.storageSize = (TextView) view.findViewById(ViewResources.tv_activity_main_bcleaner_storage_content);
        this.appsSize = (TextView) view.findViewById(ViewResources.tv_activity_main_bcleaner_apps_content);
        this.todayText = (TextView) view.findViewById(ViewResources.tv_activity_main_bcleaner_today_cleaned);
        this.scanLabel = (TextView) view.findViewById(ViewResources.tv_activity_main_bcleaner_scan);
        this.scanTotalSize = (TextView) view.findViewById(ViewResources.tv_activity_main_bcleaner_scan_total);
        this.scanSizeText = (TextView) view.findViewById(ViewResources.tv_activity_main_bcleaner_scan_content);
        this.scanIcon = (ImageView) view.findViewById(ViewResources.iv_activity_main_bcleaner_scan);
        this.scanTotalLayout = (RelativeLayout) view.findViewById(ViewResources.rl_activity_main_bcleaner_scan_total);
        this.scanButton = (RelativeLayout) view.findViewById(ViewResources.bt_scan);
        this.titleCleanMemory = (TextView) view.findViewById(ViewResources.tv_clean_memory_title);
        this.autoClean = (CheckBox) view.findViewById(ViewResources.daily_clean_checkbox);
        this.noFilesText = (TextView) view.findViewById(ViewResources.tv_activity_main_bcleaner_show_details);
        this.noTrashText = (TextView) view.findViewById(ViewResources.tv_activity_main_bcleaner_memory_show_details);
        // Mode 0 is for the scan button and mode 1 is for the clean-memory row below.
        this.scanButton.setOnClickListener(new CleanerClickListener(this, 0));
        Typeface digitFont = Typeface.createFromAsset(getActivity().getAssets(), "libelsuit.ttf");
        this.scanSizeText.setTypeface(digitFont);
        this.scanTotalSize.setTypeface(digitFont);
        this.cleanMemoryLayout = (LinearLayout) view.findViewById(ViewResources.ll_clean_memory);
        this.cleanMemoryView = (TextView) view.findViewById(ViewResources.tv_clean_memory);
        this.cleanMemoryLayout.setOnClickListener(new CleanerClickListener(this, 1));
        // Sets the stored state before the listener is attached, so the initial setChecked does
        // not trigger it.
        this.autoClean.setChecked(AppPreferences.getInstance(getActivity()).getBoolean("AUTO_CLEAN", false));
        this.autoClean.setOnCheckedChangeListener(new CheckChangeListener2(this, 1));
        Hashing.prepare();
        Hashing.prepareFor(getActivity().getApplicationContext());
        Hashing.prepare();
        Hashing.prepareFor(getActivity().getApplicationContext());

        // Either lookup may return null, and then that volume adds 0 to both its total and its
        // free figure below.
        externalVolume = AppUtils.getStorage(getActivity().getApplicationContext(), "external_SDCard");
        internalVolume = AppUtils.getStorage(getActivity().getApplicationContext(), "internal_SDCard");
        double internalTotal = 0;
        double internalFree = 0;
        double externalTotal = 0;
        double externalFree = 0;
        if (internalVolume != null) {
            internalTotal = Hashing.getTotalSize(internalVolume.getPath());
            internalFree = Hashing.getAvailableSize(internalVolume.getPath());
        }
        if (externalVolume != null) {
            externalTotal = Hashing.getTotalSize(externalVolume.getPath());
            externalFree = Hashing.getAvailableSize(externalVolume.getPath());
        }
        // Used space in KB: data partition plus the internal and external volumes
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Data partition size in KB, rounded to two decimals, plus the volume totals. Example: a
        // block size of 4096 and 1,000,000 blocks give 4096 * 1,000,000 / 1024 = 4,000,000.
        double totalSize = Math.round(stat.getBlockSize() / 1.0 * stat.getBlockCount() / 1024.0 * 100.0) / 100.0 + internalTotal + externalTotal;
        StatFs stat2 = new StatFs(Environment.getDataDirectory().getPath());
        // Subtracts the free space computed the same way. With 250,000 available blocks of 4096
        // bytes, 1,000,000 KB are free, so the data partition adds 3,000,000 to totalSize.
        this.totalSize = totalSize - (Math.round(stat2.getBlockSize() / 1.0 * stat2.getAvailableBlocks() / 1024.0 * 100.0) / 100.0 + internalFree + externalFree);

        // Spins about its own centre; a repeat count of -1 is Animation.INFINITE, and the linear
        // interpolator keeps the speed even at one turn every 1650 ms.
        this.rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.rotateAnimation.setInterpolator(new LinearInterpolator());
        this.rotateAnimation.setRepeatCount(-1);
        this.rotateAnimation.setDuration(1650);
        this.rotateAnimation.setAnimationListener(new AnimationEndListener2(this));

        this.cacheScanner = new CacheScanner(getActivity().getApplicationContext());
        this.cacheCleaner = new CacheCleaner(getActivity().getApplicationContext());
        // The scanner and the cleaner each get their own callback, mode 0 and mode 1, and their
        // own ControllerBridge on this fragment.
        this.cacheScanner.scanCallback = new ScanCallback3(this, 0);
        this.cacheCleaner.scanCallback = new ScanCallback3(this, 1);
        this.cacheScanner.controllerBridge = new ControllerBridge(this);
        this.cacheCleaner.controllerBridge = new ControllerBridge(this);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any exception from cancelling the notification is swallowed so that resuming carries on.
        try {
            ((NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1414);
        } catch (Exception e) {
        }
        this.titleCleanMemory.setText(getString(StringIds3.system_trash));
        this.autoClean.setText(getString(StringIds3.auto_clean));
        refreshData();
    }

    /**
     * Shows the storage figures and the cleaned totals again; also used when the panel is opened
     * while the fragment is already attached.
     */
    public final void refreshData() {
        // Runs synchronously on the caller's thread, which is the UI thread when called from
        // onResume.
        new ScanRunnable(this, 4).run();
        double dayCleaned = 0;
        // The day figure is shown only if the stored date is today; otherwise 0 is shown while the
        // total is kept.
        if (PrefStore.getInstance(getActivity().getApplicationContext()).getString("today_date").equals(Hashing.todayDate())) {
            dayCleaned = PrefStore.getInstance(getActivity().getApplicationContext()).getLong("today_cleaned");
        }
        double total = PrefStore.getInstance(getActivity().getApplicationContext()).getLong("total_cleaned");
        this.todayText.setText(getStringSafe(StringIds3.today_clean) + " " + Hashing.formatSize(dayCleaned) + " " + getStringSafe(StringIds3.total_clean) + " " + Hashing.formatSize(total));
    }

    /**
     * Returns an empty string instead of throwing when the fragment is not attached, so callers on
     * worker paths can build text at any time.
     */
    public final String getStringSafe(int stringId) {
        try {
            if (getActivity() != null && isAdded() && isDetached() == false) {
                return getString(stringId);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Hands the runnable to the UI thread only while attached; otherwise, or on an exception, it
     * is silently dropped.
     */
    public final void runOnUiSafe(Runnable runnable) {
        try {
            if (getActivity() != null && isAdded() && isDetached() == false) {
                getActivity().runOnUiThread(runnable);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Repeat taps are ignored until the two flags cleared here are set back to true.
     */
    public final void startScan() {
        if (this.cacheScanReady && this.scanReady && this.cleanReady) {
            SystemClock.sleep(100);
            // 0 is View.VISIBLE and 8 is View.GONE: the total panel is shown and the scan label is
            // hidden.
            this.scanTotalLayout.setVisibility(0);
            this.scanLabel.setVisibility(8);
            this.scanLabel.setText(getStringSafe(StringIds3.scan));
            this.scanIcon.setAnimation(this.rotateAnimation);
            this.scanIcon.startAnimation(this.rotateAnimation);
            this.scanReady = false;
            this.cacheScanReady = false;
            // ScanRunnable modes 1 and 2 run on two separate threads at the same time.
            new Thread(new ScanRunnable(this, 1)).start();
            new Thread(new ScanRunnable(this, 2)).start();
        }
    }
}
