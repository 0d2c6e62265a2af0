package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The private call log as the backup task reaches it; the store itself is CallLogStore, whose
 * open database this class shares.
 */
public final class CallLogHelper {
    public static SQLiteDatabase database;

    private CallLogHelper() {
    }

    public static CallLogStore getInstance(Context context) {
        CallLogStore store = CallLogStore.getInstance(context);
        open();
        return store;
    }

    public static void open() {
        CallLogStore.openDatabase();
        database = CallLogStore.database;
    }

    public static int count() {
        open();
        return CallLogStore.count();
    }

    /** Adds the calls of a backup cursor; returns how many calls are stored afterwards. */
    public static int importCursor(Cursor cursor) {
        open();
        return CallLogStore.restoreCallLogs(cursor);
    }
}
