/*
 * Runs one of several Android background jobs, chosen by an integer kind, against a host object
 * (an activity, fragment or other object) whose fields each job reads and fills. Each AsyncTask
 * callback switches on kind. onPreExecute usually shows a progress dialog and keeps it in holder.
 * doInBackground loads data from databases, content providers, package metadata or files, and
 * onProgressUpdate pushes single items into the host's lists and adapters on the UI thread.
 * onPostExecute then closes the dialog and updates the host's views. The holder field is reused
 * per kind as a dialog, a context, a scan thread, a cursor or a Runnable, so its runtime type
 * depends on the kind and on which constructor and callbacks ran before. Kinds 0 and 2 produce a
 * ScanResult through computeResult and handleResult, while any kind outside 0 to 10 runs holder as
 * a Runnable and then redraws a PageBitmap host.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.antivirus.AutoProtectScanActivity;
import com.braverex.antivirus.IgnoreAppsList;
import com.braverex.antivirus.PackageInstallerActivity;
import com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity;
import com.braverex.bms.disturbblock.notification.ui.WhiteListAppBlockNotifyActivity;
import com.braverex.safebox.image.ImagePrivateActivity;
import com.braverex.safebox.message.SmsPrivateActivity;
import com.braverex.safebox.message.SmsPrivateThreadImportActivity;
import com.braverex.safebox.video.VideoPrivateImportActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * One instance serves one kind, set by its constructor, and every override dispatches on it. A new
 * kind must get a case in each callback it needs, because an unmatched kind falls into each
 * switch's default branch.
 */
public final class BackgroundTask3 extends AsyncTask {
    /**
     * Selects the job: 0 auto-protect scan, 1 ignored apps list, 2 package installer scan, 3
     * blocked notifications, 4 notification white list, 5 firewall wait, 6 private images, 7
     * private SMS conversations, 8 SMS thread import, 9 video thumbnails, 10 log upload; any other
     * value runs holder as a Runnable.
     */
    public int kind;
    /**
     * The object each job casts according to kind and whose fields it reads and writes; a host of
     * the wrong type for the kind fails with ClassCastException in the first callback that casts
     * it.
     */
    public final Object host;
    /**
     * Per-kind working slot: a Dialog or ProgressDialog set in onPreExecute and closed when the
     * task finishes, the Context for kind 7, the scan thread for kinds 0 and 2, the current Cursor
     * for kind 8, a title string for kind 6, or the Runnable for unmatched kinds.
     */
    public Object holder;

    /**
     * Sets all three fields directly; this is the only constructor that takes holder as an
     * argument of any type, such as the Runnable that kinds outside 0 to 10 need.
     */
    public BackgroundTask3(int kind, Object host, Object holder) {
        this.kind = kind;
        this.host = host;
        this.holder = holder;
    }

    /**
     * Used by kinds 0 and 2. It starts a scan thread and joins it, so the AsyncTask worker blocks
     * until the scan ends and the thread's result field is read only after the thread has
     * finished. The thread is kept in holder. Any exception, including an interrupt during join or
     * a failed cast, yields null, and handleResult treats null as no result.
     */
    public final ScanResult computeResult() {
        switch (this.kind) {
            case 0: { // AutoProtectScanActivity
                AutoProtectScanActivity activity = (AutoProtectScanActivity) this.host;
                try {
                    // Kind 0 scans the single package named by the host's targetPackage.
                    this.holder = new AutoScanThread(activity.getApplicationContext(), activity.targetPackage);
                    ((Thread) this.holder).start();
                    ((Thread) this.holder).join();
                    return ((AutoScanThread) this.holder).result;
                } catch (Exception ignored) {
                }
                return null;
            }
            // Reached for kind 2, since doInBackground sends only kinds 0 and 2 to this method.
            default: { // PackageInstallerActivity
                PackageInstallerActivity activity = (PackageInstallerActivity) this.host;
                try {
                    // Kind 2 scans the APK file at the host's apkPath. The thread's result is cast
                    // to ScanResult, and a failed cast lands in the catch below and returns null.
                    this.holder = new InstallerScanThread(activity.getApplicationContext(), activity.apkPath);
                    ((Thread) this.holder).start();
                    ((Thread) this.holder).join();
                    return (ScanResult) ((InstallerScanThread) this.holder).result;
                } catch (Exception ignored) {
                }
                return null;
            }
        }
    }

    /**
     * Holds the background work for kinds 1 and 3 to 7, each reading a store and then filling host
     * fields or publishing items. The default branch runs holder as a Runnable for kinds outside 0
     * to 10. It runs on the AsyncTask worker thread, so the UI changes for these kinds happen
     * later in onProgressUpdate and finishUi.
     */
    public final void runTask() {
        switch (this.kind) {
            case 1: { // IgnoreAppsList
                IgnoreAppsList activity = (IgnoreAppsList) this.host;
                Cursor cursor = null;
                try {
                    // The query runs only when openDatabase reports success. Otherwise, or when
                    // the query throws, cursor stays null, the loop is skipped and the list simply
                    // stays empty.
                    if (IgnoreAppsDbHelper.openDatabase()) {
                        // Reads every row of tbl_ignore ordered by the first column, so items are
                        // published in that column's order.
                        cursor = IgnoreAppsDbHelper.database.query(
                                "tbl_ignore", IgnoreAppsDbHelper.columns,
                                null, null, null, null,
                                IgnoreAppsDbHelper.columns[0]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (cursor != null) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        try {
                            // Values are looked up by column name through the helper's column
                            // array, so the query's column order does not affect which value lands
                            // in which variable.
                            String pkg = cursor.getString(cursor.getColumnIndex(IgnoreAppsDbHelper.columns[1]));
                            String path = cursor.getString(cursor.getColumnIndex(IgnoreAppsDbHelper.columns[2]));
                            int type = cursor.getInt(cursor.getColumnIndex(IgnoreAppsDbHelper.columns[3]));
                            int typeBlock = cursor.getInt(cursor.getColumnIndex(IgnoreAppsDbHelper.columns[4]));

                            Context context = activity.getApplicationContext();
                            PackageManager pm = context.getPackageManager();
                            // Label for file entries: the localized file string, a space and the
                            // last path segment. For example, /sdcard/dl/x.apk gives the string
                            // followed by x.apk. A path without a slash keeps the whole path,
                            // because lastIndexOf returns -1 and substring then starts at 0.
                            String desc = activity.getString(ScanStrings.file) + " " + path.substring(path.lastIndexOf("/") + 1);

                            IgnoreAppItem item = null;
                            // Type 2 is an installed package: getPackageInfo throws when the
                            // package is not installed, and the catch below skips that row, so
                            // uninstalled apps never appear. Type 1 is an APK file on disk. Rows
                            // of any other type build no item and are skipped.
                            if (type == 2) {
                                PackageInfo pkgInfo = pm.getPackageInfo(pkg, 0);
                                item = new IgnoreAppItem(pkg, type, pkgInfo.applicationInfo.sourceDir, activity.getString(ScanStrings.app) + " " + pkgInfo.applicationInfo.loadLabel(pm).toString(), typeBlock, pkgInfo.applicationInfo.loadIcon(pm));
                            } else if (type == 1) {
                                // For a file entry, archive metadata supplies the icon. When the
                                // file cannot be parsed, the entry is still listed without an icon
                                // as long as the file exists, and it is dropped when the file is
                                // gone.
                                PackageInfo pkgInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
                                if (pkgInfo != null) {
                                    item = new IgnoreAppItem(pkg, type, path, desc, typeBlock, pkgInfo.applicationInfo.loadIcon(pm));
                                } else {
                                    if (new File(path).exists()) {
                                        item = new IgnoreAppItem(pkg, type, path, desc, typeBlock, null);
                                    }
                                }
                            }

                            if (item != null) {
                                // Each item goes out alone in a one-element array, and
                                // onProgressUpdate adds arr[0] to the host's list on the UI
                                // thread.
                                publishProgress(new IgnoreAppItem[]{item});
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Advances even after a failed row, so one bad row does not stop the loop.
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                return;
            }
            case 3: { // NotificationsListActivity
                NotificationsListActivity activity = (NotificationsListActivity) this.host;
                // Empties the host's list before loading, so repeated runs do not duplicate
                // entries.
                activity.notifications.clear();
                Cursor cursor = null;
                NotificationBlockDb.getListNotification();
                ArrayList<NotificationBlockItem> tmpList = new ArrayList<NotificationBlockItem>();
                try {
                    // Rows come oldest first. Columns are read by position 0 to 6, so the table's
                    // column order must match these indexes.
                    cursor = NotificationBlockDb.database.rawQuery("SELECT * FROM notification_block ORDER BY notification_time ASC", null);
                    NotificationBlockItem item;
                    while (cursor.moveToNext()) {
                        item = new NotificationBlockItem();
                        item.id = cursor.getLong(0);
                        item.title = cursor.getString(1);
                        item.content = cursor.getString(2);
                        item.packageName = cursor.getString(3);
                        item.time = cursor.getLong(4);
                        item.notifyId = cursor.getLong(5);
                        try {
                            // A bad icon blob only leaves icon unset; the row is still added.
                            item.icon = AppUtils2.decodeBitmap(cursor.getBlob(6));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tmpList.add(item);
                    }
                    cursor.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Throwable throwable) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Any other throwable closes the cursor and propagates.
                    throw throwable;
                }
                // Inserting each row at index 0 reverses the ascending order, so the list ends
                // newest first. For example, rows with times 1, 2 and 3 give [3, 2, 1].
                for (NotificationBlockItem notify : tmpList) {
                    activity.notifications.add(0, notify);
                }
                try {
                    // Pauses one second, so this kind never finishes sooner than that after the
                    // rows load; an interrupt only prints and returns.
                    Thread.sleep(1000);
                    return;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: { // WhiteListAppBlockNotifyActivity
                WhiteListAppBlockNotifyActivity activity = (WhiteListAppBlockNotifyActivity) this.host;
                // Caches the database helper on the host before querying.
                activity.notificationDb = NotificationBlockDb.getInstance(activity.getApplicationContext());
                Cursor cursor = null;
                NotificationBlockDb.getListNotification();
                ArrayList list = new ArrayList();
                try {
                    // DISTINCT keeps one entry per white-listed package name even when the table
                    // holds repeats.
                    cursor = NotificationBlockDb.database.rawQuery("SELECT DISTINCT package_name_white_list_disturb FROM white_list_disturb_block", null);
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0));
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Throwable throwable) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    throw throwable;
                }
                // Replaces the host's list rather than appending to it, so entries from an earlier
                // run are dropped.
                activity.whiteListPackages = list;
                int count = list.size();
                // Packages that are no longer installed are purged from the database, the list and
                // preferences. After a removal, count and i both drop by one, so the element that
                // shifted into slot i is checked next. With [a, b, c] and b missing, b is removed
                // at i = 1 and count becomes 2. The increment brings i back to 1, and c is checked
                // there.
                for (int i = 0; i < count; i++) {
                    boolean installed = true;
                    String pkg = (String) activity.whiteListPackages.get(i);
                    Context context = activity.getApplicationContext();
                    PackageManager pm = context.getPackageManager();
                    try {
                        // getPackageInfo throws when the package is not installed, which marks it
                        // for removal.
                        pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
                    } catch (Exception e) {
                        installed = false;
                    }
                    if (!installed) {
                        String pkg2 = (String) activity.whiteListPackages.get(i);
                        NotificationBlockDb.removeWhiteListEntry(pkg2);
                        activity.whiteListPackages.remove(i);
                        AppPreferences prefs = AppPreferences.getInstance(activity.getApplicationContext());
                        prefs.remove(pkg2);
                        count--;
                        i--;
                    }
                }
                // Adds one unchecked state per remaining package, so checkedStates lines up with
                // whiteListPackages by index.
                for (int i = 0; i < activity.whiteListPackages.size(); i++) {
                    activity.checkedStates.add(i, false);
                }
                return;
            }
            case 5: { // FirewallFragment
                // Fires onProgressUpdate once before waiting; updateUi then reports status false
                // to the firewall fragment.
                publishProgress(new Void[0]);
                // Busy-waits until the fragment is no longer busy
                FirewallFragment fragment;
                // Each pass rereads viewCreated from the host, and the task ends only once it is
                // true. finishUi then reports status true.
                do {
                    fragment = (FirewallFragment) this.host;
                } while (!fragment.viewCreated);
                return;
            }
            case 6: { // ImagePrivateActivity
                ImagePrivateActivity activity = (ImagePrivateActivity) this.host;
                // A null directory gives a null list and the whole load is skipped, leaving
                // pendingItems and selectedPaths as they were.
                File dir = AppUtils.getPrivateImageDir(activity.activity);
                List<File> fileList = dir == null ? null : new ArrayList<>(Arrays.asList(dir.listFiles()));
                if (fileList != null && fileList.size() > 0) {
                    for (int i = 0; i < fileList.size(); i++) {
                        File file = fileList.get(i);
                        ImageDao.getInstance(activity.activity);
                        try {
                            // Files are matched to database rows by file name. A known non-.bk
                            // file is skipped entirely, and a known .bk file has its thumbnail
                            // rebuilt if missing and is then listed. An unknown .bk file is
                            // decrypted, thumbnailed, inserted and listed, while an unknown file
                            // of any other type is ignored.
                            ImageRecord record = ImageDao.findByName(file.getName());
                            if (record != null) {
                                if (!file.getName().endsWith(".bk")) {
                                    continue;
                                }
                                if (!new File(record.path).exists()) {
                                    // Rebuild the missing thumbnail and update its record
                                    try {
                                        // Decrypts with the host's storageKey to a temporary file
                                        // and draws a thumbnail into the thumbnail directory under
                                        // the decrypted file's name. It then rewrites the record
                                        // keyed by its original name with the new path, and
                                        // temporary files are deleted afterwards.
                                        long date = file.lastModified();
                                        File outFile = AppUtils.decryptFile(activity.activity, file, activity.storageKey);
                                        Bitmap bitmap = BoxUtils.createThumbnail(outFile);
                                        File createDir = AppUtils.getThumbnailDir(activity.activity);
                                        File dest = new File(createDir, outFile.getName());
                                        if (bitmap != null) {
                                            AppUtils.saveBitmap(bitmap, dest);
                                        }
                                        ImageRecord record2 = new ImageRecord(dest.getName(), record.originalName, AppUtils.getCurrentAlbum(),
                                                dest.getAbsolutePath(), date, record.phoneNo);
                                        ImageDao.update(record.originalName, record2);
                                        AppUtils.deleteTempFiles();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Parses the first 13 characters of the name as a number. A
                                // shorter name or a non-numeric prefix throws, and the date stays
                                // 0; for example, a.bk is too short for substring(0, 13).
                                long date = 0L;
                                try {
                                    date = Long.parseLong(file.getName().substring(0, 13));
                                } catch (Exception ignored) {
                                }
                                try {
                                    ImageEntry entry = new ImageEntry(file.getName(), file.getAbsolutePath(),
                                            record.path, date, record.album);
                                    // Only entries whose record carries a thumbnail path are
                                    // listed.
                                    if (record.path != null) {
                                        activity.pendingItems.add(entry);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (file.getName().endsWith(".bk")) {
                                try {
                                    // For an unknown file, its modification time serves as the
                                    // date instead of the name prefix.
                                    long date = file.lastModified();
                                    File outFile = AppUtils.decryptFile(activity.activity, file, activity.storageKey);
                                    Bitmap bitmap = BoxUtils.createThumbnail(outFile);
                                    File createDir = AppUtils.getThumbnailDir(activity.activity);
                                    File dest = new File(createDir, outFile.getName());
                                    if (bitmap != null) {
                                        AppUtils.saveBitmap(bitmap, dest);
                                    }
                                    AppUtils.deleteTempFiles();
                                    String name = dest.getName();
                                    String origName = file.getName();
                                    String album = AppUtils.getCurrentAlbum();
                                    String path = dest.getAbsolutePath();
                                    String phone = activity.preferences.getPhoneNumber();
                                    // Inserts a new row for the file with the current album and
                                    // the host's phone number. A failed insert is ignored, and the
                                    // entry is still listed below.
                                    ImageDao.open();
                                    try {
                                        ContentValues values = new ContentValues();
                                        values.put(ImageDao.columns[1], name);
                                        values.put(ImageDao.columns[2], origName);
                                        values.put(ImageDao.columns[3], album);
                                        values.put(ImageDao.columns[4], path);
                                        values.put(ImageDao.columns[5], date);
                                        values.put("phoneNo", phone);
                                        ImageDao.database.insertOrThrow("image", null, values);
                                    } catch (Exception ignored) {
                                    }
                                    try {
                                        ImageEntry entry = new ImageEntry(file.getName(), file.getAbsolutePath(),
                                                dest.getAbsolutePath(), date, AppUtils.getCurrentAlbum());
                                        activity.pendingItems.add(entry);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Sorts by the mode in importTotal: 20 and 21 use comparator variants 6 and 5,
                    // and 10 and 11 use sortByName with that mode. Any other value keeps the
                    // listFiles order, which the platform does not define.
                    switch (ImagePrivateActivity.importTotal) {
                        case 20:
                            activity.getApplicationContext();
                            Collections.sort(activity.pendingItems, new RunningServiceComparator(6));
                            break;
                        case 21:
                            activity.getApplicationContext();
                            Collections.sort(activity.pendingItems, new RunningServiceComparator(5));
                            break;
                        case 10:
                            BoxUtils.sortByName(activity.getApplicationContext(), 10, activity.pendingItems);
                            break;
                        case 11:
                            BoxUtils.sortByName(activity.getApplicationContext(), 11, activity.pendingItems);
                            break;
                        default:
                            break;
                    }
                    // Group the entries by the file name of their folder path
                    List<String> names = new ArrayList<>();
                    // Each new folder name is appended to names together with its group in
                    // selectedPaths. A later entry with the same folder name joins the group at
                    // names.indexOf, which is that group's position as long as selectedPaths held
                    // nothing before this loop.
                    for (int i = 0; i < activity.pendingItems.size(); i++) {
                        try {
                            RuleDataHolder holder = new RuleDataHolder();
                            ImageEntry entry = (ImageEntry) activity.pendingItems.get(i);
                            String album = entry.album;
                            String path = entry.path;
                            // Groups are keyed by the last segment of folderPath, so two folders
                            // with the same name under different parents share a group.
                            holder.subtitle = new File(entry.folderPath).getName();
                            GalleryItem item = new GalleryItem(0, entry.folderPath, album, false, 8, 0);
                            if (!names.contains(holder.subtitle)) {
                                holder.title = holder.subtitle;
                                holder.types.add(album);
                                holder.ids.add(0);
                                holder.names.add(path);
                                holder.labels.add(item);
                                holder.extras.add(entry);
                                activity.selectedPaths.add(holder);
                                names.add(holder.subtitle);
                            } else {
                                RuleDataHolder group = (RuleDataHolder) activity.selectedPaths.get(names.indexOf(holder.subtitle));
                                group.labels.add(item);
                                group.names.add(path);
                                group.ids.add(0);
                                group.types.add(album);
                                group.extras.add(entry);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                return;
            }
            case 7: { // SmsPrivateActivity
                SmsPrivateActivity activity = (SmsPrivateActivity) this.host;
                // holder is the Context given to the kind 7 constructor, and every query here goes
                // through the shared helper database opened from it.
                DatabaseHelper.getInstance((Context) this.holder);
                DatabaseHelper.open();
                // The cursor is stored on the host and walked one conversation per pass; column 0
                // is read as the thread id.
                activity.cursor = DatabaseHelper.database.rawQuery("SELECT * FROM conversation WHERE user_id = 1", null);
                while (activity.cursor.moveToNext()) {
                    // Stops as soon as the task is cancelled or the host reports it is in the
                    // background, so no further entries are published.
                    if (isCancelled() || activity.inBackground) {
                        return;
                    }
                    try {
                        SmsEntry info = null;
                        try {
                            int tid = ((SmsPrivateActivity) this.host).cursor.getInt(0);
                            // Stays -1 if the count query throws, and the entry is still built
                            // with -1 as its count.
                            int count = -1;
                            try {
                                DatabaseHelper.getInstance((Context) this.holder);
                                int totalSms = 0;
                                String smsQuery = "SELECT count(_id) FROM sms WHERE thread_id=" + tid + " AND user_id=1";
                                DatabaseHelper.open();
                                Cursor smsCursor = DatabaseHelper.database.rawQuery(smsQuery, null);
                                if (smsCursor.moveToFirst()) {
                                    totalSms = smsCursor.getInt(0);
                                }
                                smsCursor.close();
                                count = totalSms;
                            } catch (Exception ignored) {
                            }

                            Context context = (Context) this.holder;
                            // Orders the thread's messages newest first; only the first row is
                            // used, for the preview text, its time and its read flag.
                            String smsQuery2 = "SELECT * FROM sms WHERE thread_id=" + (long) tid + " AND user_id=1 ORDER BY date DESC";
                            DatabaseHelper.getInstance(context);
                            DatabaseHelper.open();
                            Cursor smsCursor2 = DatabaseHelper.database.rawQuery(smsQuery2, null);

                            if (smsCursor2 != null) {
                                if (smsCursor2.moveToFirst()) {
                                    long id = smsCursor2.getLong(0);
                                    long date = smsCursor2.getLong(3);
                                    Date thisDate = new Date(date);
                                    // Formats the message time as hour and minute followed by day
                                    // and month.
                                    SimpleDateFormat fmt = new SimpleDateFormat("HH:mm dd/MM");
                                    String dateStr = fmt.format(thisDate);
                                    String address = smsCursor2.getString(2);
                                    String contactName = AppUtils.getContactName((Context) this.holder, address);
                                    // An unknown contact or an empty name falls back to the raw
                                    // address.
                                    if (contactName == null || contactName.equals("")) {
                                        contactName = address;
                                    }
                                    int isPending = smsCursor2.getInt(5);
                                    String body = smsCursor2.getString(6);
                                    int encrypted = smsCursor2.getInt(8);
                                    int userId = smsCursor2.getInt(9);

                                    byte[] key = AppUtils.getKey((Context) this.holder);
                                    // Flag 0 means the stored body is plain text, so it is shown
                                    // as is and encryptSms is called with it. Any other flag means
                                    // it is stored encrypted, and it is decrypted with the key
                                    // from AppUtils. If decryption fails, the stored text is shown
                                    // instead.
                                    if (encrypted == 0) {
                                        DatabaseHelper.encryptSms(id, (Context) this.holder, body);
                                    } else {
                                        try {
                                            body = AnimationBase.decryptAes(body, key);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // Turns line breaks into spaces so the preview fits one line;
                                    // for example, hi, newline, there becomes hi there.
                                    String singleLine = body.replace("\n", " ").replace("\r", " ");
                                    int read = smsCursor2.getInt(4);
                                    info = new SmsEntry(address, contactName, singleLine, count, dateStr, read, tid, date, userId);
                                }
                                smsCursor2.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (info != null) {
                            // Published one at a time; onProgressUpdate appends it to the host's
                            // items on the UI thread.
                            publishProgress(new SmsEntry[]{info});
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                activity.cursor.close();
                return;
            }
            // Kinds outside 0 to 10 arrive here. holder must then be a Runnable, supplied through
            // the three-argument constructor.
            default:
                ((Runnable) this.holder).run();
                return;
        }
    }

    /**
     * Finishes kinds 0 and 2 on the UI thread, and a null result leaves the screen unchanged.
     * Otherwise it stops the host's frame animation, swaps the progress image and fades out the
     * animation layout. FadeOutListener is attached to that fade with this task, the result, and 0
     * for the auto-protect host or 1 for the installer host.
     */
    public final void handleResult(ScanResult result) {
        switch (this.kind) {
            case 0: { // AutoProtectScanActivity
                AutoProtectScanActivity activity = (AutoProtectScanActivity) this.host;
                if (result != null) {
                    super.onPostExecute(result);
                    ScanAnimation animTask = activity.animationTask;
                    int currentStep = animTask.kind;
                    AnimationDrawable anim = animTask.animationDrawable;
                    // Both branches stop the animation, so the step value does not change the
                    // outcome.
                    switch (currentStep) {
                        case 0:
                            anim.stop();
                            break;
                        default:
                            anim.stop();
                            break;
                    }
                    activity.progressImage.setBackgroundResource(DrawableIds5.joinIcon);

                    Animation fadeOut = AnimationUtils.loadAnimation(activity, AnimationIds.fade_out);
                    fadeOut.setAnimationListener(new FadeOutListener(this, result, 0));
                    activity.animationLayout.startAnimation(fadeOut);
                }
                return;
            }
            default: { // PackageInstallerActivity
                PackageInstallerActivity activity = (PackageInstallerActivity) this.host;
                if (result != null) {
                    super.onPostExecute(result);
                    ScanAnimation animTask = activity.animationTask;
                    int currentStep = animTask.kind;
                    AnimationDrawable anim = animTask.animationDrawable;
                    switch (currentStep) {
                        case 0:
                            anim.stop();
                            break;
                        default:
                            anim.stop();
                            break;
                    }
                    activity.progressImage.setBackgroundResource(DrawableIds5.joinIcon);

                    Animation fadeOut = AnimationUtils.loadAnimation(activity, AnimationIds.fade_out);
                    fadeOut.setAnimationListener(new FadeOutListener(this, result, 1));
                    activity.animationLayout.startAnimation(fadeOut);
                }
                return;
            }
        }
    }

    /**
     * Final UI step for kinds 1 and 3 to 9 and for any kind outside 0 to 10, run on the UI thread
     * after doInBackground. Most branches close the dialog opened in onPreExecute and refresh the
     * host's adapter or views from what the background step filled in.
     */
    public final void finishUi(Void result) {
        switch (this.kind) {
            case 1: { // IgnoreAppsList
                // holder is the ProgressDialog from onPreExecute; it is dismissed only while it is
                // still showing.
                if (this.holder != null && ((Dialog) this.holder).isShowing()) {
                    ((Dialog) this.holder).dismiss();
                }
                super.onPostExecute(result);
                return;
            }
            case 3: { // NotificationsListActivity
                NotificationsListActivity activity = (NotificationsListActivity) this.host;
                // Skips all view work once the host is finishing, including closing the progress
                // dialog.
                if (!activity.isFinishing()) {
                    // holder is read as the callback; a null holder skips the list refresh, and
                    // only the dialog is closed.
                    NotificationsLoadCallback taskRef = (NotificationsLoadCallback) this.holder;
                    if (taskRef != null) {
                        ((NotificationsListActivity) taskRef).adapter.notifyDataSetChanged();
                        // The list and action views are shown only when at least one notification
                        // loaded; otherwise their visibility is left as it was.
                        if (((NotificationsListActivity) taskRef).notifications.size() > 0) {
                            ((NotificationsListActivity) taskRef).notificationList.setVisibility(View.VISIBLE);
                            ((NotificationsListActivity) taskRef).emptyLayout.setVisibility(View.GONE);
                            ((NotificationsListActivity) taskRef).actionLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    HashMap pkgmap = NotificationsListActivity.packageCache;
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                    super.onPostExecute(result);
                }
                return;
            }
            case 4: { // WhiteListAppBlockNotifyActivity
                WhiteListAppBlockNotifyActivity activity = (WhiteListAppBlockNotifyActivity) this.host;
                // An empty white list shows the empty message instead of building an adapter.
                if (activity.whiteListPackages.size() == 0) {
                    activity.emptyText.setText(StringIds2.empty_list);
                } else {
                    activity.adapter = new MultiTypeRowAdapter(activity, activity.getApplicationContext(),
                            LayoutResources.row_item_app_white_list_disturb_block,
                            activity.whiteListPackages, 4);
                    activity.listView.setAdapter(activity.adapter);
                }
                ((ProgressDialog) this.holder).dismiss();
                super.onPostExecute(result);
                return;
            }
            case 5: { // FirewallFragment
                // Reports status true now that the wait is over; updateUi reported false while it
                // ran.
                FirewallFragment.updateStatus(((FirewallFragment) this.host).getActivity(), true);
                ((ProgressDialog) this.holder).cancel();
                super.onPostExecute(result);
                return;
            }
            case 6: { // ImagePrivateActivity
                super.onPostExecute(result);
                // With threeColumnMode off, the thumbnail adapter is always used. Otherwise
                // viewMode 1 picks it and any other mode picks the detail adapter.
                if (!ImagePrivateActivity.threeColumnMode) {
                    ((ImagePrivateActivity) this.host).gridView.setAdapter(((ImagePrivateActivity) this.host).thumbAdapter);
                    ((ImagePrivateActivity) this.host).thumbAdapter.notifyDataSetChanged();
                } else {
                    ImagePrivateActivity activity2 = (ImagePrivateActivity) this.host;
                    if (activity2.viewMode == 1) {
                        activity2.gridView.setAdapter(activity2.thumbAdapter);
                        activity2.thumbAdapter.notifyDataSetChanged();
                    } else {
                        activity2.gridView.setAdapter(activity2.detailAdapter);
                        activity2.detailAdapter.notifyDataSetChanged();
                        ArrayList<RuleDataHolder> selected = activity2.selectedPaths;
                        // Finds the first group whose title equals cachedPath and stores its index
                        // in pageCount. With no match, pageCount is 0; TextUtils.equals counts two
                        // nulls as equal.
                        String targetPath = ImagePrivateActivity.cachedPath;
                        int idx = 0;
                        for (int j = 0; j < selected.size(); j++) {
                            if (TextUtils.equals(targetPath, selected.get(j).title)) {
                                idx = j;
                                break;
                            }
                        }
                        activity2.pageCount = idx;
                    }
                }
                ImagePrivateActivity activity = (ImagePrivateActivity) this.host;
                // Visibility is decided from thumbAdapter whichever adapter is attached. When it
                // is empty, the empty layout replaces the grid, and an active edit mode (1) is
                // left, hiding the restore layout.
                if (activity.thumbAdapter.isEmpty()) {
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                    activity.gridView.setVisibility(View.GONE);
                    if (activity.editMode == 1) {
                        activity.editMode = 0;
                        activity.restoreLayout.setVisibility(View.GONE);
                    }
                    activity.addEditLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.addEditLayout.setVisibility(View.VISIBLE);
                    activity.emptyLayout.setVisibility(View.GONE);
                    activity.gridView.setVisibility(View.VISIBLE);
                }
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                ImageView logo = activity.bannerLogo;
                // With at least one image loaded, the home button gives way to the sort logo,
                // whose clicks go to ImageDeleteListener mode 4; errors here are ignored.
                if (activity.pendingItems.size() != 0) {
                    try {
                        activity.homeButton.setVisibility(View.GONE);
                        logo.setVisibility(View.VISIBLE);
                        logo.setImageResource(DrawableIds3.b_sort_safe_box);
                        logo.setOnClickListener(new ImageDeleteListener(activity, 4));
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            case 7: { // SmsPrivateActivity
                SmsPrivateActivity activity = (SmsPrivateActivity) this.host;
                // Sorts with comparator mode 6 before refreshing, since onProgressUpdate appended
                // the entries in database order.
                Collections.sort(activity.items, new EntryComparator(this, 6));
                activity.adapter.notifyDataSetChanged();

                // Once the stored SMS count reaches 150, the add control stops taking clicks;
                // below that it is clickable again.
                if (DatabaseHelper.getSmsCount() >= 150) {
                    activity.findViewById(ViewIds4.ll_add_edit_help_add).setClickable(false);
                } else {
                    activity.findViewById(ViewIds4.ll_add_edit_help_add).setClickable(true);
                }

                // An empty list shows the description and leaves edit mode. Otherwise edit mode 1
                // shows the restore bar, and any other mode shows the add/edit bar.
                if (activity.adapter.isEmpty()) {
                    activity.descriptionLayout.setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.GONE);
                    if (activity.editMode == 1) {
                        activity.editMode = 0;
                        activity.restoreBar.setVisibility(View.GONE);
                    }
                    activity.addEditBar.setVisibility(View.VISIBLE);
                } else {
                    if (activity.editMode == 1) {
                        activity.restoreBar.setVisibility(View.VISIBLE);
                        activity.addEditBar.setVisibility(View.GONE);
                    } else {
                        activity.restoreBar.setVisibility(View.GONE);
                        activity.addEditBar.setVisibility(View.VISIBLE);
                    }
                    activity.descriptionLayout.setVisibility(View.GONE);
                    activity.listView.setVisibility(View.VISIBLE);
                }

                activity.adapter.notifyDataSetChanged();
                // A selectedIndex of -1 or less means there is no row to return to; otherwise the
                // list scrolls back to it.
                if (activity.selectedIndex > -1) {
                    activity.listView.setSelection(activity.selectedIndex);
                }

                super.onPostExecute(result);
                return;
            }
            case 8: { // SmsPrivateThreadImportActivity
                SmsPrivateThreadImportActivity activity = (SmsPrivateThreadImportActivity) this.host;
                // Clears the loading flag set at the start of doInBackground for this kind.
                activity.loading = false;
                // With no threads found, a dialog shows the no-SMS message, with
                // ActionClickListener3 mode 16 attached to it.
                if (activity.threadAdapter.isEmpty()) {
                    Dialog dlg = new Dialog(activity);
                    String message = activity.getString(LockStringIds.message_no_sms);
                    BoxUtils.showMessageDialog(activity, dlg, message, new ActionClickListener3(16, this, dlg));
                }
                super.onPostExecute(result);
                return;
            }
            case 9: { // VideoPrivateImportActivity
                super.onPostExecute(result);
                VideoPrivateImportActivity activity = (VideoPrivateImportActivity) this.host;
                // holder is the dialog from onPreExecute; it is dismissed only while the host is
                // alive and the dialog still shows.
                if (!activity.isFinishing() && ((Dialog) this.holder).isShowing()) {
                    ((Dialog) this.holder).dismiss();
                }
                activity.gridView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
                activity.listView.setAdapter(activity.itemAdapter);
                // Puts the host in list mode (viewMode 2), matching the list view just shown.
                activity.viewMode = 2;
                return;
            }
            // Any other kind: stamps the PageBitmap host's start time, marks it rendering and
            // invalidates its view so it redraws.
            default: { // PageBitmap
                ((PageBitmap) this.host).startTime = System.currentTimeMillis();
                ((PageBitmap) this.host).rendering = true;
                ((PageBitmap) this.host).view.invalidate();
                return;
            }
        }
    }

    /**
     * Dispatches the background step. Kinds 0 and 2 return a ScanResult, while kinds 1 and 3 to 7
     * and any unmatched kind run runTask and return null. Kinds 8 to 10 are handled inline.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.kind) {
            case 0:
            case 2:
                return computeResult();
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                runTask();
                return null;
            case 8: { // SmsPrivateThreadImportActivity
                SmsPrivateThreadImportActivity activity = (SmsPrivateThreadImportActivity) this.host;
                // Set here and cleared in finishUi, so the host can tell a load is running.
                activity.loading = true;
                ArrayList<Integer> threadIds = new ArrayList<>();
                try {
                    // Collects thread ids from the SMS conversations provider, newest first,
                    // keeping only the first occurrence of each. A cancelled task or a paused host
                    // returns null at once.
                    Uri convUri = Uri.parse("content://sms/conversations");
                    Cursor convCursor = activity.getContentResolver().query(convUri, new String[]{"thread_id"}, null, null, "date desc");
                    if (convCursor != null) {
                        while (convCursor.moveToNext()) {
                            if (isCancelled() || activity.paused) {
                                return null;
                            }
                            if (!threadIds.contains(convCursor.getInt(0))) {
                                threadIds.add(convCursor.getInt(0));
                            }
                        }
                        convCursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // For each collected thread, queries the host's smsUri for its newest message
                    // only, through the limit clause appended to the sort order; the loop also
                    // stops on cancel or pause.
                    for (int i = 0; i < threadIds.size() && !isCancelled() && !activity.paused; i++) {
                        Cursor smsCursor = activity.getContentResolver().query(activity.smsUri, null, "thread_id = ?", new String[]{String.valueOf(threadIds.get(i))}, "date desc limit 1 ");
                        this.holder = smsCursor;
                        if (this.holder != null) {
                            if (((Cursor) this.holder).moveToNext()) {
                                int tid = ((Cursor) this.holder).getInt(((Cursor) this.holder).getColumnIndex("thread_id"));
                                // The folder value is read from column 1 by position, unlike the
                                // other fields, which are read by name.
                                int folder = ((Cursor) this.holder).getInt(1);
                                String address = ((Cursor) this.holder).getString(((Cursor) this.holder).getColumnIndex("address"));
                                String body = ((Cursor) this.holder).getString(((Cursor) this.holder).getColumnIndex("body"));
                                // Turns line breaks into spaces for a one-line preview.
                                body = body.replace("\n", " ").replace("\r", " ");

                                String name;
                                try {
                                    // A thrown lookup falls back to the address, while a returned
                                    // null is kept as is.
                                    name = AppUtils2.getContactNameByNumber(activity.getApplicationContext(), address);
                                } catch (Exception e) {
                                    name = address;
                                }

                                ContactItem item = new ContactItem(body, tid, folder, address, name);
                                // activity.threads remembers which values of item.c were already
                                // published, so a thread seen earlier, even in a previous run, is
                                // not published twice.
                                if (!activity.threads.contains(item.c)) {
                                    activity.threads.add(item.c);
                                    publishProgress(new ContactItem[]{item});
                                }
                            }
                            ((Cursor) this.holder).close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            case 9: { // VideoPrivateImportActivity
                VideoPrivateImportActivity activity = (VideoPrivateImportActivity) this.host;
                // Works on the selected item at importCount. For each id in its urls list, it adds
                // the thumbnail path to names when the file exists and null otherwise. names
                // therefore gains exactly one entry per url, in the same order.
                for (int i = 0; i < ((AdConfig) activity.selectedItems.get(activity.importCount)).urls.size(); i++) {
                    String thumbPath = VideoPrivateImportActivity.getVideoThumbnailPath(activity,
                            ((Integer) ((AdConfig) activity.selectedItems.get(activity.importCount)).urls.get(i)).intValue());
                    if (thumbPath != null) {
                        if (new File(thumbPath).exists()) {
                            ((AdConfig) activity.selectedItems.get(activity.importCount)).names.add(thumbPath);
                        } else {
                            ((AdConfig) activity.selectedItems.get(activity.importCount)).names.add(null);
                        }
                    } else {
                        ((AdConfig) activity.selectedItems.get(activity.importCount)).names.add(null);
                    }
                }
                return null;
            }
            case 10: { // SettingFragment
                SettingFragment fragment = (SettingFragment) this.host;
                // Builds the log path from the external storage root, a fixed folder and bms.txt,
                // then asks the fragment to send it. onPostExecute reads the outcome back from
                // preferences.
                String logPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + "ACMEGUARD" + File.separator + "bms.txt";
                fragment.sendLogFile(fragment.getContext(), logPath);
                return null;
            }
            default:
                runTask();
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.kind) {
            case 0:
            case 2: // PackageInstallerActivity uses the same handling so both fall through
                handleResult((ScanResult) result);
                break;
            case 10: { // SettingFragment
                super.onPostExecute((String) result);
                ((ProgressDialog) this.holder).dismiss();
                SettingFragment fragment = (SettingFragment) this.host;
                fragment.prefs = AppPreferences.getInstance(fragment.getContext());
                // SendLogFileSuccess equal to 1 means success; -1 when absent, or any other value,
                // counts as failure. After a success it is reset to 0, so the next run reports
                // failure unless the sender sets it to 1 again.
                int success = fragment.prefs.getInt("SendLogFileSuccess", -1);
                if (success == 1) {
                    fragment.showMessage(fragment.getString(StringIds2.send_log_success));
                    fragment.prefs.setSendLogFileSuccess(0);
                } else {
                    fragment.showMessage(fragment.getString(StringIds2.send_log_failed));
                }
                break;
            }
            default:
                finishUi((Void) result);
                break;
        }
    }

    @Override
    public final void onCancelled() {
        switch (this.kind) {
            case 3: // NotificationsListActivity
            case 7: // SmsPrivateActivity
                super.onCancelled();
                break;
            default:
                super.onCancelled();
                break;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.kind) {
            case 1: {
                IgnoreAppsList activity = (IgnoreAppsList) this.host;
                // Empties the host's list so that items published by this run are not added to
                // those of an earlier one.
                if (activity.ignoredApps != null) {
                    activity.ignoredApps.clear();
                }
                this.holder = new ProgressDialog(activity);
                ((ProgressDialog) this.holder).setMessage(activity.getString(StringIds2.progress));
                ((ProgressDialog) this.holder).setCancelable(false);
                ((ProgressDialog) this.holder).show();
                break;
            }
            case 3: {
                NotificationsListActivity activity = (NotificationsListActivity) this.host;
                // The dialog lives on the host, is created only once and is reused by later runs;
                // finishUi dismisses it.
                if (activity.progressDialog == null) {
                    activity.progressDialog = new ProgressDialog(activity);
                    activity.progressDialog.setMessage(activity.getString(StringIds2.process_loading_notify_disturb_block));
                    activity.progressDialog.setIndeterminate(false);
                    activity.progressDialog.setCancelable(false);
                }
                activity.progressDialog.show();
                break;
            }
            case 4: {
                WhiteListAppBlockNotifyActivity activity = (WhiteListAppBlockNotifyActivity) this.host;
                // ProgressDialog.show creates and shows the dialog in one call; finishUi for kind
                // 4 dismisses it through holder.
                this.holder = ProgressDialog.show(activity, null, activity.getString(StringIds.locking_app_white_list_disturb));
                break;
            }
            case 5: {
                // finishUi cancels this dialog once the fragment's view exists.
                this.holder = new ProgressDialog(((FirewallFragment) this.host).getActivity());
                ((ProgressDialog) this.holder).setMessage("Waiting...");
                ((ProgressDialog) this.holder).setCancelable(false);
                ((ProgressDialog) this.holder).show();
                break;
            }
            case 6: { // ImagePrivateActivity
                ImagePrivateActivity activity = (ImagePrivateActivity) this.host;
                View dialogView = View.inflate(activity.activity, LayoutIds.dialog_progressbar, null);
                TextView title = dialogView.findViewById(ViewIds4.tvTitle);
                // holder briefly keeps the loading title, while the dialog itself lives on the
                // host, where finishUi dismisses it.
                this.holder = activity.activity.getResources().getString(LockStringIds.image_loading_private);
                title.setText(((String) this.holder) + " ");
                activity.dialog = new Dialog(activity.activity);
                StringUtils.setDialogBackground(activity.dialog, android.R.color.transparent);
                activity.dialog.setContentView(dialogView);
                activity.dialog.setCancelable(false);
                if (activity.dialog != null && !activity.dialog.isShowing()) {
                    activity.dialog.show();
                }
                break;
            }
            case 9: { // VideoPrivateImportActivity
                VideoPrivateImportActivity activity = (VideoPrivateImportActivity) this.host;
                // holder keeps this dialog so that finishUi can dismiss it after the thumbnails
                // are found.
                View dialogView = View.inflate(activity, LayoutIds.dialog_progressbar, null);
                TextView title = dialogView.findViewById(ViewIds4.tvTitle);
                this.holder = new Dialog(activity);
                title.setText(activity.getString(LockStringIds.video_finding));
                StringUtils.setDialogBackground((Dialog) this.holder, android.R.color.transparent);
                ((Dialog) this.holder).setContentView(dialogView);
                ((Dialog) this.holder).setCancelable(false);
                ((Dialog) this.holder).show();
                break;
            }
            case 10: {
                SettingFragment fragment = (SettingFragment) this.host;
                // This dialog is dismissed in onPostExecute rather than finishUi, and it stays
                // cancelable because setCancelable is not called.
                this.holder = new ProgressDialog(fragment.getActivity());
                ((ProgressDialog) this.holder).setMessage(fragment.getString(StringIds2.progress));
                ((ProgressDialog) this.holder).show();
                break;
            }
            default:
                break;
        }
        super.onPreExecute();
    }

    @Override
    public final void onProgressUpdate(Object[] progress) {
        switch (this.kind) {
            case 1: {
                IgnoreAppItem[] arr = (IgnoreAppItem[]) progress;
                super.onProgressUpdate(arr);
                IgnoreAppsList activity = (IgnoreAppsList) this.host;
                activity.ignoredApps.add(arr[0]);
                activity.ignoreAdapter.notifyDataSetChanged();
                break;
            }
            case 3:
            case 5:
            case 6: {
                updateUi((Void[]) progress);
                break;
            }
            case 7: {
                SmsEntry[] entries = (SmsEntry[]) progress;
                SmsPrivateActivity activity = (SmsPrivateActivity) this.host;
                activity.items.add(entries[0]);
                Handler handler = activity.restoreListener;
                // Posts an empty message to the host's handler after each entry, then refreshes
                // the adapter.
                handler.sendMessage(handler.obtainMessage());
                activity.adapter.notifyDataSetChanged();
                super.onProgressUpdate(entries);
                break;
            }
            case 8: {
                ContactItem[] arr = (ContactItem[]) progress;
                SmsPrivateThreadImportActivity activity = (SmsPrivateThreadImportActivity) this.host;
                activity.smsItems.add(arr[0]);
                activity.threadAdapter.notifyDataSetChanged();
                super.onProgressUpdate(arr);
                break;
            }
            default: {
                super.onProgressUpdate(progress);
                break;
            }
        }
    }

    /**
     * Progress step for kinds 3, 5 and 6, where kind 6 takes the default branch. Kind 5 reports
     * status false to the firewall fragment while the task waits, and the image kind refreshes its
     * thumbnail adapter.
     */
    public final void updateUi(Void... progress) {
        switch (this.kind) {
            case 3: // NotificationsListActivity
                super.onProgressUpdate(progress);
                break;
            case 5: // FirewallFragment
                FirewallFragment.updateStatus(((FirewallFragment) this.host).getActivity(), false);
                super.onProgressUpdate(progress);
                break;
            default: // ImagePrivateActivity
                super.onProgressUpdate(progress);
                ((ImagePrivateActivity) this.host).thumbAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Delegates to the host-and-kind constructor, then sets holder to null explicitly.
     */
    public BackgroundTask3(Activity activity, int flag) {
        this((Object) activity, flag);
        this.holder = null;
    }

    /**
     * Leaves holder null; kinds that need a dialog create it later in onPreExecute.
     */
    public BackgroundTask3(Object host, int flag) {
        this.kind = flag;
        this.host = host;
    }

    /**
     * Kind 9: thumbnail lookup for the host's selected videos.
     */
    public BackgroundTask3(VideoPrivateImportActivity activity) {
        this((Object) activity, 9);
    }

    /**
     * Kind 10: sends the log file and reports the outcome.
     */
    public BackgroundTask3(SettingFragment fragment) {
        this((Object) fragment, 10);
    }

    /**
     * Kind 1: loads the ignored apps list.
     */
    public BackgroundTask3(IgnoreAppsList activity) {
        this((Object) activity, 1);
    }

    /**
     * Kind 0: auto-protect scan of the host's target package.
     */
    public BackgroundTask3(AutoProtectScanActivity activity) {
        this((Object) activity, 0);
    }

    /**
     * Kind 2: scan of the host's APK path.
     */
    public BackgroundTask3(PackageInstallerActivity activity) {
        this((Object) activity, 2);
    }

    /**
     * Kind 7 keeps the given context in holder for its database and contact lookups and copies
     * that context's resources onto the host.
     */
    public BackgroundTask3(SmsPrivateActivity activity, Context context) {
        this((Object) activity, 7);
        activity.resources = context.getResources();
        this.holder = context;
    }

    /**
     * Kind 8: imports SMS threads from the system provider.
     */
    public BackgroundTask3(SmsPrivateThreadImportActivity activity) {
        this((Object) activity, 8);
    }

    /**
     * Kind 6: loads and groups the private image files.
     */
    public BackgroundTask3(ImagePrivateActivity activity) {
        this((Object) activity, 6);
    }
}
