package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The message restore's working store (table sms), and its duplicate check: when the backup
 * options say to merge with the data on the phone (check mode 1), a message already on the phone
 * with the same date and address is not restored again.
 */
public final class SmsDatabaseHelper extends SQLiteOpenHelper {
    public static SmsDatabaseHelper instance;
    public final Context context;

    public SmsDatabaseHelper(Context context) {
        super(context, "sms_restore.db", null, 1);
        this.context = context;
    }

    public static synchronized SmsDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SmsDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS sms (_id integer primary key autoincrement, address text, date integer)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS sms");
        onCreate(db);
    }

    /** 1 when restored messages are merged with the phone's (duplicates skipped), else 0. */
    public final int getCheckMode(Context context) {
        return BackupOptions.getInstance(context).getBoolean("backup_mergedata", true) ? 1 : 0;
    }

    public final boolean containsMessage(long date, String address) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://sms"), new String[]{"_id"},
                    "date = ? and address = ?", new String[]{String.valueOf(date), address}, null);
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
