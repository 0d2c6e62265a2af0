/*
 * Runs one of two background jobs chosen by mode, and reports to a target whose type depends on
 * that mode. In mode 0 it loads the reported ad-block entries from the database into an
 * AdsBlockDiaryActivity and then refreshes that activity's adapter. In any other mode it walks the
 * installed packages and puts each app that a vendor lookup links to ads into the static
 * AdsDetectorActivity.adsList. While it does so it moves a DisturbBlockFragment progress bar, and
 * when it finishes it clears the fragment's scanning flag and opens AdsDetectorActivity. The
 * AsyncTask callbacks pass work to the handle methods or to the superclass.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.TextView;

import com.braverex.bms.disturbblock.ads.AdsBlockDiaryActivity;
import com.braverex.bms.disturbblock.ads.AdsDetectorActivity;

import java.util.ArrayList;
import java.util.List;

public final class AppScanTask extends AsyncTask<Long, Integer, Void> implements DialogInterface.OnCancelListener {
  /**
   * 0 picks the diary load, and every other value picks the package scan, in each method below.
   */
  public final int mode;
  /**
   * Must be an AdsBlockDiaryActivity when mode is 0 and a DisturbBlockFragment otherwise, because
   * each method casts it without a check.
   */
  public final Object target;
  public final Context context;

  public AppScanTask(Object target, Context context, int mode) {
    this.mode = mode;
    this.target = target;
    this.context = context;
  }

  /**
   * Runs on the worker thread through doInBackground and only writes fields and the static list,
   * so view changes are left to the UI-thread handlers. Any exception, including a failed cast of
   * target, is printed and the task still ends normally.
   */
  public final void scanInstalledApps() {
    switch (mode) {
      case 0:
        try {
          ((AdsBlockDiaryActivity) target).entries = AppDatabaseHelper.getAdsHelper(context).getReportedAdsBlocks();
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      default:
        try {
          // The static list is emptied first so a new scan never mixes with earlier results. When
          // no packages come back, the early return leaves the list empty, and the post-execute
          // step still opens the detector screen.
          AdsDetectorActivity.adsList.clear();
          PackageManager packageManager = context.getPackageManager();
          List<PackageInfo> apps = packageManager.getInstalledPackages(0);
          if (apps == null || apps.size() <= 0) {
            return;
          }
          ArrayList<String[]> adsPackages = AppDatabaseHelper.getAdsHelper(context).getAdsPackages();
          int n = apps.size();
          for (int i = 0; i < n; i++) {
            // Gives the percent done before this package: i 50 of n 200 gives 25. The last value
            // sent is below 100, and handlePostExecute resets the bar to 0.
            publishProgress(i * 100 / n);
            PackageInfo packageInfo = apps.get(i);
            // Only user-installed apps that hold the INTERNET permission are checked
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 && packageManager.checkPermission("android.permission.INTERNET", packageInfo.packageName) == PackageManager.PERMISSION_GRANTED) {
              // Only packages for which this returns a non-empty name are recorded.
              String adsName = ApiUrls.getVendorNames(context, adsPackages, packageInfo);
              if (!TextUtils.isEmpty(adsName)) {
                // If loading one app's label or icon fails, that app is skipped and the scan goes
                // on.
                try {
                  String name = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                  Drawable icon = packageInfo.applicationInfo.loadIcon(packageManager);
                  String packageName = packageInfo.packageName;
                  long blockedTime = packageInfo.firstInstallTime;
                  AdsBlockInfo info = new AdsBlockInfo(blockedTime, icon, packageName, name, adsName);
                  AdsDetectorActivity.adsList.add(info);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }
            // Clearing the fragment's isScanning flag from outside requests cancellation here and
            // resets the bar to 0. AsyncTask then calls onCancelled instead of onPostExecute, so
            // the detector screen does not open.
            if (!((DisturbBlockFragment) target).isScanning) {
              cancel(true);
              publishProgress(0);
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
    }
  }

  public final void handlePostExecute(Void result) {
    switch (mode) {
      case 0:
        AdsBlockDiaryActivity t = (AdsBlockDiaryActivity) target;
        t.adapter.notifyDataSetChanged();
        // An empty or null entries list, null when the database read threw, puts the message into
        // the list's empty view.
        if (t.entries == null || t.entries.size() == 0) {
          TextView view = (TextView) t.findViewById(android.R.id.empty);
          view.setText(StringIds2.empty_list_2);
        }
        break;
      default:
        DisturbBlockFragment disturbBlockFragment2 = (DisturbBlockFragment) target;
        // The flag is cleared before the start attempt, so the fragment is marked idle even when
        // starting the activity fails and the error is swallowed.
        disturbBlockFragment2.isScanning = false;
        try {
          disturbBlockFragment2.getContext().startActivity(new Intent(disturbBlockFragment2.getContext(), AdsDetectorActivity.class));
        } catch (Exception e) {
          e.toString();
        }
        disturbBlockFragment2.progressBar.setProgress(0);
        break;
    }
    super.onPostExecute(result);
  }

  /**
   * Mode 0 never publishes. Otherwise values[0] is the percent from publishProgress.
   */
  public final void handleProgressUpdate(Integer... values) {
    switch (mode) {
      case 0:
        super.onProgressUpdate(values);
        return;
      default:
        ((DisturbBlockFragment) target).progressBar.setProgress(values[0]);
        super.onProgressUpdate(values);
    }
  }

  @Override public Void doInBackground(Long... params) {
    switch (mode) {
      case 0:
        scanInstalledApps();
        return null;
      default:
        scanInstalledApps();
        return null;
    }
  }

  /**
   * Lets the task act as a dialog's cancel listener, so cancelling that dialog cancels the task in
   * either mode.
   */
  @Override public void onCancel(DialogInterface dialog) {
    switch (mode) {
      case 0:
        cancel(true);
        break;
      default: {
        cancel(true);
      }
    }
  }

  @Override public void onCancelled() {
    switch (mode) {
      case 0:
        super.onCancelled();
        return;
      default:
        super.onCancelled();
        return;
    }
  }

  @Override public void onPostExecute(Void result) {
    switch (mode) {
      case 0:
        handlePostExecute(result);
        return;
      default:
        handlePostExecute(result);
        return;
    }
  }

  @Override public void onPreExecute() {
    switch (mode) {
      case 0:
        super.onPreExecute();
        return;
      default:
        super.onPreExecute();
        return;
    }
  }

  @Override public void onProgressUpdate(Integer... values) {
    switch (mode) {
      case 0:
        handleProgressUpdate(values);
        return;
      default:
        handleProgressUpdate(values);
        return;
    }
  }
}
