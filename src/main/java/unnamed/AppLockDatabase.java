/*
 * Keeps the set of locked app packages in an SQLite table named lockapp, with an autoincrement id,
 * a unique package name and a free-text note per row. The one helper built by getInstance backs
 * the static database handle, and every static operation first calls ensureDatabaseOpen, so
 * getInstance has to run before any of them. Lookups turn a package name into a lock flag, a
 * numeric note or an AppLockItem built from installed-package data; building an item deletes rows
 * whose package is no longer installed. The lookup methods swallow query errors and report false,
 * 0, null or the list gathered so far.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.Drawable;

import com.braverex.safebox.applock.AppLockService;

import java.util.ArrayList;

public final class AppLockDatabase extends SQLiteOpenHelper {
	/**
	 * Order matters because reads fetch values by index: 0 is _id, 1 is package_name and 2 is
	 * note, as created in onCreate.
	 */
	public final static String[] COLUMNS = { "_id",
			"package_name", 
			"note" };
	/**
	 * Shared handle used by every static method; ensureDatabaseOpen reopens it from instance when
	 * it is null or closed.
	 */
	public static SQLiteDatabase database;
	public static AppLockDatabase instance;

	public AppLockDatabase(Context context) {
		// Opens lockapp.db at schema version 1; a higher version here would run onUpgrade, which
		// drops every row.
		super(context, "lockapp.db", null, 1);
	}

	/**
	 * A package counts as locked when any row has its name; the note is not read. A failed query
	 * leaves the result false.
	 */
	public final static boolean isAppLocked(final String packageName) {
		AppLockDatabase.ensureDatabaseOpen();
		Cursor cursor = null;
		boolean isLocked = false;
		try {
			cursor = database.query("lockapp", COLUMNS, "package_name = ?",
					new String[] { packageName }, null, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				isLocked = true;
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return isLocked;
	}

	/**
	 * Deletes by row id, not by package name, and returns the number of rows removed, 0 when none
	 * match. It catches nothing, so a failure reaches the caller.
	 */
	public final static int deleteById(final long packageId) {
		AppLockDatabase.ensureDatabaseOpen();
		final int deleted = database.delete("lockapp", "_id=?",
				new String[] { String.valueOf(packageId) });
		return deleted;
	}

	/**
	 * Synchronized so concurrent first calls build only one helper; later calls return it and
	 * ignore their context.
	 */
	public static synchronized AppLockDatabase getInstance(final Context context) {
		if (instance == null) {
			instance = new AppLockDatabase(context);
		}

		return instance;
	}

	/**
	 * Copies package name and note from columns 1 and 2 of each source row, and the table assigns
	 * a fresh _id. The method closes the source cursor whether or not the copy succeeds; a null
	 * cursor returns 0 without opening the database.
	 */
	public static int insertAll(Cursor data) {
		int numberCount = 0;
		if (data != null) {
			ensureDatabaseOpen();
			int inserted = 0;
			try {
				while (data.moveToNext()) {
					ContentValues packageNamesValue = new ContentValues();
					packageNamesValue.put(COLUMNS[1], data.getString(1));
					packageNamesValue.put(COLUMNS[2], data.getString(2));
					// A duplicate package name throws here because the column is UNIQUE; rows
					// inserted before it stay, since no transaction wraps the loop.
					database.insertOrThrow("lockapp", null, packageNamesValue);
					inserted++;
				}
				// The count is only reported when every row was inserted.
				numberCount = inserted;
			} catch (Exception e) {
				e.printStackTrace();
			}
			data.close();
		}
		return numberCount;
	}

	public static boolean hasAnyEntries() {
		ensureDatabaseOpen();
		Cursor cursor = null;
		boolean hasEntry = false;
		try {
			cursor = database.rawQuery("select * from lockapp", null);
			if (cursor != null && cursor.moveToFirst()) {
				hasEntry = true;
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return hasEntry;
	}

	/**
	 * Reads the note column of the given package as a number.
	 * 
	 * @param packageName
	 * @return the parsed note, or 0 when the package is not stored or the
	 *         note cannot be parsed.
	 */
	public final static int getNoteValue(final String packageName) {
		AppLockDatabase.ensureDatabaseOpen();
		Cursor cursor = null;
		int value = 0;
		try {
			// A null projection returns all columns in table order, so index 2 is still the note.
			cursor = database.query(
					"lockapp", // table name
					null, // all columns
					"package_name = ?", // where condition
					new String[] { packageName }, // condition value
					null, null, null, null);
			boolean first = cursor.moveToFirst();
			if (first) {
				// A note written by updateNote(item, 1) is "1" and parses to 1; a null or
				// non-numeric note throws here and the catch returns 0.
				value = Integer.parseInt(cursor.getString(2));
			} else {
				value = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
			value = 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return value;
	}

	/**
	 * Looks up the stored entry of the given package.
	 * @param context
	 * 
	 * @return the entry with its id, icon, label, package name and note, or
	 *         null when it is not found.
	 */
	public static AppLockItem getEntry(final AppLockService context, final String packageName) {
		
		// The service is used only for its PackageManager, which resolves the package's label and
		// icon.
		final PackageManager manager = context.getPackageManager();
		AppLockDatabase.ensureDatabaseOpen();
		AppLockItem app = null;
		Cursor cursor = null;
		try {
			cursor = database.query("lockapp", COLUMNS, "package_name = ?",
					new String[] { packageName }, null, null, null, null);
			if (cursor.moveToFirst()) {
				// buildEntry returns null, after deleting the row, when the package is not
				// installed.
				app = AppLockDatabase.buildEntry(manager, cursor);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return app;
	}

	/**
	 * Returns package-name strings in query order, skipping null or empty names.
	 */
	public static ArrayList getAllPackageNames() {
		ArrayList packageNames = new ArrayList();
		AppLockDatabase.ensureDatabaseOpen();
		Cursor cursor = null;
		try {
			cursor = database.query("lockapp", COLUMNS, null, null, null, null,
					null, null);

			while (true) {
				if (cursor.moveToNext()) {
					String packageName = cursor.getString(1);
					if (packageName != null && packageName.length() > 0) {
						packageNames.add(packageName);
					}
				} else {
					break;
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return packageNames;
	}

	/**
	 * Reopens only when the handle is missing or closed. Without getInstance, instance is null,
	 * the exception is swallowed and database keeps its old value.
	 */
	public static void ensureDatabaseOpen() {
		try {
			if (database == null || !database.isOpen()) {
				database = instance.getWritableDatabase();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The cursor must sit on a row read with the COLUMNS projection.
	 */
	public static AppLockItem buildEntry(PackageManager manager,
			Cursor cursor) {
		try {
			final long databaseId = cursor.getLong(0);
			final String packageName = cursor.getString(1);
			PackageItemInfo info = null;
			try {
				info = manager.getApplicationInfo(packageName, 0);
			} catch (final PackageManager.NameNotFoundException ignore) {
			}
			
			// Entries of uninstalled packages are removed.
			if (info == null) {
				AppLockDatabase.deleteById(databaseId);
				return null;
			}
			final String note = cursor.getString(2);
			final String label = info.loadLabel(manager).toString();
			// Upper-cases the label's first letter, so "notes" becomes "Notes"; an empty label
			// throws and the outer catch returns null without deleting the row.
			final String name = Character.toUpperCase(label.charAt(0))
					+ label.substring(1);
			Drawable icon = info.loadIcon(manager);
			
			return new AppLockItem (databaseId, icon, name, packageName, note);
		} catch (final Exception e) {
			return null;
		}
	}

	/**
	 * Stores flag as a decimal string in the note of the matching package; when no row matches,
	 * nothing is inserted. Errors are printed, not rethrown.
	 */
	public static void updateNote(final AppLockItem appItem, final int flag) {
		ensureDatabaseOpen();
		try {
			ContentValues updateValues = new ContentValues();
			updateValues.put(COLUMNS[1], appItem.packageName);
			updateValues.put(COLUMNS[2], Integer.toString(flag));

			database.update(
					"lockapp",
					updateValues,
					"package_name=?",
					new String[] { String.valueOf(appItem.packageName) });

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * instance is static, so finalizing any helper closes the one shared helper.
	 */
	@Override
	public final void finalize() throws Throwable {
		if (instance != null) {
			instance.close();
		}
		super.finalize();
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		try {
			db.execSQL("create table if not exists lockapp (_id integer primary key autoincrement,"
					+ COLUMNS[1] + " text UNIQUE," + COLUMNS[2] + " text );");
		} catch (Exception e) {

		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		try {
			// Any upgrade discards all stored rows: the table is dropped and rebuilt empty.
			db.execSQL("drop table lockapp");
			this.onCreate(db);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
