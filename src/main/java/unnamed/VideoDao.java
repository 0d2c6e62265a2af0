/*
 * Stores video records in a SQLite table "video" in video.db, version 1, with the columns listed
 * in columnNames. getInstance creates a single VideoDao, and the static helpers share one static
 * SQLiteDatabase. ensureDatabase reopens that database from the instance when it is null or
 * closed, so getInstance must run before any helper. Inserting one entry, copying rows from a
 * cursor, deleting by stored name and finding by stored name (the bkavname column) all use that
 * handle. An upgrade drops and recreates the table, losing its rows.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class VideoDao extends SQLiteOpenHelper {
    /**
     * Order matters: the helpers and readRecord address columns by their position in this array,
     * with index 0 as the autoincrement key.
     */
    public static final String[] columnNames = {"_id", "oldname", "bkavname", "oldparent", "thumbpath", "takentime", "size", "duration", "user_id"};
    public static final String[] COLUMNS = columnNames;
    public static VideoDao instance;
    public static SQLiteDatabase database;

    public static synchronized VideoDao getInstance(Context context) {
        VideoDao videoDao;
        synchronized (VideoDao.class) {
            if (instance == null) {
                instance = new VideoDao(context);
            }
            videoDao = instance;
        }
        return videoDao;
    }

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
            // Builds columns 1 to 8 from the array: takentime is long, user_id is integer and the
            // rest are text. Errors are swallowed.
            db.execSQL("create table if not exists video (_id integer primary key autoincrement," + columnNames[1] + " text" + "," + columnNames[2] + " text," + columnNames[3] + " text," + columnNames[4] + " text," + columnNames[5] + " long," + columnNames[6]
                    + " text," + columnNames[7] + " text," + columnNames[8] + " integer" + ");");
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int i, int i2) {
        try {
            // Any version change drops the table with all its rows, then recreates it empty.
            db.execSQL("drop table video");
            onCreate(db);
        } catch (Exception e) {
        }
    }

    public VideoDao(Context context) {
        super(context, "video.db", null, 1);
    }

    public static boolean insertRecord(VideoEntry entry) {
        try {
            ensureDatabase();
            ContentValues cv = new ContentValues();
            // user_id is not set here, so the new row's user_id stays null. Any failure, including
            // a failed open, returns false.
            cv.put(columnNames[1], entry.oldName);
            cv.put(columnNames[2], entry.storedName);
            cv.put(columnNames[3], entry.oldParent);
            cv.put(columnNames[4], entry.thumbPath);
            cv.put(columnNames[5], entry.takenTime);
            cv.put(columnNames[6], entry.size);
            cv.put(columnNames[7], entry.duration);
            database.insertOrThrow("video", null, cv);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static void insertAllFromCursor(Cursor cursor) {
        if (cursor != null) {
            ensureDatabase();
            try {
                while (cursor.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    // The source cursor's columns 1 to 7 must follow this table's order, since
                    // they are read by position. Each copied row gets user_id 1.
                    cv.put(columnNames[1], cursor.getString(1));
                    cv.put(columnNames[2], cursor.getString(2));
                    cv.put(columnNames[3], cursor.getString(3));
                    cv.put(columnNames[4], cursor.getString(4));
                    cv.put(columnNames[5], Long.valueOf(cursor.getLong(5)));
                    cv.put(columnNames[6], cursor.getString(6));
                    cv.put(columnNames[7], cursor.getString(7));
                    cv.put(columnNames[8], Integer.valueOf(1));
                    database.insertOrThrow("video", null, cv);
                }
            } catch (Exception ex) {
                // An exception stops copying at that row; rows already inserted stay, and the
                // cursor is closed below either way.
                ex.printStackTrace();
            }
            cursor.close();
        }
    }

    public static void deleteByName(VideoEntry entry) {
        ensureDatabase();
        // Deletes every row whose bkavname equals storedName, so all duplicates go at once.
        database.delete("video", columnNames[2] + "=?", new String[]{entry.storedName});
    }

    public static void ensureDatabase() {
        try {
            if (database == null || !database.isOpen()) {
                // Opens through the shared instance. Failures are swallowed, leaving database
                // unchanged.
                database = instance.getWritableDatabase();
            }
        } catch (Exception e) {
        }
    }

    public static void ensureOpen() {
        ensureDatabase();
    }

    public static boolean insert(VideoEntry entry) {
        return insertRecord(entry);
    }

    public static void delete(VideoEntry entry) {
        deleteByName(entry);
    }

    public static VideoEntry getByName(String videoName) {
        return findByName(videoName);
    }

    public static VideoEntry findByName(String videoName) {
        VideoEntry entry = null;
        Cursor cursor = null;
        try {
            ensureDatabase();
            cursor = database.query("video", columnNames, "bkavname = ?", new String[]{videoName}, null, null, null, null);
            // Only the first matching row is read. With no match, reading the cursor throws, and
            // the catch turns that into a null return. The cursor is closed on every path.
            cursor.moveToNext();
            entry = readRecord(cursor);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ex) {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return entry;
    }

    public static VideoEntry readRecord(Cursor cursor) {
        // Reads columns 1 to 7 by position; _id and user_id are not read.
        return new VideoEntry(cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4),
                cursor.getLong(5), cursor.getString(6), cursor.getString(7));
    }
}
