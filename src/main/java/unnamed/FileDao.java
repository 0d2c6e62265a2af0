/*
 * Keeps file records in a SQLite table named "file", through one shared helper and one shared
 * database handle held in static fields. getInstance must run before any other static method,
 * because openDatabase opens the handle from that instance. insertFromCursor copies rows from
 * another cursor and stamps each with user_id 1. queryByName reads back the first row with a given
 * columns[2] value and user_id 1 into a StringFields. All of these call openDatabase first, which
 * reuses the handle while it stays open.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FileDao extends SQLiteOpenHelper {
    public static SQLiteDatabase database;
    public static FileDao instance;
    /**
     * Order matters: onCreate builds the table in this order, and insertFromCursor and queryByName
     * read cursor columns by position 1 to 6.
     */
    public static final String[] columns =new String[] { "_id", "oldname", "bkavname", "oldparent", "path", "date", "size", "user_id" };
    public FileDao(final Context context) {
        // The database file is "file.db" at version 1; raising the version runs onUpgrade, which
        // drops every stored row.
        super(context, "file.db", null, 1);
    }

    public static void deleteByName(final String s) {
        openDatabase();
        // Only columns[2] is bound to s, so matching rows are removed for every user_id.
        FileDao.database.delete("file",  StringBuilderUtils.buildString(new StringBuilder(), FileDao.columns[2], "=?"), new String[] { s });
    }

    public static synchronized FileDao getInstance(final Context context) {

        // Created once and reused, so the Context passed on the first call is the one the helper
        // keeps; synchronized so two threads cannot each build one.
        if (FileDao.instance == null){
            FileDao.instance = new FileDao(context);
        }
        return FileDao.instance;
    }

    public static void insertFromCursor(final Cursor cursor) {
        // A null cursor is ignored and nothing is opened.
        if (cursor != null) {
            openDatabase();
            try {
                while (cursor.moveToNext()) {
                    // _id is not copied, so the table's autoincrement gives each inserted row a
                    // new id.
                    final ContentValues values = new ContentValues();
                    values.put(FileDao.columns[1], cursor.getString(1));
                    values.put(FileDao.columns[2], cursor.getString(2));
                    values.put(FileDao.columns[3], cursor.getString(3));
                    values.put(FileDao.columns[4], cursor.getString(4));
                    values.put(FileDao.columns[5], cursor.getString(5));
                    values.put(FileDao.columns[6], cursor.getString(6));
                    // user_id is always 1, the same value queryByName filters on.
                    values.put(FileDao.columns[7], Integer.valueOf(1));
                    FileDao.database.insertOrThrow("file", null, values);
                }
            }
            catch (Exception ex) { ex.printStackTrace(); }
            // An exception stops the loop, but rows already inserted stay and the cursor is still
            // closed here.
            cursor.close();
        }
    }

    public static StringFields queryByName(final String storedName) {
        Cursor variableDeclared = null;
        final StringFields info = new StringFields();
        openDatabase();
        try {
            // Passing null columns returns every column in table order, which is what the
            // positional reads below rely on.
            variableDeclared = FileDao.database.query("file", null, "bkavname = ? AND user_id =? ", new String[] {storedName, String.valueOf(1)}, null, null, null, null);
            if (variableDeclared != null) {
                // The result of moveToNext is not checked, so when no row matches, getString
                // throws and the catch returns null instead of an empty record.
                variableDeclared.moveToNext();
                info.title = variableDeclared.getString(1);
                info.name = variableDeclared.getString(2);
                info.url = variableDeclared.getString(3);
                info.path = variableDeclared.getString(4);
                info.type = variableDeclared.getString(5);
                info.label = variableDeclared.getString(6);
            }
            return info;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        finally {
            // Runs on both the return and the exception path, so the query cursor is always
            // closed.
            if (variableDeclared != null) variableDeclared.close();
        }
    }

    public static void openDatabase() {
        try {
            if (FileDao.database != null && FileDao.database.isOpen()){ return; }
            // Needs getInstance to have run; otherwise the exception is swallowed and database
            // stays null.
            FileDao.database = FileDao.instance.getWritableDatabase();
        }
        catch (Exception ex) {  }
    }

    @Override
    public final void finalize() throws Throwable {
        // Closes the shared helper, which also closes the database it opened.
        if (FileDao.instance != null) { FileDao.instance.close(); }
        super.finalize();
    }

    @Override
    public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table if not exists file (_id integer primary key autoincrement," + FileDao.columns[1] + " text," + FileDao.columns[2] + " text," + FileDao.columns[3] + " text," + FileDao.columns[4] + " text," + FileDao.columns[5] + " text," + FileDao.columns[6] + " text," + FileDao.columns[7] + " integer" + ");");
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int n, final int n2) {
        try {
            // Any failure here is ignored, leaving the table as it was.
            sqLiteDatabase.execSQL("drop table file");
            this.onCreate(sqLiteDatabase);
        }
        catch (Exception ignored) {  }
    }
}
