package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Local event database: queued events with their transport contexts, default event parameters
 * and app records. Rows older than config.cleanUpAge are removed by the clean-up task.
 */
public final class EventStore {
    /** Turns a cursor into a value; see tryWithCursor. */
    public interface CursorFunction {
        Object apply(Cursor cursor);
    }

    /** Limits of the store. */
    public static final class Config {
        /** Age after which events are removed: seven days. */
        public long cleanUpAge = 7L * 24 * 60 * 60 * 1000;
        public long maxStorageSize = 10L * 1024 * 1024;
        public int loadBatchSize = 200;
    }

    public final Context context;
    /** The measurement session, or null for a transport-only store. */
    public final Object owner;
    /** The clock the clean-up reads (a ClockSource). */
    public final Object clock;
    public final Config config = new Config();
    private final EventsTable helper;
    private final DiagnosticsLogger logger = new DiagnosticsLogger();
    private final ParamNamer namer = new ParamNamer();

    public EventStore(Context context, Object owner, Object clock) {
        this.context = context;
        this.owner = owner;
        this.clock = clock != null ? clock : new ClockSource(0);
        this.helper = new EventsTable(context, EventsTable.SCHEMA_VERSION);
    }

    public final SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public final SQLiteDatabase writableDatabase() {
        return getDatabase();
    }

    public final void beginTransaction() {
        verifyInitialized();
    }

    public final void verifyInitialized() {
        if (helper == null) {
            throw new IllegalStateException("Event store not initialized");
        }
    }

    public final DiagnosticsLogger logger() {
        return logger;
    }

    public final ParamNamer namer() {
        return namer;
    }

    public final ParamWriter newWriter() {
        return new ParamWriter();
    }

    /** The stored record of the app, or null when there is none. */
    public final AppRecord getAppRecord(String appId) {
        Cursor cursor = null;
        try {
            cursor = getDatabase().query("apps",
                    new String[] {"gmp_app_id", "app_version", "first_open_time", "app_store",
                            "install_time", "last_seen"},
                    "app_id = ?", new String[] {appId}, null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            AppRecord record = new AppRecord(
                    owner instanceof SessionHolder ? (SessionHolder) owner : null, appId);
            record.gmpAppId = cursor.getString(0);
            record.appVersion = cursor.getString(1);
            record.firstOpenTime = cursor.getLong(2);
            record.appStore = cursor.getString(3);
            record.installTime = cursor.getLong(4);
            record.lastSeen = cursor.getLong(5);
            return record;
        } catch (RuntimeException e) {
            logger.errorLog.log(e, "Error querying app. appId");
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Stores or replaces the record of an app. */
    public final void putAppRecord(AppRecord record) {
        ContentValues values = new ContentValues();
        values.put("app_id", record.appId);
        values.put("gmp_app_id", record.gmpAppId);
        values.put("app_version", record.appVersion);
        values.put("first_open_time", record.firstOpenTime);
        values.put("app_store", record.appStore);
        values.put("install_time", record.installTime);
        values.put("last_seen", record.lastSeen);
        getDatabase().insertWithOnConflict("apps", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Applies the function to the cursor and always closes the cursor. */
    public static Object tryWithCursor(Cursor cursor, CursorFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public final void close() {
        helper.close();
    }
}
