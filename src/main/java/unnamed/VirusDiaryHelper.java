/*
 * Keeps a local SQLite record of scan sessions and the items each one found, through one shared
 * helper and a static database handle that is reopened when needed. getInstance must run first,
 * because it stores the helper and the context that the static methods rely on. insertSession
 * writes one virusdiary row and then one detailtable row per item, linked by the session _id
 * stored in sid. updateSessionStatus rechecks each stored item against installed packages or
 * files, marks missing ones, and rewrites the session type. getPartSessions and countSessions page
 * through and count sessions.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class VirusDiaryHelper extends SQLiteOpenHelper {
   public static VirusDiaryHelper instance;
   /**
    * Shared handle used by every static method; ensureWritableDatabase reopens it when it is null
    * or closed.
    */
   public static SQLiteDatabase database;
   /**
    * Replaced on each getInstance call; isAppPresent and getPartSessions read it for package
    * lookup and preferences.
    */
   public static Context context;
   public static int sessionCount;
   /**
    * Index 0 is the key; CREATE_TABLE and the query methods address the other columns by index 1
    * to 4, so reordering the array changes the schema.
    */
   public static final String[] virusDiaryColumns = new String[]{"_id", "time", "type", "number", "numScan"};
   public static final String CREATE_TABLE = "create table if not exists virusdiary (_id integer primary key autoincrement,"
      + virusDiaryColumns[1]
      + " long,"
      + virusDiaryColumns[2]
      + " int,"
      + virusDiaryColumns[3]
      + " int,"
      + virusDiaryColumns[4]
      + " int);";
   /**
    * sid (index 1) holds the owning virusdiary _id, and fixStaticInfoForDetail writes 2 into
    * extype (index 5).
    */
   public static final String[] detailColumns = new String[]{"_id", "sid", "name", "pkgname", "vrtype", "extype", "md5short"};
   public static final String CREATE_TABLE_DETAIL = "create table if not exists detailtable (_id integer primary key autoincrement,"
      + detailColumns[1]
      + " int,"
      + detailColumns[2]
      + " text,"
      + detailColumns[3]
      + " text,"
      + detailColumns[4]
      + " int,"
      + detailColumns[5]
      + " int,"
      + detailColumns[6]
      + " text,"
      + "FOREIGN KEY("
      + detailColumns[1]
      + ") REFERENCES "
      + "virusdiary"
      + "("
      + virusDiaryColumns[0]
      + ")"
      + ");";

   public VirusDiaryHelper(Context helperContext) {
      // Schema version 4; an older stored version triggers onUpgrade, which discards all rows.
      super(helperContext, "virus_diary.db", null, 4);
   }

   public static synchronized VirusDiaryHelper getInstance(Context appContext) {
      context = appContext;
      // Only the first call builds the helper; later calls update the context field but keep the
      // first helper.
      if (instance == null) {
         instance = new VirusDiaryHelper(appContext);
      }

      return instance;
   }

   @Override
   public final void finalize() throws Throwable {
      // Closes the shared instance, which need not be this object.
      if (instance != null) {
         instance.close();
      }

      super.finalize();
   }

   @Override
   public final void onCreate(SQLiteDatabase db) {
      // Both statements use if not exists, so rerunning them from onUpgrade leaves any surviving
      // table in place.
      try {
         db.execSQL(CREATE_TABLE);
         db.execSQL(CREATE_TABLE_DETAIL);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      try {
         // Any upgrade deletes all stored sessions and details; if the first drop throws, the
         // second drop and onCreate are skipped.
         db.execSQL("drop table virusdiary");
         db.execSQL("drop table detailtable");
         this.onCreate(db);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static void ensureWritableDatabase() {
      try {
         SQLiteDatabase current = database;
         if (current == null || !current.isOpen()) {
            // Needs getInstance to have run; otherwise this throws, the error is swallowed, and
            // database keeps its old value, possibly null.
            database = instance.getWritableDatabase();
         }
      } catch (Exception e) {
         // failures to open are ignored; callers keep the current handle
      }

   }

   public static void insertSession(long time, int type, int number, int numScan, ArrayList<ScanItem> entries) {
      ensureWritableDatabase();
      ContentValues values = new ContentValues();
      ensureWritableDatabase();
      values.put(virusDiaryColumns[1], time);
      values.put(virusDiaryColumns[2], type);
      values.put(virusDiaryColumns[3], number);
      values.put(virusDiaryColumns[4], numScan);
      database.insert("virusdiary", null, values);
      // The new row's _id is found by matching time, type and number rather than taken from
      // insert's return value; the first matching row is used.
      String[] selectionArgs = new String[]{String.valueOf(time), String.valueOf(type), String.valueOf(number)};
      String[] idColumn = new String[]{"_id"};
      Cursor cursor = database.query("virusdiary", idColumn, virusDiaryColumns[1] + "= ?  AND " + virusDiaryColumns[2] + "= ?  AND " + virusDiaryColumns[3] + "= ? ", selectionArgs, null, null, null);
      cursor.moveToFirst();
      int sessionId = cursor.getInt(cursor.getColumnIndex("_id"));
      ContentValues detailValues = new ContentValues();
      Iterator iterator = entries.iterator();

      while(true) {
         while(iterator.hasNext()) {
            ScanItem entry = (ScanItem)iterator.next();
            // Items with id 11 are stored with level 1 whatever level they carried, and the
            // caller's object is changed as well.
            if (entry.id == 11) {
               entry.level = 1;
            }

            detailValues.put(detailColumns[1], sessionId);
            detailValues.put(detailColumns[2], entry.label);
            detailValues.put(detailColumns[3], entry.description);
            detailValues.put(detailColumns[4], entry.id);
            detailValues.put(detailColumns[5], entry.level);
            detailValues.put(detailColumns[6], entry.code);
            database.insert("detailtable", null, detailValues);
            // Clearing stops the reused ContentValues from carrying fields into the next row.
            detailValues.clear();
         }

         // With an empty list only the session row is written.
         return;
      }
   }

   public static ScanItem readDetail(Cursor cursor) {
      try {
         // Reads sid, name, pkgname, vrtype, extype and md5short in that order into the ScanItem
         // constructor; any failure yields null.
         ScanItem entry = new ScanItem(cursor.getInt(cursor.getColumnIndex(detailColumns[1])), cursor.getString(cursor.getColumnIndex(detailColumns[2])), cursor.getString(cursor.getColumnIndex(detailColumns[3])), cursor.getInt(cursor.getColumnIndex(detailColumns[4])), cursor.getInt(cursor.getColumnIndex(detailColumns[5])), cursor.getString(cursor.getColumnIndex(detailColumns[6])));
         return entry;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public static void updateSessionStatus(int sessionId, int status) {
      // Statuses of 10 or more leave the database untouched.
      if (status < 10) {
         try {
            String[] selectionArgs = new String[]{String.valueOf(sessionId)};
            ensureWritableDatabase();
            Cursor cursor = database.query("detailtable", detailColumns, detailColumns[1] + " = ?", selectionArgs, null, null, "_id DESC");
            if (cursor != null) {
               // Items are visited newest first; fixStaticInfoForDetail may update detail rows
               // while this cursor is still open.
               for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                  fixStaticInfoForDetail(readDetail(cursor));
               }

               cursor.close();
               ContentValues values = new ContentValues();
               int type;
               // Statuses 1 to 6 map to ten times the status plus one, so status 4 stores 41; 0,
               // negatives and 7 to 9 store 0.
               switch(status) {
               case 1:
                  type = 11;
                  break;
               case 2:
                  type = 21;
                  break;
               case 3:
                  type = 31;
                  break;
               case 4:
                  type = 41;
                  break;
               case 5:
                  type = 51;
                  break;
               case 6:
                  type = 61;
                  break;
               default:
                  type = 0;
               }

               values.put(virusDiaryColumns[2], type);
               String whereClause = virusDiaryColumns[0] + " = '" + sessionId + "'";
               database.update("virusdiary", values, whereClause, null);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   public static boolean isAppPresent(ScanItem entry) {
	   PackageManager pm = context.getPackageManager();
	   boolean result = false;
	   try
	   {
		  String pname = entry.description;
		  
		   // detections that are not installed packages are checked by their file
		   if(pname.startsWith("MB.DB.") 
				|| pname.startsWith("MB.SMS.")
				|| pname.startsWith("MB.Repack.")
				|| pname.startsWith("MB.FakeApp.")
				|| pname.startsWith("MB.EavesDrop.")
				|| pname.startsWith("MB.FakeAV.")
				|| pname.startsWith("RS.Cloud.")	
				|| pname.startsWith("MB.Adware.")	
				|| pname.startsWith("MB.PE.")	
				|| pname.startsWith("MB.SC.")		
				|| pname.startsWith("MB.JunkCode.")		
				|| pname.startsWith("MB.APK.")		)
		   {
			   // For these prefixes the label is treated as a file path, and presence means the
			   // file exists.
			   File file = new File(entry.label);
			   return file.exists();
		   }
		   try
		   {
			   // Otherwise the description is used as a package name; a failed lookup counts as
			   // not installed.
			   pm.getPackageInfo(pname, 0);
			   return true;
		   }catch(Exception e)
		   {
			   e.printStackTrace();
			   return false;
		   }
		   
	   }catch(Exception e)
	   {
		   // Reached for errors such as a null description or a missing context; it logs and
		   // returns false.
		   e.printStackTrace();
		   AppUtils2.writeDebugLog("CheckPkgExits: "+ e.toString());
	   }
	   return result;
   }

   public static void fixStaticInfoForDetail(ScanItem entry) {
      try {
         String appName = entry.label;
         String packageName = entry.description;
         AppUtils2.writeDebugLog("FIX STATIC: AppName:" + appName + "    PkgName:" + packageName);
         // Only items whose package or file is gone get their extype set to 2; present items are
         // left unchanged.
         if (!isAppPresent(entry)) {
        	 AppUtils2.writeDebugLog("FIX REMOVED: AppName:" + appName);
            ContentValues values = new ContentValues();
            values.put(detailColumns[5], 2);
            String whereClause = detailColumns[1] + " = ? AND " + detailColumns[2] + " = ? AND " + detailColumns[3] + " = ?";
            // Rows are matched on sid, name and pkgname, so every detail row sharing that triple
            // is marked.
            String[] whereArgs = new String[]{String.valueOf(entry.kind), String.valueOf(appName), String.valueOf(packageName)};
            ensureWritableDatabase();
            database.update("detailtable", values, whereClause, whereArgs);
         }
      } catch (Exception e) {
    	  // A null entry from readDetail ends up here after logging.
    	  AppUtils2.writeDebugLog("AcmeDatabaseHelperVirusDiary:fixStaticInfoForVrDetail:: " + e.toString());
    	  e.printStackTrace();
      }

   }

   public static ScanRecord readSession(Cursor cursor) {
      // The cursor must sit on a row that has all five virusdiary columns.
      return new ScanRecord(cursor.getInt(cursor.getColumnIndex("_id")), cursor.getLong(cursor.getColumnIndex(virusDiaryColumns[1])), cursor.getInt(cursor.getColumnIndex(virusDiaryColumns[2])), cursor.getInt(cursor.getColumnIndex(virusDiaryColumns[3])), cursor.getInt(cursor.getColumnIndex(virusDiaryColumns[4])));
   }

   public static ArrayList getPartSessions(int offset, int limit) {
      ensureWritableDatabase();
      ArrayList sessions = new ArrayList();
      Cursor cursor = null;

      try {
         // The limit string becomes SQLite's offset, count form: offset 20 and limit 10 skip 20
         // rows and return at most the next 10.
         cursor = database.query("virusdiary", virusDiaryColumns, null, null, null, null, null, offset + ", " + limit);
         if (cursor != null && cursor.getCount() > 0) {
            // Walking from the last row back adds rows in reverse of the cursor's order.
            cursor.moveToLast();

            while(!cursor.isBeforeFirst()) {
               sessions.add(readSession(cursor));
               cursor.moveToPrevious();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         if(AppPreferences.getInstance(context).getBuildVirusLog(Boolean.FALSE))
         {
         AppUtils2.writeDebugLog("ERROR: AcmeDatabaseHelperVirusDiary::getOnePartSessions:: " + e.toString());
         }
         // Null signals a failure, while an empty list means no rows in range.
         return null;
      } finally {
         if (cursor != null) {
            cursor.close();
         }

      }

      return sessions;
   }

   public static int countSessions() {
      ensureWritableDatabase();
      int count = 0;
      Cursor cursor = null;

      try {
         cursor = database.rawQuery("SELECT COUNT(*) FROM virusdiary", null);
         if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getInt(0);
         }
      } catch (Exception e) {
         e.printStackTrace();
         // A failure returns 0, the same value as an empty table.
         return 0;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }

      return count;
   }

   static {
      instance = null;
   }
}
