package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The safe box's picture table: one row per hidden picture, holding the thumbnail name, the name
 * of the encrypted file, the album it came from, the thumbnail path, the date and the owner's
 * phone number. One shared helper and one static database handle serve every caller.
 */
public final class ImageDao extends SQLiteOpenHelper {
    public static final String[] COLUMNS = { "_id", "name", "origName", "album", "path", "date" };
    /** The same names as COLUMNS. */
    public static final String[] columns = COLUMNS;
    public static ImageDao instance;
    public static SQLiteDatabase database;

    public ImageDao(Context context) {
        super(context, "database_image_private", null, 1);
    }

    /** The first context passed is kept for the life of the process. */
    public static ImageDao getInstance(Context context) {
        if (instance == null) {
            instance = new ImageDao(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE image(_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, origName TEXT, album TEXT, "
                + "path TEXT, date INTEGER, phoneNo TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS image");
        onCreate(db);
    }

    /** getInstance must have run first. A closed handle is reopened rather than reused. */
    public static void open() {
        if (database == null || !database.isOpen()) {
            database = instance.getWritableDatabase();
        }
    }

    public static void ensureOpen() {
        open();
    }

    /** The row whose encrypted file has this name, or null. */
    public static ImageRecord findByName(String origName) {
        return find(origName);
    }

    /** The row whose encrypted file has this name, or null. */
    public static ImageRecord find(String origName) {
        open();
        Cursor cursor = database.query("image", new String[] { "name", "origName", "album", "path", "date", "phoneNo" },
                "origName = ?", new String[] { origName }, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new ImageRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getLong(4), cursor.getString(5));
        } finally {
            cursor.close();
        }
    }

    /** Rewrites the row of the encrypted file origName with record's values. */
    public static void update(String origName, ImageRecord record) {
        open();
        ContentValues values = new ContentValues();
        values.put(COLUMNS[1], record.fileName);
        values.put(COLUMNS[2], record.originalName);
        values.put(COLUMNS[3], record.album);
        values.put(COLUMNS[4], record.path);
        values.put(COLUMNS[5], record.date);
        values.put("phoneNo", record.phoneNo);
        database.update("image", values, "origName = ?", new String[] { origName });
    }

    public static void delete(ImageRecord record) {
        open();
        database.delete("image", "origName = ?", new String[] { record.originalName });
    }

    public static void deleteRecord(ImageRecord record) {
        delete(record);
    }
}
