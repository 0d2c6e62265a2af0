/*
 * Stores blocked-item diary entries in one SQLite table and reads them back as EncodedRecord
 * objects. install creates the helper and keeps it in SpamDiaryDatabaseHolder, and ensureDatabase
 * then opens a writable handle into the static database field. Every static query and delete uses
 * that field, so both calls must come first. A row is unique on type, address, date and body, and
 * an insert that clashes replaces the old row.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class SpamDiaryDatabaseHelper extends SQLiteOpenHelper {
  /**
   * Shared by all static methods, and null until ensureDatabase succeeds.
   */
  public static SQLiteDatabase database;
  /**
   * The order matches the table's column order, which fromCursor relies on when it reads by index.
   */
  public static final String[] columns = {"_id", "itemTypeBlocked", "thread_id", "address", "date", "body", "blocktype"};
  public static final String createTableSql = StringConcat.appendAndBuild(new StringBuilder("create table if not exists SpamDiaryTable (_id integer primary key autoincrement,").append(columns[1]).append(" integer,").append(columns[2]).append(" integer,").append(columns[3]).append(" text,").append(columns[4]).append(" integer,").append(columns[5]).append(" text,").append(columns[6]).append(" integer,UNIQUE (").append(columns[1]).append(", ").append(columns[3]).append(", ").append(columns[4]).append(", "), columns[5], ") ON CONFLICT REPLACE);");

  public SpamDiaryDatabaseHelper(Context context) {
    super(context, "SpamDiaryDatabase.db", null, 1);
  }

  /**
   * Reads the current row by position. The thread_id column fills threadId, and insert writes that
   * column from size.
   */
  public static EncodedRecord fromCursor(Cursor cursor) {
    int i = cursor.getInt(1);
    String name = cursor.getString(3);
    long timestamp = cursor.getLong(4);
    RawRecord rawRecord = new RawRecord(i, timestamp, name);
    rawRecord.encodedBody = cursor.getString(5);
    rawRecord.status = cursor.getInt(6);
    rawRecord.threadId = cursor.getLong(2);
    rawRecord.id = cursor.getLong(0);
    return new EncodedRecord(rawRecord);
  }

  /**
   * Deletes by _id when the entry has one. An id of -1 falls back to matching type, address, date
   * and body.
   */
  public static void deleteEntry(EncodedRecord entry) {
    long j = entry.id;
    if (j != -1) {
      database.delete("SpamDiaryTable", StringConcat.appendAndBuild(new StringBuilder(), columns[0], "=?"), new String[]{String.valueOf(j)});
      return;
    }
    database.delete("SpamDiaryTable", StringConcat.appendAndBuild(new StringBuilder().append(columns[1]).append(" = ?").append(" and ").append(columns[3]).append(" = ?").append(" and ").append(columns[4]).append(" = ? and "), columns[5], " = ?"), new String[]{String.valueOf(entry.type), entry.name, String.valueOf(entry.timestamp), entry.encodedData});
  }

  /**
   * Returns rows in _id order, or null rather than an empty list when the table is empty or the
   * query fails.
   */
  public static ArrayList getAll() {
    Cursor cursor = null;
    try {
      cursor = database.query("SpamDiaryTable", null, null, null, null, null, "_id ASC", null);
      if (cursor == null || cursor.getCount() <= 0) {
        return null;
      }
      ArrayList<EncodedRecord> list = new ArrayList<>();
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
        list.add(fromCursor(cursor));
        cursor.moveToNext();
      }
      return list;
    } catch (Exception e) {
      return null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Returns 0 when the query fails or gives no row.
   */
  public static int count() {
    int result = 0;
    Cursor cursor = null;
    try {
      cursor = database.rawQuery("SELECT COUNT(1) FROM SpamDiaryTable", null);
      if (cursor != null && cursor.moveToFirst()) {
        result = cursor.getInt(0);
      }
      if (cursor != null) {
        cursor.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
      if (cursor != null) {
        cursor.close();
      }
    } catch (Throwable th) {
      if (cursor != null) {
        cursor.close();
      }
      throw th;
    }
    return result;
  }

  @Override public final void finalize() throws Throwable {
    SQLiteOpenHelper instance = SpamDiaryDatabaseHolder.instance;
    if (instance != null) {
      instance.close();
    }
    super.finalize();
  }

  /**
   * Returns the first row matching type, address and body, with date ignored, or null when nothing
   * matches or the query fails. insert uses it to find repeats.
   */
  public static EncodedRecord find(int type, String name, String encodedData) {
    Cursor cursor = null;
    try {
      cursor = database.query(true, "SpamDiaryTable", null, columns[1] + " = ? and " + columns[3] + " = ? and " + columns[5] + " = ?", new String[]{String.valueOf(type), name, encodedData}, null, null, null, null);
      if (cursor == null || cursor.getCount() <= 0) {
        return null;
      }
      cursor.moveToFirst();
      EncodedRecord entry = fromCursor(cursor);
      return entry;
    } catch (Exception e) {
      return null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Skips offset rows and takes up to size, then fills the list from last to first, so the page
   * comes back in reverse cursor order. For example, offset 20 and size 10 read rows 21 to 30 and
   * return 30 first. Returns null when nothing is found or the query fails.
   */
  public static ArrayList getPage(int offset, int size) {
    Cursor cursor = null;
    try {
      int i = offset;
      int i2 = size;
      cursor = database.query("SpamDiaryTable", null, null, null, null, null, null, i + ", " + i2);
      if (cursor == null || cursor.getCount() <= 0) {
        return null;
      }
      ArrayList<EncodedRecord> list = new ArrayList<>();
      cursor.moveToLast();
      while (!cursor.isBeforeFirst()) {
        list.add(fromCursor(cursor));
        cursor.moveToPrevious();
      }
      return list;
    } catch (Exception e) {
      return null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  public static SpamDiaryDatabaseHelper install(Context context) {
    return SpamDiaryDatabaseHolder.instance = new SpamDiaryDatabaseHelper(context);
  }

  /**
   * Returns the new row id, or -1 for a null entry or a repeat.
   */
  public final long insert(EncodedRecord mDiaryEntry) {
    long result = -1;
    synchronized (this) {
      boolean isRepeate = false;
      // An identical entry seen less than 15 seconds earlier is not stored again
      EncodedRecord temp;
      // A match stored at 1000000 and a new entry at 1010000 differ by 10000, which is below
      // 15000, so nothing is written. A new entry older than the match also counts as a repeat,
      // because the difference is negative.
      if (mDiaryEntry != null && (temp = find(mDiaryEntry.type, mDiaryEntry.name, mDiaryEntry.encodedData)) != null && mDiaryEntry.timestamp - temp.timestamp < 15 * 1000) {
        isRepeate = true;
      }
      if (mDiaryEntry != null && !isRepeate) {
        ContentValues values = new ContentValues();
        values.put(columns[1], mDiaryEntry.type); // {_id, itemTypeBlocked, thread_id, address, date, body, blocktype}
        values.put(columns[2], mDiaryEntry.size);
        values.put(columns[3], mDiaryEntry.name);
        values.put(columns[4], mDiaryEntry.timestamp);
        values.put(columns[5], mDiaryEntry.encodedData);
        values.put(columns[6], mDiaryEntry.status);
        result = database.insertOrThrow("SpamDiaryTable", null, values);
      }
    }
    return result;
  }

  /**
   * Opens the handle only when it is missing or closed. install must have run first, because this
   * reads the holder's instance.
   */
  public final void ensureDatabase() {
    synchronized (this) {
      try {
        if (database == null || !database.isOpen()) {
          database = SpamDiaryDatabaseHolder.instance.getWritableDatabase();
        }
      } catch (Exception e) {
        // The database stays unopened on failure
      }
    }
  }

  @Override public final void onCreate(SQLiteDatabase db) {
    db.execSQL(createTableSql);
  }

  @Override public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Recreating the table discards every stored row.
    db.execSQL("drop table SpamDiaryTable");
    db.execSQL(createTableSql);
  }
}
