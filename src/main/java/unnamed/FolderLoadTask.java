/*
 * An AsyncTask shared by four screens, with taskType choosing the behaviour: 0 is the call-log
 * list, 1 a per-number call-log detail, 2 private files, and any other value private folders. The
 * background step either pages call logs out of CallLogStore or scans a private directory into
 * list items, recording unknown files in the database. Each result goes through publishProgress so
 * the UI thread can add it to the activity's list or refresh the adapter. onPostExecute then sets
 * which layouts are visible. The task reads and writes the activity's own fields directly, so the
 * activity must be of the class its type casts to.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.telephony.PhoneNumberUtils;

import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.call.CallLogPrivateDetailActivity;
import com.braverex.safebox.file.FilePrivateActivity;
import com.braverex.safebox.file.FolderPrivateActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class FolderLoadTask extends AsyncTask implements DialogInterface.OnCancelListener {
  public final Activity activity;
  /**
   * Chooses the branch in every callback. Any value other than 0, 1 or 2 falls into the folder
   * branches and casts the activity to FolderPrivateActivity.
   */
  public int taskType;

  @Override // android.os.AsyncTask
  public void onPreExecute() {
    // Only type 1 does extra work before loading: it refreshes the detail adapter.
    switch (this.taskType) {
      case 0:
        super.onPreExecute();
        return;
      case 1:
        ((CallLogPrivateDetailActivity) this.activity).callLogAdapter.notifyDataSetChanged();
        super.onPreExecute();
        return;
      case 2:
        super.onPreExecute();
        return;
      default:
        super.onPreExecute();
        return;
    }
  }

  @Override // android.os.AsyncTask
  public void onProgressUpdate(Object... values) {
    // publishProgress receives the typed array itself as its varargs array, so these casts match.
    // Call-log types send FileEntry[] and scan types send an empty Integer[].
    switch (this.taskType) {
      case 0:
        addCallLogItems((FileEntry[]) values);
        return;
      case 1:
        addCallLogItems((FileEntry[]) values);
        return;
      case 2:
        refreshAdapter((Integer[]) values);
        return;
      default:
        refreshAdapter((Integer[]) values);
        return;
    }
  }

  @Override // android.os.AsyncTask
  public void onPostExecute(Object result) {
    // doInBackground always returns null, so the Void cast never fails.
    switch (this.taskType) {
      case 0:
        updateViewsAfterLoad((Void) result);
        return;
      case 1:
        updateViewsAfterLoad((Void) result);
        return;
      case 2:
        updateViewsAfterLoad((Void) result);
        return;
      default:
        updateViewsAfterLoad((Void) result);
        return;
    }
  }

  @Override // android.os.AsyncTask
  public void onCancelled() {
    switch (this.taskType) {
      case 0:
        super.onCancelled();
        return;
      case 1:
        super.onCancelled();
        return;
      case 2:
        super.onCancelled();
        return;
      default:
        super.onCancelled();
        return;
    }
  }

  /**
   * Every other constructor except the detail one delegates here and then sets the same taskType
   * again.
   */
  public FolderLoadTask(Activity activity, int i) {
    this.activity = activity;
    this.taskType = i;
  }

  public FolderLoadTask(FilePrivateActivity activity) {
    this(activity, 2);
    this.taskType = 2;
  }

  public FolderLoadTask(FolderPrivateActivity activity) {
    this(activity, 3);
    this.taskType = 3;
  }

  /**
   * Sets both fields directly instead of delegating, with type 1.
   */
  public FolderLoadTask(CallLogPrivateDetailActivity activity) {
    this.activity = activity;
    this.taskType = 1;
  }

  public FolderLoadTask(CallLogPrivateActivity activity) {
    this(activity, 0);
    this.taskType = 0;
  }

  @Override // android.os.AsyncTask
  public Object doInBackground(Object... params) {
    // Every branch returns null. Results reach the UI through publishProgress and the activity's
    // fields.
    switch (this.taskType) {
      case 0:
        loadCallLogs();
        return null;
      case 1:
        loadCallLogs();
        return null;
      case 2:
        scanFiles();
        return null;
      default:
        scanFiles();
        return null;
    }
  }

  /**
   * Runs on the background thread for types 0 and 1. It reads a total once into loadedCount, then
   * fetches entries past offset and publishes them one at a time.
   */
  public void loadCallLogs() {
    int count = 0;
    int i = 0;
    int index = 0;
    int type = this.taskType;
    Activity activity = this.activity;
    switch (type) {
      case 0:
        ((CallLogPrivateActivity) activity).allLoaded = true;
        // The total is queried only while loadedCount is still 0. The query counts one row per
        // distinct number grouped for user_id 1.
        if (((CallLogPrivateActivity) activity).loadedCount == 0) {
          try {
            CallLogPrivateActivity callLogPrivateActivity = (CallLogPrivateActivity) activity;
            CallLogStore callLogDbHelper = ((CallLogPrivateActivity) activity).deleteTask;
            CallLogPrivateActivity callLogPrivateActivity2 = ((CallLogPrivateActivity) activity).self;
            // getClass() throws NullPointerException on a null helper. The outer catch then skips
            // the count, and loadedCount stays 0.
            callLogDbHelper.getClass();
            CallLogStore.openDatabase();
            try {
              Cursor rawQuery = CallLogStore.database.rawQuery("select count(*) from (SELECT _id, number, max(date) as date, duration, type, call_new FROM calllog WHERE user_id = 1 GROUP by number order by date desc) as tmp", null);
              rawQuery.moveToFirst();
              count = rawQuery.getInt(0);
            } catch (Exception ignored) {
            }
            // If the query failed, count is still 0. loadedCount then stays 0, the check below
            // sees no entries, and the next run queries again.
            callLogPrivateActivity.loadedCount = count;
          } catch (Exception ignored) {
          }
        }
        // Entries are fetched only while the total exceeds those already counted. For example,
        // loadedCount 12 with offset 12 returns at once.
        if (((CallLogPrivateActivity) activity).loadedCount > ((CallLogPrivateActivity) activity).offset) {
          try {
            CallLogStore callLogDbHelper2 = ((CallLogPrivateActivity) activity).deleteTask;
            CallLogPrivateActivity callLogPrivateActivity3 = ((CallLogPrivateActivity) activity).self;
            callLogDbHelper2.getClass();
            ArrayList callLogs = CallLogStore.getCallLogs(callLogPrivateActivity3);
            // A copy taken before anything is published, as the UI thread adds to the held list.
            ArrayList held = new ArrayList(((CallLogPrivateActivity) activity).callLogs);
            Iterator it2 = callLogs.iterator();
            while (it2.hasNext()) {
              FileEntry fileEntry = (FileEntry) it2.next();
              // With an empty list, entries are only counted here; the block below publishes them.
              // Otherwise an entry is published only when no held entry has its number.
              if (held.size() == 0) {
                ((CallLogPrivateActivity) activity).offset++;
              } else {
                Iterator it = held.iterator();
                boolean isHeld = false;
                while (it.hasNext()) {
                  // PhoneNumberUtils.compare matches numbers loosely, so differently formatted
                  // forms of one number count as the same. The loop keeps scanning after a match,
                  // which leaves the result unchanged.
                  if (PhoneNumberUtils.compare(fileEntry.name, ((FileEntry) it.next()).name)) {
                    isHeld = true;
                  }
                }
                if (!isHeld) {
                  publishProgress(new FileEntry[]{fileEntry});
                }
                ((CallLogPrivateActivity) activity).offset++;
              }
            }
            // Publishes the whole fetched list when nothing was held; offset has counted it above.
            if (held.size() == 0 && callLogs.size() > 0) {
              while (i < callLogs.size()) {
                publishProgress(new FileEntry[]{(FileEntry) callLogs.get(i)});
                i++;
              }
              return;
            }
            return;
          } catch (Exception ignored) {
            return;
          }
        } else {
          return;
        }
      // Reached only with type 1, because doInBackground calls this method just for types 0 and 1.
      default:
        ((CallLogPrivateDetailActivity) activity).allLoaded = true;
        // The count for this number is read once. If it fails, the method returns before paging
        // and loadedCount stays 0.
        if (((CallLogPrivateDetailActivity) activity).loadedCount == 0) {
          try {
            CallLogPrivateDetailActivity callLogPrivateDetailActivity = (CallLogPrivateDetailActivity) activity;
            CallLogStore callLogDbHelper3 = ((CallLogPrivateDetailActivity) activity).dbHelper;
            CallLogPrivateDetailActivity callLogPrivateDetailActivity2 = ((CallLogPrivateDetailActivity) activity).self;
            String phoneNumber = ((CallLogPrivateDetailActivity) activity).phoneNumber;
            callLogDbHelper3.getClass();
            callLogPrivateDetailActivity.loadedCount = CallLogStore.countCallsForNumber(phoneNumber);
          } catch (Exception ignored) {
            return;
          }
        }
        if (((CallLogPrivateDetailActivity) activity).loadedCount > ((CallLogPrivateDetailActivity) activity).offset) {
          try {
            CallLogStore callLogDbHelper4 = ((CallLogPrivateDetailActivity) activity).dbHelper;
            CallLogPrivateDetailActivity callLogPrivateDetailActivity3 = ((CallLogPrivateDetailActivity) activity).self;
            String phoneNumber = ((CallLogPrivateDetailActivity) activity).phoneNumber;
            int offset = ((CallLogPrivateDetailActivity) activity).offset;
            callLogDbHelper4.getClass();
            // Fetches the page of calls for this number that starts at the current offset.
            ArrayList callPage = CallLogStore.getCallPage(offset, phoneNumber);
            if (callPage.size() > 0) {
              // Publishing stops early if the task is cancelled.
              while (index < callPage.size() && !isCancelled()) {
                publishProgress(new FileEntry[]{(FileEntry) callPage.get(index)});
                index++;
              }
            }
            ((CallLogPrivateDetailActivity) activity).offset = callPage.size() + ((CallLogPrivateDetailActivity) activity).offset;
            return;
          } catch (Exception ignored) {
            return;
          }
        } else {
          return;
        }
    }
  }

  /**
   * Runs on the UI thread and appends only the first element. Every publishProgress call here
   * passes exactly one entry.
   */
  public void addCallLogItems(FileEntry... fileEntryArr) {
    int i = this.taskType;
    Activity activity = this.activity;
    switch (i) {
      case 0:
        ((CallLogPrivateActivity) activity).callLogs.add(fileEntryArr[0]);
        ((CallLogPrivateActivity) activity).callLogAdapter.notifyDataSetChanged();
        super.onProgressUpdate(fileEntryArr);
        return;
      default:
        ((CallLogPrivateDetailActivity) activity).callLogs.add(fileEntryArr[0]);
        ((CallLogPrivateDetailActivity) activity).callLogAdapter.notifyDataSetChanged();
        super.onProgressUpdate(fileEntryArr);
        return;
    }
  }

  /**
   * Runs on the UI thread after the background step. It clears allLoaded for the call-log types
   * and picks visible and gone layouts from the adapter contents.
   */
  public void updateViewsAfterLoad(Void result) {
    boolean hasItems;
    int i = this.taskType;
    Activity activity = this.activity;
    switch (i) {
      case 0:
        ((CallLogPrivateActivity) activity).allLoaded = false;
        ((CallLogPrivateActivity) activity).callLogAdapter.notifyDataSetChanged();
        // With an empty list, the info layout is shown instead of the list. Selection mode 1 is
        // dropped and its restore/delete bar hidden, so the add/edit bar returns.
        if (((CallLogPrivateActivity) activity).callLogAdapter.isEmpty()) {
          ((CallLogPrivateActivity) activity).bottomInfoLayout.setVisibility(0);
          ((CallLogPrivateActivity) activity).callLogList.setVisibility(8);
          if (((CallLogPrivateActivity) activity).mode == 1) {
            ((CallLogPrivateActivity) activity).mode = 0;
            ((CallLogPrivateActivity) activity).restoreDeleteLayout.setVisibility(8);
          }
          ((CallLogPrivateActivity) activity).addEditLayout.setVisibility(0);
        } else {
          // With entries, mode 1 shows the restore/delete bar and any other mode shows the
          // add/edit bar.
          if (((CallLogPrivateActivity) activity).mode == 1) {
            ((CallLogPrivateActivity) activity).restoreDeleteLayout.setVisibility(0);
            ((CallLogPrivateActivity) activity).addEditLayout.setVisibility(8);
          } else {
            ((CallLogPrivateActivity) activity).restoreDeleteLayout.setVisibility(8);
            ((CallLogPrivateActivity) activity).addEditLayout.setVisibility(0);
          }
          ((CallLogPrivateActivity) activity).bottomInfoLayout.setVisibility(8);
          ((CallLogPrivateActivity) activity).callLogList.setVisibility(0);
        }
        // Once offset reaches the counted total, the list's scroll listener is removed.
        if (((CallLogPrivateActivity) activity).offset >= ((CallLogPrivateActivity) activity).loadedCount) {
          ((CallLogPrivateActivity) activity).callLogList.setOnScrollListener(null);
        }
        super.onPostExecute(result);
        return;
      case 1:
        ((CallLogPrivateDetailActivity) activity).allLoaded = false;
        ((CallLogPrivateDetailActivity) activity).scrollListener.sendMessage(((CallLogPrivateDetailActivity) activity).scrollListener.obtainMessage());
        if (((CallLogPrivateDetailActivity) activity).offset >= ((CallLogPrivateDetailActivity) activity).loadedCount) {
          ((CallLogPrivateDetailActivity) activity).callLogList.setOnScrollListener(null);
        }
        super.onPostExecute(result);
        return;
      case 2:
        ((FilePrivateActivity) activity).listView.setAdapter(((FilePrivateActivity) activity).adapter);
        // The list is shown only when both the adapter and items are non-empty. Otherwise the
        // description layout is shown.
        if (!((FilePrivateActivity) activity).adapter.isEmpty() && ((FilePrivateActivity) activity).items.size() != 0) {
          hasItems = true;
        } else {
          hasItems = false;
        }
        if (hasItems) {
          ((FilePrivateActivity) activity).descriptionLayout.setVisibility(8);
          ((FilePrivateActivity) activity).listView.setVisibility(0);
        } else {
          ((FilePrivateActivity) activity).descriptionLayout.setVisibility(0);
          ((FilePrivateActivity) activity).listView.setVisibility(8);
        }
        super.onPostExecute(result);
        return;
      default:
        ((FolderPrivateActivity) activity).listView.setAdapter(((FolderPrivateActivity) activity).adapter);
        ((FolderPrivateActivity) activity).adapter.notifyDataSetChanged();
        if (!((FolderPrivateActivity) activity).adapter.isEmpty() && ((FolderPrivateActivity) activity).items.size() != 0) {
          hasItems = true;
        } else {
          hasItems = false;
        }
        if (hasItems) {
          ((FolderPrivateActivity) activity).descriptionLayout.setVisibility(8);
          ((FolderPrivateActivity) activity).listView.setVisibility(0);
        } else {
          ((FolderPrivateActivity) activity).descriptionLayout.setVisibility(0);
          ((FolderPrivateActivity) activity).listView.setVisibility(8);
        }
        super.onPostExecute(result);
        return;
    }
  }

  /**
   * Runs on the UI thread once per scanned item. The background thread has already appended that
   * item to the activity's items, so only the adapter is told here.
   */
  public void refreshAdapter(Integer... numArr) {
    int i = this.taskType;
    Activity activity = this.activity;
    switch (i) {
      case 2:
        ((FilePrivateActivity) activity).adapter.notifyDataSetChanged();
        super.onProgressUpdate(numArr);
        return;
      default:
        ((FolderPrivateActivity) activity).adapter.notifyDataSetChanged();
        super.onProgressUpdate(numArr);
        return;
    }
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    switch (this.taskType) {
      case 0:
        cancel(true);
        return;
      case 1:
        cancel(true);
        return;
      case 2:
        cancel(true);
        return;
      default:
        cancel(true);
        return;
    }
  }

  /**
   * Runs on the background thread for types 2 and 3. It lists the private directory and turns each
   * file into a list item, using the stored database record when one exists.
   */
  public void scanFiles() {
    int i = this.taskType;
    Activity activity = this.activity;
    switch (i) {
      case 2:
        // Cancellation is checked once before the scan, not for each file.
        if (!isCancelled()) {
          File fileDir = AppUtils.getPrivateFileDir(((FilePrivateActivity) activity).activity);
          if (fileDir != null) {
            File[] files = fileDir.listFiles();
            // listFiles returns null when the path is not a readable directory, and then nothing
            // is scanned.
            if (files != null && files.length > 0) {
              for (File file : files) {
                try {
                  FileItem3 fileItem = new FileItem3();
                  // A file with a record takes its title, url and name from the database.
                  StringFields entry = FileDao.getInstance(((FilePrivateActivity) activity).getApplicationContext()).queryByName(file.getName());
                  if (entry != null) {
                    fileItem.name = entry.title;
                    fileItem.value = file.getAbsolutePath();
                    // timestamp holds the file's length in bytes.
                    fileItem.timestamp = file.length();
                    fileItem.source = entry.url;
                    fileItem.target = entry.name;
                    ((FilePrivateActivity) activity).items.add(fileItem);
                    publishProgress(new Integer[0]);
                  } else {
                    // A file without a record is inserted into the database and then listed.
                    String name = file.getName();
                    if (file.getName().endsWith(".bk")) {
                      // replace removes every ".bk", not just a trailing one. For example,
                      // "a.bk.txt.bk" becomes "a.txt".
                      name = file.getName().replace(".bk", "");
                    }
                    String absolutePath = file.getAbsolutePath();
                    // The restore path joins the external storage root, VaultRestore and the
                    // stripped name.
                    String restorePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/VaultRestore/" + name;
                    String lengthText = String.valueOf(file.length());
                    String fileName = file.getName();
                    FileDao dao = FileDao.getInstance(((FilePrivateActivity) activity).getApplicationContext());
                    dao.getClass();
                    FileDao.openDatabase();
                    try {
                      ContentValues contentValues = new ContentValues();
                      // Columns 1 to 7 are filled, with column 5 set to null and column 7 set to
                      // 1.
                      String[] columns = FileDao.columns;
                      contentValues.put(columns[1], name);
                      contentValues.put(columns[2], fileName);
                      contentValues.put(columns[3], restorePath);
                      contentValues.put(columns[4], absolutePath);
                      contentValues.put(columns[5], (String) null);
                      contentValues.put(columns[6], lengthText);
                      contentValues.put(columns[7], (Integer) 1);
                      // A failed insert is swallowed, and the item is still listed.
                      FileDao.database.insertOrThrow("file", null, contentValues);
                    } catch (Exception ignored) {
                    }
                    FileItem3 restoredItem = new FileItem3();
                    restoredItem.name = name;
                    if (name.endsWith(".bk")) {
                      restoredItem.name = file.getName().replace(".bk", "");
                    }
                    restoredItem.value = file.getAbsolutePath();
                    restoredItem.timestamp = file.length();
                    restoredItem.source = restorePath;
                    restoredItem.target = fileName;
                    ((FilePrivateActivity) activity).items.add(restoredItem);
                    publishProgress(new Integer[0]);
                  }
                } catch (Exception e) {
                  // A failure on one file is printed, and the loop moves on to the next file.
                  e.printStackTrace();
                }
              }
            }
          }
        }
        return;
      default:
        if (!isCancelled()) {
          File folderDir = AppUtils.getPrivateFolderDir(((FolderPrivateActivity) activity).activity);
          if (folderDir != null) {
            ((FolderPrivateActivity) activity).items.clear();
            File[] files = folderDir.listFiles();
            if (files != null && files.length > 0) {
              for (File file : files) {
                try {
                  BackupEntry backupEntry = new BackupEntry();
                  // The record is looked up by the file name with every ".zip" removed.
                  FileInfo entry = FolderDbHelper.getInstance(((FolderPrivateActivity) activity).getApplicationContext()).findByName(file.getName().replace(".zip", ""));
                  if (entry != null) {
                    backupEntry.title = entry.oldName;
                    backupEntry.path = file.getAbsolutePath();
                    backupEntry.size = file.length();
                    backupEntry.mimeType = entry.oldParent;
                    backupEntry.uri = entry.bkavName;
                    ((FolderPrivateActivity) activity).items.add(backupEntry);
                    publishProgress(new Integer[0]);
                  } else {
                    String name = file.getName();
                    String absolutePath = file.getAbsolutePath();
                    // Unlike the file branch, this stores only the restore directory, without the
                    // file name.
                    String restoreDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/VaultRestore/";
                    String lengthText = String.valueOf(file.length());
                    String fileName = file.getName();
                    FolderDbHelper helper = FolderDbHelper.getInstance(((FolderPrivateActivity) activity).getApplicationContext());
                    helper.getClass();
                    FolderDbHelper.openDatabase();
                    try {
                      ContentValues contentValues = new ContentValues();
                      String[] columns = FolderDbHelper.columns;
                      // The stored name keeps its ".zip", and only the listed title drops it.
                      contentValues.put(columns[1], name);
                      contentValues.put(columns[2], fileName);
                      contentValues.put(columns[3], restoreDir);
                      contentValues.put(columns[4], absolutePath);
                      contentValues.put(columns[5], (String) null);
                      contentValues.put(columns[6], lengthText);
                      contentValues.put(columns[7], (Integer) 1);
                      FolderDbHelper.database.insertOrThrow("file", null, contentValues);
                    } catch (Exception ignored) {
                    }
                    BackupEntry restoredEntry = new BackupEntry();
                    restoredEntry.title = name;
                    if (name.endsWith(".zip")) {
                      restoredEntry.title = file.getName().replace(".zip", "");
                    }
                    restoredEntry.path = file.getAbsolutePath();
                    restoredEntry.size = file.length();
                    restoredEntry.mimeType = restoreDir;
                    restoredEntry.uri = fileName;
                    ((FolderPrivateActivity) activity).items.add(restoredEntry);
                    publishProgress(new Integer[0]);
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }
          }
        }
        return;
    }
  }
}
