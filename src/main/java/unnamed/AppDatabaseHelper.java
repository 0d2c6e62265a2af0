/*
 * Keeps several SQLite databases behind one SQLiteOpenHelper subclass, with the mode field
 * choosing the file name, the schema and the upgrade steps. Modes 0, 1 and 2 each have a lazily
 * created shared helper and a cached open database in static fields (ip, ads and notifications).
 * Callers must get a helper through getIpHelper, getAdsHelper or getNotificationHelper before the
 * matching save, query or count calls, because those calls open the database through the static
 * helper. The path-and-name constructor gives mode 3, whose schema is the one the default branches
 * of onCreate and onUpgrade build and migrate.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class AppDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Overwritten by every getAdsHelper call, so it holds the context from the latest call, not
     * the one the ads helper was built with.
     */
    public static Context appContext;
    /**
     * These statics are shared by all instances; the cached SQLiteDatabase fields are reopened
     * through their helper when they are null or closed.
     */
    public static AppDatabaseHelper adsHelper;
    public static SQLiteDatabase adsDb;

    public static AppDatabaseHelper notificationHelper;
    public static SQLiteDatabase notificationDb;

    public static AppDatabaseHelper ipHelper;
    public static SQLiteDatabase ipDb;

    /**
     * Selects the branch in onCreate, onUpgrade and finalize; any value other than 0, 1 or 2, such
     * as the 3 set by the path constructor, takes the default branches.
     */
    public int mode;

    public AppDatabaseHelper(Context context) {
        this(context, 1);
    }

    /**
     * 0-ip
     * 1-blocker
     * 2-notification block
     */
    public AppDatabaseHelper(Context context, int mode) {
        // Mode 1 passes the application context, so the long-lived shared ads helper holds that
        // rather than the caller's context; every mode uses schema version 1 here, unlike the
        // version 5 of the path constructor.
        super(mode == 1 ? context.getApplicationContext() : context, databaseName(mode), null, 1);
        this.mode = mode;
    }

    public AppDatabaseHelper(Context context, String pathAndName) {
        // The string is handed to SQLiteOpenHelper as the database name, and version 5 makes
        // onUpgrade run its default-branch steps for any older file.
        super(context, pathAndName, null, 5);
        this.mode = 3;
    }

    /**
     * Any mode other than 1 or 2, including negative values, maps to the same file as mode 0.
     */
    private static String databaseName(int mode) {
        if (mode == 2) {
            return "NotificationBlock";
        } else if (mode == 1) {
            return "AdsDetector4.db";
        } else {
            return "network_moniter.db";
        }
    }

    /**
     * Synchronized so two first callers cannot each build a helper; later context arguments are
     * ignored once ipHelper exists.
     */
    public synchronized static AppDatabaseHelper getIpHelper(Context context) {
        if (ipHelper == null) {
            ipHelper = new AppDatabaseHelper(context, 0);
        }
        return ipHelper;
    }

    /**
     * Needs getIpHelper to have run first; otherwise both try blocks fail and the method returns
     * without saving anything, since every exception here is swallowed.
     */
    public static void saveIp(IpRecord uidDatas) {
        try {
            if (ipDb == null || !ipDb.isOpen()) {
                ipDb = ipHelper.getWritableDatabase();
            }
        } catch (Exception e) {}
        try {
            // A remoteIp of 0 is skipped. Rows are unique on uid plus remoteIP only, so after uid
            // 10050 is saved with a given address and port 443, a later record with the same uid
            // and address but port 80 counts 1 and is not inserted.
            if (uidDatas.remoteIp != 0) {
                Cursor c = ipDb.rawQuery("select count(*) from iptable where uid='" + uidDatas.uid + "' and remoteIP='" + uidDatas.remoteIp + "'", null);
                c.moveToFirst();
                int count = c.getInt(0);
                c.close();
                if (count < 1) {
                    ContentValues cv = new ContentValues();
                    cv.put("remoteIP", uidDatas.remoteIp);
                    cv.put("remotePort", uidDatas.remotePort);
                    cv.put("uid", uidDatas.uid);
                    ipDb.insertOrThrow("iptable", null, cv);
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Ads
     */
    public static AppDatabaseHelper getAdsHelper(Context context) {
        // The helper is created only once; later calls only refresh appContext.
        appContext = context;
        if (adsHelper == null) {
            adsHelper = new AppDatabaseHelper(context, 1);
        }
        return adsHelper;
    }

    /**
     * Insert ads
     */
    public final void insertAds(String type, String name, String packageName, String className) {
        openAdsDb();
        Cursor cursor = null;
        try {
            ContentValues cv = new ContentValues();
            cv.put("type", type);
            cv.put("name", name);
            cv.put("package_name", packageName);
            cv.put("class_name", className);
            // The dbadb row is inserted before the pattern check, so it stays even if the later
            // query or insert fails.
            adsDb.insertOrThrow("dbadb", null, cv);
            // Only the decoded value is checked for the literal ".*"; the raw packageName is what
            // gets stored and looked up. A decoded value such as "com.example.*" adds a pattern
            // row, while "com.example.app" does not.
            String packageN = AppUtils.decode(packageName);
            if (!TextUtils.isEmpty(packageN) && packageN.contains(".*")) {
                cursor = adsDb.query("dbadb_package_name", null, "package_name=?", new String[] { packageName }, null, null, null, null);
                // Skipping when a row exists keeps at most one dbadb_package_name row per stored
                // package string, whatever the name.
                if (cursor == null || cursor.getCount() == 0) {
                    cv = new ContentValues();
                    cv.put("name", name);
                    cv.put("package_name", packageName);
                    adsDb.insertOrThrow("dbadb_package_name", null, cv);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final void clearAds() {
        try {
            openAdsDb();
            // Both tables are emptied, but report_ads_block is left untouched.
            adsDb.delete("dbadb", null, null);
            adsDb.delete("dbadb_package_name", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * openAdsDb opens the database through the shared adsHelper. Any
     * failure is swallowed and leaves adsDb as it was, so callers can hit a null adsDb inside
     * their own try blocks.
     */
    public final void openAdsDb() {
        try {
            synchronized (this) {
                if (adsDb == null || !adsDb.isOpen()) {
                    adsDb = adsHelper.getWritableDatabase();
                }
            }
        } catch (Exception e) {}
    }

    public final String getNameByClass(String adsClassName) {
        String name = "";
        openAdsDb();
        Cursor cursor = null;
        try {
            // class_name must hold the AppUtils2.md5Hex form of the class name's bytes for a
            // match; the bytes come from the platform default charset.
            cursor = adsDb.query("dbadb",
                    null,
                    "class_name= ?",
                    new String[] { AppUtils2.md5Hex(adsClassName.getBytes()) },
                    null,
                    null,
                    null,
                    null);
            // Only the first matching row is read; column 2 is name in the dbadb layout (_id,
            // type, name, package_name, class_name). No match, a null argument or any failure
            // returns the empty string.
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return name;
    }

    /**
     * notification
     */
    public static AppDatabaseHelper getNotificationHelper(Context context) {
        if (notificationHelper == null) {
            notificationHelper = new AppDatabaseHelper(context, 2);
        }
        return notificationHelper;
    }

    public static int countNotifications() {
        // Called outside the try, so a failure to open, such as getNotificationHelper never having
        // been called, propagates to the caller instead of returning 0.
        openNotificationDb();
        int count = 0;
        Cursor cursor = null;
        try {
            cursor = notificationDb.rawQuery("select count(*) from Notifications",
                    null);
            cursor.moveToFirst();
            count = cursor.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Unlike openAdsDb, nothing here is caught, so errors from getWritableDatabase reach the
     * caller.
     */
    public static void openNotificationDb() {
        if (notificationDb == null || !notificationDb.isOpen()) {
            notificationDb = notificationHelper.getWritableDatabase();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Cleanup depends on mode. Modes 0 and 2 close the shared static helper, which may be this
        // same instance. Mode 1 closes adsHelper, the helper that openAdsDb actually
        // opens.
        switch (mode) {
            case 0:
                if (ipHelper != null) {
                    ipHelper.close();
                }
                super.finalize();
                break;
            case 1:
                if (adsHelper != null) {
                    adsHelper.close();
                }
                super.finalize();
                break;
            case 2:
                super.finalize();
                if (notificationHelper != null) {
                    notificationHelper.close();
                }
                break;
            default:
                // Mode 3 and any other mode close nothing beyond what super.finalize does.
                super.finalize();
                break;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        switch (mode) {
            case 0:
                try {
                    // Any failure, such as the table already existing, is ignored and leaves the
                    // database without iptable.
                    db.execSQL("CREATE TABLE \"iptable\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,\"remoteIP\" interger,\"remotePort\" interger,\"uid\" interger)");
                } catch (Exception e) {}
                break;

            case 1:
                try {
                    // The three statements share one try, so if one fails the remaining ones are
                    // skipped and the error is only logged.
                    db.execSQL("create table dbadb (_id integer primary key autoincrement,type text,name text,package_name text,class_name text);");
                    db.execSQL("create table dbadb_package_name (_id integer primary key autoincrement,name text,package_name text);");
                    db.execSQL("create table report_ads_block (_id integer primary key autoincrement,package_name text,app_name text,type_block text,name_ads_block text,class_name_block text,time_block integer,icon_app BLOB);");
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                break;
            case 2:
                // Not wrapped, so a failure here propagates and makes the open fail.
                db.execSQL("CREATE TABLE Notifications(Notification_Title TEXT, Notification_Content TEXT, Notification_Package_Name TEXT, Notification_Time INTEGER, Notification_Icon BLOB)");
                break;
            default:
                // The default schema is already the version 5 end state that onUpgrade builds step
                // by step, and IF NOT EXISTS lets onCreate be rerun over existing tables.
                db.execSQL("CREATE table IF NOT EXISTS smsStore(_id integer primary key autoincrement,thread_id numeric,address text,date numeric,body text,blocktype integer);");
                db.execSQL("CREATE table IF NOT EXISTS virus(_id integer primary key,name text,crcPackage text,crcBinary text,hashTop text,hashMiddle1 text,hashMiddle2 text,hashEnd text);");
                db.execSQL("CREATE table IF NOT EXISTS virusdiary(_id integer primary key,name text,path text,virusname text,date long,status int);");
                db.execSQL("CREATE table IF NOT EXISTS callBlockLog(_id integer primary key,phoneNumber text,time long);");
                db.execSQL("CREATE table IF NOT EXISTS nhcBlacklist (_id integer primary key autoincrement,phoneNo text,name text,typeBlock integer,formattednumber text);");
                db.execSQL("CREATE table IF NOT EXISTS nhcWhitelist (_id integer primary key autoincrement,phoneNo text,name text,typeBlock integer,formattednumber text);");
                db.execSQL("CREATE table IF NOT EXISTS nhcWords (_id integer primary key autoincrement,words text);");
                db.execSQL("CREATE table IF NOT EXISTS nhcTimesBlock (_id integer primary key autoincrement,name text,timeDay integer,startTime integer,endTime integer,type integer);");
                db.execSQL("CREATE table IF NOT EXISTS report (_id integer primary key autoincrement,type integer,detail integer,date numeric,phoneNumCrypted text);");
                db.execSQL("CREATE table IF NOT EXISTS report_2 (_id integer primary key autoincrement,type integer,detail integer,date numeric,phoneNumCrypted text);");
                db.execSQL("CREATE table IF NOT EXISTS SMSRule (_id integer primary key autoincrement,words text);");
                db.execSQL("CREATE table IF NOT EXISTS CallRule (_id integer primary key autoincrement,phoneNo text);");
                db.execSQL("CREATE table IF NOT EXISTS nhcNewNumbers (_id integer primary key autoincrement,number text,formattednumber text);");
                db.execSQL("CREATE table IF NOT EXISTS ApkSignature (_id integer primary key autoincrement,apksignature text);");
                db.execSQL("CREATE table IF NOT EXISTS ApkWhiteList (_id integer primary key autoincrement,apksignature text);");
                db.execSQL("CREATE table IF NOT EXISTS SMSPrivateStore (_id integer primary key autoincrement,thread_id numeric,address text,date numeric,body text,blocktype integer);");
                db.execSQL("CREATE table IF NOT EXISTS callBlockPrivateLog(_id integer primary key,phoneNumber text,time long);");
                break;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
        switch (mode) {
            case 0:
                try {
                    // Dropping and recreating discards every saved ip record; errors, such as a
                    // missing table, are ignored.
                    db.execSQL("drop table iptable");
                    onCreate(db);
                } catch (Exception e) {

                }
                break;

            case 1:
                db.execSQL("drop table dbadb");
                onCreate(db);
                db.execSQL("drop table dbadb_package_name");
                onCreate(db);
                db.execSQL("drop table report_ads_block");
                onCreate(db);
                break;
            case 2:
                // Every stored notification is lost on any version change.
                db.execSQL("DROP TABLE IF EXISTS Notifications");
                onCreate(db);
                break;
            default:
                try {
                    // Each "< n" block brings a file from version n-1 to n, and the blocks run in
                    // order, so a file at version 1 runs all four blocks while one at version 3
                    // runs only the "< 4" and "< 5" blocks.
                    if (oldversion < 2) {
                        db.execSQL("CREATE table IF NOT EXISTS report (_id integer primary key autoincrement,type integer,detail integer,date numeric,phoneNumCrypted text);");
                        db.execSQL("CREATE table IF NOT EXISTS SMSRule (_id integer primary key autoincrement,words text);");
                        db.execSQL("CREATE table IF NOT EXISTS CallRule (_id integer primary key autoincrement,phoneNo text);");
                        try {
                            // Only RuntimeExceptions can occur here, and they are rethrown. The
                            // outer catch then logs and rethrows them, so the remaining steps,
                            // including the "< 3" to "< 5" blocks, are not run.
                            db.execSQL("ALTER TABLE nhcNewNumbers ADD COLUMN formattednumber text");
                            db.execSQL("ALTER TABLE nhcBlacklist ADD COLUMN formattednumber text");
                            db.execSQL("ALTER TABLE nhcWhitelist ADD COLUMN formattednumber text");
                        } catch (RuntimeException t) {
                            throw t;
                        } catch (Exception r) {
                        }
                    }
                    if (oldversion < 3) {
                        db.execSQL("CREATE table IF NOT EXISTS ApkSignature (_id integer primary key autoincrement,apksignature text);");
                        db.execSQL("CREATE table IF NOT EXISTS ApkWhiteList (_id integer primary key autoincrement,apksignature text);");
                        // If the report table already has phoneNumCrypted, for example because the
                        // "< 2" block just created it, this ALTER fails. That failure is ignored so
                        // the "< 4" and "< 5" steps still run.
                        try {
                            db.execSQL("ALTER TABLE report ADD COLUMN phoneNumCrypted text");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (oldversion < 4) {
                        db.execSQL("CREATE table IF NOT EXISTS SMSPrivateStore (_id integer primary key autoincrement,thread_id numeric,address text,date numeric,body text,blocktype integer);");
                        db.execSQL("CREATE table IF NOT EXISTS callBlockPrivateLog(_id integer primary key,phoneNumber text,time long);");
                    }
                    if (oldversion < 5) {
                        db.execSQL("CREATE table IF NOT EXISTS report_2 (_id integer primary key autoincrement,type integer,detail integer,date numeric,phoneNumCrypted text);");
                    }
                } catch (RuntimeException e) {
                    // A failed step fails the upgrade: the open rolls it back and leaves the old
                    // version, so the upgrade runs again at the next open.
                    e.printStackTrace();
                    throw e;
                }
                break;
        }
    }

    /**
     * Returns a raw list of AdsBlockInfo, empty when the table is empty or the query fails; if a
     * row fails midway, the entries already added are still returned.
     */
    public final ArrayList getReportedAdsBlocks() {
        ArrayList allAdsBlock = new ArrayList();
        openAdsDb();
        Cursor cursor = null;
        try {
            cursor = adsDb.query("report_ads_block", null, null, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // Indexes follow the report_ads_block creation order: _id, package_name, app_name,
                // type_block, name_ads_block, class_name_block, time_block, icon_app.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    String packageName = cursor.getString(1);
                    String appName = cursor.getString(2);
                    String typeBlock = cursor.getString(3);
                    String nameAdsBlock = cursor.getString(4);
                    String classNameBlock = cursor.getString(5);
                    long timeBlock = cursor.getLong(6);
                    // Rows with a null or empty package name are skipped, and their icon blob is
                    // never decoded.
                    if (!TextUtils.isEmpty(packageName)) {
                        byte[] blob = cursor.getBlob(7);
                        BitmapDrawable appIcon = AppUtils2.decodeBitmap(blob);
                        AdsBlockInfo adsBlockInfo = new AdsBlockInfo(packageName, appName, nameAdsBlock, classNameBlock, timeBlock, appIcon);
                        allAdsBlock.add(adsBlockInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return allAdsBlock;
    }

    /**
     * Returns String pairs of name and decoded package from the pattern rows written by insertAds,
     * empty on failure.
     */
    public final ArrayList getAdsPackages() {
        ArrayList list = new ArrayList();
        openAdsDb();
        Cursor cursor = null;
        try {
            cursor = adsDb.query("dbadb_package_name", null, null, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String _name = cursor.getString(1);

                    String strPackage = cursor.getString(2);
                    // The stored value is the raw string insertAds received, so it is decoded here
                    // before use.
                    strPackage = AppUtils.decode(strPackage);

                    // A row is dropped when either the name or the decoded package comes out null
                    // or empty.
                    if (!TextUtils.isEmpty(_name) && !TextUtils.isEmpty(strPackage)) {
                        list.add(new String[] { _name, strPackage });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

}
