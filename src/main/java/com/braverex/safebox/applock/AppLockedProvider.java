/*
 * Exposes the app locker's list of locked packages as a content provider: inserts on the
 * locked_app path add a package name to the lockapp table, queries read that table, and delete and
 * update accept calls but change nothing. Both insert and query first require a stored password
 * hash. Without one, insert opens BMSActivity and posts a ToastRunnable, and query returns null.
 * An insert of a new, installed package triggers a backup upload and a lock-list change
 * notification, and every handled table insert ends with a content change notification on the URI.
 */
package com.braverex.safebox.applock;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.braverex.ui.activity.BMSActivity;

import unnamed.ToastRunnable;
import unnamed.BackupHelper;
import unnamed.AppPreferences;
import unnamed.AppLockDatabase;
import unnamed.AppUtils;

/**
 * This class use to insert and query package name of apps which had chosen to locked from the
 * lock database
 */
public class AppLockedProvider extends ContentProvider {

  /** Build URI matcher */
  public static UriMatcher buildUriMatcher() {
    // A new matcher is built on every call. Code 1 is the bare table path, and code 2 is that path
    // followed by a numeric segment, e.g. .../locked_app/5.
    final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    final String authority = "com.braverex.bms.applocked";
    matcher.addURI(authority, "locked_app", 1);
    matcher.addURI(authority, "locked_app" + "/#", 2);
    return matcher;
  }

  public AppLockedProvider() {}

  /** Delete is not supported. */
  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public final String getType(Uri uri) {
    return null;
  }

  /**
   * Insert package name of app to database. If no password is set, open the main activity to set
   * one. Check if application is locked then do nothing. Else package name of application will add
   * to database to locked application.
   */
  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    // An empty hash (length 0) from getMd5Pass("") means no password has been set, and in that
    // case insert never touches the database.
    if (AppPreferences.getInstance(null).getMd5Pass("").length() == 0) {

      try {
        Intent intent = new Intent(getContext(), Class.forName(BMSActivity.class.getName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      }
      // This is posted to the main looper because provider calls can arrive on binder threads.
      // Argument 0 marks this no-password case, while 1 is posted after a handled insert.
      new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, 0));

    } else {
      final int code = buildUriMatcher().match(uri);
      switch (code) {
        case 1:
          ContentResolver resolver;
          // The caller must supply the key package_name, and a missing key yields null here.
          String pkg = values.getAsString("package_name");

          AppLockDatabase.getInstance(getContext());
          AppLockDatabase.ensureDatabaseOpen();
          boolean isLocked;
          try {
            Cursor cursor =
                AppLockDatabase.database.rawQuery(
                    "select count(*) from lockapp where package_name = ?", new String[] {pkg});
            if (cursor != null) {
              // The count query makes a repeat insert of an already listed package a no-op. Any
              // query error is treated as not locked, so an insert is still attempted.
              isLocked = cursor.moveToFirst() && cursor.getInt(0) > 0;
              cursor.close();
            } else {
              isLocked = false;
            }
          } catch (Exception e) {
            isLocked = false;
          }
          if (!isLocked) {
            try {

              // getApplicationInfo throws NameNotFoundException for a package that is not
              // installed. That skips the insert, the backup upload and the change broadcast, but
              // the notifyChange below still runs.
              ApplicationInfo appInfo =
                  getContext().getPackageManager().getApplicationInfo(pkg, 0);
              getContext().getPackageManager().getApplicationIcon(appInfo);
              getContext().getPackageManager().getApplicationLabel(appInfo).toString();
              AppLockDatabase.ensureDatabaseOpen();
              try {
                ContentValues lockValues = new ContentValues();
                lockValues.put(AppLockDatabase.COLUMNS[1], pkg);
                // A new entry's second column starts at "0". Failures from insertOrThrow, such as
                // a constraint violation, are swallowed, and the upload and notification still
                // follow.
                lockValues.put(AppLockDatabase.COLUMNS[2], "0");
                AppLockDatabase.database.insertOrThrow("lockapp", null, lockValues);
              } catch (Exception e) {
                // Insert failures are ignored
              }
              BackupHelper.startAutoUpload(getContext());
              AppUtils.notifyLockedAppsChanged(getContext());
            } catch (PackageManager.NameNotFoundException e) {
              e.printStackTrace();
            } catch (Exception e) {

            }
          }
          resolver = getContext().getContentResolver();
          resolver.notifyChange(uri, null);
          break;

        // The single-item path is matched but inserts nothing, and it still reaches the toast
        // posted below.
        case 2:
          break;

        default:
          // An unmatched URI throws before the toast is posted.
          throw new UnsupportedOperationException("URI: " + uri + " not supported.");
      }
      new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, 1));
    }

    // Returns null rather than a row URI, even when a row was inserted.
    return null;
  }

  @Override
  public final boolean onCreate() {
    return true;
  }
  /** Query database to get information about lock app */
  @Override
  public final Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    if (AppPreferences.getInstance(null).getMd5Pass("").length() != 0) {
      // With no password set, the method returns null instead of a cursor.
      SQLiteDatabase db = AppLockDatabase.getInstance(getContext()).getReadableDatabase();
      SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
      queryBuilder.setTables("lockapp");

      switch (buildUriMatcher().match(uri)) {
        case 1:
          break;
        case 2:
          // The segment is all digits because the # pattern matched it. appendWhere combines this
          // clause with any caller selection using AND, so .../locked_app/5 adds locked_app=5.
          queryBuilder.appendWhere("locked_app" + "=" + uri.getLastPathSegment());
          break;
        default:
          throw new IllegalArgumentException("Unknown URI " + uri);
      }

      Cursor cursor =
          queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
      return cursor;
    }
    return null;
  }
  /** Update is not supported. */
  @Override
  public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
