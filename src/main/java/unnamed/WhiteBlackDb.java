package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The white/black list shipped under assets/WBdat: package signatures in tbl_whiteblack_2014 and
 * storage folders in tbl_whiteblack_folder. A flag of 1 marks a trusted entry and 0 a malicious
 * one. ScanUtil.openWhiteBlackDb copies and opens the file; the handle is shared through
 * database.
 */
public final class WhiteBlackDb {
    public static WhiteBlackDb instance;
    public static Context appContext;
    public static SQLiteDatabase database;
    /** Columns of tbl_whiteblack_2014. */
    public static final String[] columns = new String[]{"_id", "package_name", "sign", "flag"};
    /** Columns of tbl_whiteblack_folder. */
    public static final String[] entries = new String[]{"_id", "path", "flag"};

    public WhiteBlackDb(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Looks up a folder given relative to its storage root, for example "Download". Returns 1 for
     * a trusted folder, 0 for a malicious one and -1 when the folder is not listed or the database
     * cannot be read.
     */
    public final synchronized int checkPathStatus(String folder) {
        int status = -1;
        Cursor cursor = null;
        try {
            database = ScanUtil.openWhiteBlackDb(appContext, database);
            if (database != null) {
                cursor = database.query("tbl_whiteblack_folder", entries, "path = ?", new String[]{folder}, null,
                        null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    status = cursor.getInt(cursor.getColumnIndex("flag"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return status;
    }
}
