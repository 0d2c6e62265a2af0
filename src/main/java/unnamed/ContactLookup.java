package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import com.braverex.core.BkavApplication;

/**
 * The private contacts of the safe box: database safebox_contact.db, table contact. Names are
 * stored encrypted with the private-content key. Also finds a number among the phone's own
 * contacts (findContact(String)).
 */
public final class ContactLookup extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "safebox_contact.db";
    public static final String TABLE = "contact";
    /** Positions matter: 1 the name, 2 the number, 3 and 4 the times, 5 the user. */
    public static final String[] columns = {"_id", "display_name", "phone_number", "created_time", "modified_time", "user_id"};

    public static ContactLookup instance;
    public static SQLiteDatabase database;
    public final Context context;

    public ContactLookup(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    public static synchronized ContactLookup getInstance(Context context) {
        if (instance == null) {
            instance = new ContactLookup(context.getApplicationContext());
        }
        return instance;
    }

    public static ContactLookup getInstance() {
        return getInstance(BkavApplication.appContext);
    }

    /** The store when it has been opened in this process, else null. */
    public static ContactLookup getCache(Context context) {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists " + TABLE + " (" + columns[0] + " integer primary key autoincrement, "
                + columns[1] + " text, " + columns[2] + " text unique, " + columns[3] + " long, "
                + columns[4] + " long, " + columns[5] + " integer);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists " + TABLE);
        onCreate(db);
    }

    public static synchronized void openDatabase() {
        if ((database == null || !database.isOpen()) && instance != null) {
            database = instance.getWritableDatabase();
        }
    }

    public static void open() {
        openDatabase();
    }

    public static int count() {
        openDatabase();
        Cursor cursor = database.rawQuery("select count(*) from " + TABLE + " where " + columns[5] + " = 1", null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public static int getContactCount() {
        return count();
    }

    // ---------------------------------------------------------------- lookups

    /** The private contact with this number, or null. */
    public static ThreadInfo findContact(Context context, String number) {
        getInstance(context);
        openDatabase();
        Cursor cursor = database.query(TABLE, columns, columns[5] + " = 1", null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                String stored = cursor.getString(2);
                if (stored != null && (stored.equals(number) || PhoneNumberUtils.compare(stored, number))) {
                    ThreadInfo info = new ThreadInfo(decryptName(context, cursor.getString(1)), stored);
                    info.id = cursor.getLong(0);
                    info.contactId = cursor.getInt(5);
                    info.threadId = (int) info.id;
                    info.createdTime = cursor.getLong(3);
                    info.modifiedTime = cursor.getLong(4);
                    return info;
                }
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    public static ThreadInfo getContactByNumber(Context context, String number) {
        return findContact(context, number);
    }

    public static ThreadInfo findByNumber(Context context, String number) {
        return findContact(context, number);
    }

    public static ThreadInfo lookup(Context context, String number) {
        return findContact(context, number);
    }

    /**
     * The phone's own contact with this number (its contact id in contactId).
     *
     * @throws ContactNotFoundException when no contact of the phone has the number
     */
    public final ThreadInfo findContact(String number) {
        Cursor cursor = null;
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            cursor = context.getContentResolver().query(uri,
                    new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                ThreadInfo info = new ThreadInfo(cursor.getString(1), number);
                info.id = cursor.getLong(0);
                info.contactId = (int) info.id;
                return info;
            }
        } catch (SecurityException e) {
            AppUtils.writeDebugLog("findContact: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        throw new ContactNotFoundException(number);
    }

    // ---------------------------------------------------------------- inserts

    /** Adds a private contact; returns its row id, or -1 when the number is already stored. */
    public static long insertContact(Context context, String name, String number) {
        getInstance(context);
        openDatabase();
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(columns[1], encryptName(context, name));
        values.put(columns[2], number);
        values.put(columns[3], now);
        values.put(columns[4], now);
        values.put(columns[5], 1);
        return database.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public static long insertContact(Context context, ThreadInfo info) {
        return insertContact(context, info.name, info.number);
    }

    public static long insert(Context context, ThreadInfo info) {
        return insertContact(context, info.name, info.number);
    }

    public static long insert(Context context, ContactEntry entry) {
        return insertContact(context, entry.name, entry.number);
    }

    public static long addContact(Context context, SenderInfo sender) {
        return insertContact(context, sender.name, sender.number);
    }

    /**
     * Adds the contacts of a backup (rows in columns order, names already encrypted); numbers
     * already stored are skipped. Returns how many contacts are stored afterwards. The cursor
     * is closed.
     */
    public static int restoreContacts(Cursor cursor) {
        openDatabase();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    ContentValues values = new ContentValues();
                    values.put(columns[1], cursor.getString(1));
                    values.put(columns[2], cursor.getString(2));
                    values.put(columns[3], cursor.getLong(3));
                    values.put(columns[4], cursor.getLong(4));
                    values.put(columns[5], cursor.getInt(5));
                    database.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
                }
            } finally {
                cursor.close();
            }
        }
        return count();
    }

    public static int importCursor(Cursor cursor) {
        return restoreContacts(cursor);
    }

    /**
     * Sets the day the private contacts stop being unlimited: the days the licence still runs
     * (0 when it has ended, which keeps the 100-contact limit).
     */
    public final void updateExpiedDay() {
        long end = AppPreferences.getInstance(context).getDateEnd(0L);
        long days = Math.max(0L, (end - System.currentTimeMillis()) / 86400000L);
        PreferenceStore.getInstance(context).putInt3((int) days, "DayExpired");
    }

    // ---------------------------------------------------------------- names

    public static String encryptName(Context context, String name) {
        try {
            return AnimationBase.encryptAes(name, AppUtils.getKey(context));
        } catch (Exception e) {
            return name;
        }
    }

    public static String decryptName(Context context, String stored) {
        String name = AnimationBase.decryptAes(stored, AppUtils.getKey(context));
        return name == null || name.length() == 0 ? stored : name;
    }
}
