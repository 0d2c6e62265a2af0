/*
 * Runs one of two background jobs on a shared AsyncTask, chosen by the mode that the constructor
 * sets. In mode 0 the task deletes every checked app from the locker's lock manager and clears its
 * preference key, then rebuilds the locker list and its layouts from the returned count. In mode 1
 * it reads launcher activities in display-name order, skips excluded and already locked packages,
 * and publishes each one so the UI thread can append it to SelectAppActivity.appItems. Mode 1
 * shares loadedCount and loadingAllowed with that activity to pause the background thread once ten
 * items are loaded.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.applock.AppLockerActivity;
import com.braverex.safebox.applock.SelectAppActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lớp task thao tác trên danh sách ứng dụng.
 *
 * @see com.braverex.safebox.applock.AppLockerActivity
 * Task thực hiện thao tác mở khóa trong chế độ chỉnh sửa
 * @see com.braverex.safebox.applock.SelectAppActivity
 * Task chạy trong nền để lấy danh sách ứng dụng hiển thị lên listview
 */
public final class AppLockTask extends AsyncTask implements DialogInterface.OnCancelListener {
    /**
     * 0 selects the unlock job and 1 selects the app-listing job; every callback switches on it.
     */
    public final int mode;
    /**
     * Holds the host activity, which each mode casts back to its own activity type.
     */
    public final Activity activity;
    /**
     * In mode 0 this is the child activity; in mode 1 it is the activity taken from the weak
     * reference.
     */
    public final Context context;
    /**
     * In mode 0 this is the list of entries to scan; in mode 1 it is a WeakReference, and
     * doInBackground only checks it for null.
     */
    public final Object source;
    /**
     * Mode 0 stores a ProgressDialog here and its code casts back to that type; mode 1 stores a
     * plain Dialog and sets the field to null once it is dismissed.
     */
    public Dialog progressDialog;

    /**
     * Each entry of appItems must be a ListEntry whose data is an AppLockItem, since
     * doInBackground casts it that way.
     */
    public AppLockTask(final AppLockerActivity lockerActivity, final AppLockerActivity child, final ArrayList appItems) {
        // The dialog is only configured here; onPreExecute shows it.
        mode = 0;
        activity = lockerActivity;

        context = child;
        source = appItems;

        final ProgressDialog dialog = new ProgressDialog(child);
        progressDialog = dialog;

        // The message text comes from the locker activity's resources, while the dialog itself is
        // built on the child context.
        dialog.setMessage(lockerActivity.getResources().getString(LockStringIds.lock_unlocking));
    }

    /**
     * @param selectAppActivity activity view layout
     * @param context context của hoạt động đang thực hiện task
     */
    public AppLockTask(final SelectAppActivity selectAppActivity, final SelectAppActivity context) {
        mode = 1;
        activity = selectAppActivity;
        source = new WeakReference<SelectAppActivity>(context);
        // The referent is read at once and kept in a plain field for doInBackground and
        // performSelectAppTaskPostExecute.
        this.context = ((WeakReference<Activity>) source).get();
        final View aboutView = View.inflate(selectAppActivity, LayoutIds.dialog_progressbar, null);
        final TextView titleText = (TextView) aboutView.findViewById(ViewIds4.tvTitle);

        progressDialog = new Dialog(selectAppActivity);
        titleText.setText(selectAppActivity.getString(LockStringIds.lock_loading) + " ");
        StringUtils.setDialogBackground(progressDialog, android.R.color.transparent);
        progressDialog.setContentView(aboutView);
        // Because the dialog is not cancelable, the back key cannot dismiss it; it closes on the
        // first progress update or in onPostExecute.
        progressDialog.setCancelable(false);
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        // Both modes cancel with interruption; the mode 1 wait loop checks isCancelled, so
        // cancelling ends the scan.
        switch (mode) {
            case 0:
                cancel(true);
                break;

            case 1:
                cancel(true);
                break;
        }
    }

    @Override
    public final void onCancelled() {
        // Both modes only defer to AsyncTask; after a cancel, AsyncTask calls this instead of
        // onPostExecute, so the dialog and list cleanup there does not run.
        switch (mode) {
            case 0:
                super.onCancelled();
                break;

            case 1:
                super.onCancelled();
                break;
        }
    }

    @Override
    public final void onPostExecute(final Object result) {
        switch (mode) {
            case 0:
                // In mode 0 the result is the Long count from doInBackground; in mode 1 it is
                // null.
                final Long resultValue = (Long) result;

                performUnlockTaskPostExecute(resultValue);
                break;

            case 1:
                performSelectAppTaskPostExecute(result);
                break;
        }
    }

    /**
     * Giao diện chỉnh sửa lại thông tin khi hoàn thành mở khóa ứng dụng
     *
     * @param unlockNumber số ứng dụng được mở khóa
     */
    private void performUnlockTaskPostExecute(final Long unlockNumber) {
        final AppLockerActivity lockerActivity = (AppLockerActivity) activity;

        // The cast holds because the mode 0 constructor always builds a ProgressDialog.
        if (progressDialog != null && ((ProgressDialog) progressDialog).isShowing()) {
            ((ProgressDialog) progressDialog).dismiss();
        }

        // A duration of 0 is Toast.LENGTH_SHORT; a count of 3 is inserted as the string "3" into
        // the format resource.
        Toast.makeText(context,
                String.format(
                        context.getResources().getString(LockStringIds.lock_unlocked_app),
                        String.valueOf(unlockNumber.longValue())
                ), 0).show();

        // A new adapter is built over lockerActivity.appItems and set on the list, instead of
        // notifying the old adapter.
        lockerActivity.adapter = new MultiTypeRowAdapter(
                lockerActivity,
                context,
                LayoutIds.row_lock_app,
                lockerActivity.appItems,
                6
        );

        lockerActivity.listView.setAdapter(lockerActivity.adapter);

        // When no rows remain, the description is shown, the list is hidden and
        // key_protect_has_app is stored as false.
        if (lockerActivity.adapter.isEmpty()) {
            lockerActivity.descriptionLayout.setVisibility(View.VISIBLE);
            lockerActivity.listView.setVisibility(View.GONE);

            // With nothing left to edit, edit mode 1 is reset to 0 and its layout is hidden.
            if (lockerActivity.editMode == 1) {
                lockerActivity.editMode = 0;

                lockerActivity.editLayout.setVisibility(View.GONE);
            }

            lockerActivity.addHelpLayout.setVisibility(View.VISIBLE);
            lockerActivity.prefs.putBoolean2("key_protect_has_app", false);

        } else {
            // When rows remain, the edit layout shows only in edit mode 1 and the help layout
            // shows otherwise.
            if (lockerActivity.editMode == 1) {
                lockerActivity.editLayout.setVisibility(View.VISIBLE);
                lockerActivity.addHelpLayout.setVisibility(View.GONE);

            } else {
                lockerActivity.editLayout.setVisibility(View.GONE);
                lockerActivity.addHelpLayout.setVisibility(View.VISIBLE);
            }

            lockerActivity.descriptionLayout.setVisibility(View.GONE);
            lockerActivity.listView.setVisibility(View.VISIBLE);
            lockerActivity.prefs.putBoolean2("key_protect_has_app", true);
        }

        // The unlock button is disabled and relabelled after every run, whatever the count.
        lockerActivity.unlockButton.setEnabled(false);
        lockerActivity.unlockButton.setText(lockerActivity.getResources().getString(LockStringIds.lock_unlock));

        // An auto upload starts after every unlock run, even when the count is 0.
        BackupHelper.startAutoUpload(context);

        super.onPostExecute(unlockNumber);
    }

    /**
     * Hiển thị thông báo không tìm thấy ứng dụng nếu danh sách rỗng
     */
    private void performSelectAppTaskPostExecute(final Object result) {
        final SelectAppActivity selectAppActivity = (SelectAppActivity) activity;

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Nulling the dialog makes later checks in this task skip it.
        progressDialog = null;

        // The rows are already in appItems from onProgressUpdate; this only refreshes the view.
        selectAppActivity.appAdapter.notifyDataSetChanged();

        // An empty adapter after the full scan means no launcher app passed the filters.
        if (selectAppActivity.appAdapter.isEmpty()) {
            final Activity hostActivity = (Activity) context;

            // The dialog is skipped when the host activity is null or finishing.
            if (hostActivity != null && !hostActivity.isFinishing()) {
                AppUtils2.showCustomDialog(
                        hostActivity,
                        selectAppActivity.getString(LockStringIds.lock_not_found)
                );
            }
        }

        super.onPostExecute((Void) result);
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                // Show is skipped if the dialog is already showing.
                if (progressDialog != null && !((ProgressDialog) progressDialog).isShowing()) {
                    ((ProgressDialog) progressDialog).show();
                }

                super.onPreExecute();
                break;

            case 1:
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }

                super.onPreExecute();
                break;
        }
    }

    @Override
    public final void onProgressUpdate(final Object[] values) {
        switch (this.mode) {
            case 0:
                super.onProgressUpdate((Void[]) values);
                break;

            case 1:
                // doInBackground always publishes a one-element array, so only items[0] is read.
                final AppLockItem[] items = (AppLockItem[]) values;

                // The loading dialog closes on the first item so the list is visible right away;
                // later updates find null and skip this.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }

                ((SelectAppActivity) activity).appItems.add(items[0].toListItem());
                ((SelectAppActivity) activity).appAdapter.notifyDataSetChanged();
                super.onProgressUpdate(items);
                break;
        }
    }

    @Override
    public final Object doInBackground(final Object[] params) {
        // count is only used by mode 0.
        int count = 0;

        switch (this.mode) {
            case 0:
                for (final Object obj : (ArrayList<?>) source) {
                    final ListEntry pair = (ListEntry) obj;
                    final AppLockItem appItem = (AppLockItem) pair.data;

                    // Only checked items are unlocked: with 5 entries of which 2 are checked, two
                    // rows are deleted by id, two keys are set to false, and 2L is returned.
                    if (appItem.checked) {
                        final AppLockerActivity lockerActivity = (AppLockerActivity) activity;
                        lockerActivity.lockManager.deleteById(appItem.id);
                        AppPreferences.getInstance(lockerActivity).putBoolean(appItem.prefKey, false);
                        ++count;
                    }
                }

                // The count is boxed as a Long because onPostExecute casts the result to Long.
                return (long) count;

            case 1:
                ((SelectAppActivity) activity).loadedCount = 0;
                ((SelectAppActivity) activity).loadingAllowed = true;

                // This checks the WeakReference object, which the mode 1 constructor always sets.
                if (source != null) {
                    final Activity context = (Activity) this.context;
                    final AppLockDatabase lockDatabase = AppLockDatabase.getInstance(context);
                    final PackageManager packageManager = context.getPackageManager();
                    // A MAIN intent with the LAUNCHER category matches the activities shown in the
                    // app launcher.
                    final Intent intent = new Intent("android.intent.action.MAIN", null);
                    final List infos;
                    String packageName;

                    intent.addCategory("android.intent.category.LAUNCHER");
                    infos = packageManager.queryIntentActivities(intent, 0);
                    // Sorting before publishing makes rows arrive in display-name order.
                    Collections.sort(infos, new ResolveInfo.DisplayNameComparator(packageManager));

                    for (final Object obj : infos) {
                        // An exception for one entry is swallowed and the scan moves on to the
                        // next entry.
                        try {
                            final ResolveInfo resolveInfo = (ResolveInfo) obj;
                            packageName = resolveInfo.activityInfo.packageName;

                            // Skips the package named bms.main, this app's own package, and
                            // packages the database already marks as locked.
                            if (!packageName.equals("bms.main")
                                    && !packageName.equals(((SelectAppActivity) activity).getPackageName())
                                    && !lockDatabase.isAppLocked(packageName)) {

                                final String appName = resolveInfo.activityInfo.loadLabel(packageManager).toString();
                                final Drawable appIcon = resolveInfo.loadIcon(packageManager);
                                // appName, packageName, icon được load từ resolveInfo trên
                                final AppLockItem appLockItem = new AppLockItem(appName, packageName, appIcon);

                                // publishProgress hands the item to onProgressUpdate on the UI
                                // thread.
                                publishProgress(new AppLockItem[]{appLockItem});
                                ++((SelectAppActivity) activity).loadedCount;

                                // Items 1 to 9 pass without stopping; from the tenth on, while
                                // loadedCount stays at 10 or more, each item sets loadingAllowed
                                // to false and the loop below spins until it becomes true or the
                                // task is cancelled.
                                if (((SelectAppActivity) activity).loadedCount >= 10) {
                                    ((SelectAppActivity) activity).loadingAllowed = false;
                                }

                                // Chờ đến khi được phép tải tiếp hoặc task bị hủy
                                while (!((SelectAppActivity) activity).loadingAllowed && !isCancelled()) {
                                }

                                // A cancel during or after the wait returns null at once and
                                // leaves the remaining entries unread.
                                if (isCancelled()) {
                                    return null;
                                }
                            }
                        } catch (final Exception ex) {
                        }
                    }


                }
                break;
        }

        // Mode 1 always ends here with null, including when source is null.
        return null;
    }
}
