/*
 * Wraps one SQLite database that holds call and SMS filtering data (blacklist, whitelist, new
 * numbers, time blocks, words, call and SMS rules), a report log, and virus and APK signature
 * tables used for lookups. A caller first opens the database with open2 or openFileDatabase, which
 * set the shared database and dbHelper fields, and open2 also loads the settings that the logging
 * and collector checks read. The add methods query for an existing row first and then insert,
 * update or skip. The check methods look up or scan rows and return a boolean, and the get methods
 * hand open cursors to the caller. close2 releases the helper and the connection.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.Locale;
import java.util.zip.CRC32;

public class CallSmsRuleDb {

    /**
     * The Context given to the constructor, kept as Object and cast back to Context at each use;
     * it supplies the files directory and the argument to the AppUtils2 number helpers.
     */
    public final Object context;
    /**
     * Open SQLiteDatabase kept as Object and cast at every query; it stays null until an open
     * method succeeds. Methods that test it return zero, false or null in that state, and the rest
     * either throw or catch the resulting exception.
     */
    public Object database;
    public Object dbHelper;
    /**
     * Assigned only in open2, so every method that reads logging or collector flags needs open2 to
     * have run first; openFileDatabase does not set it.
     */
    public AppPreferences settings;
    public Object scrambler;

    /**
     * Only stores the context; no database work happens until an open method is called.
     */
    public CallSmsRuleDb(Context paramContext) {
        this.context = paramContext;
    }

    /**
     * Adds the row count of the virus table to that of ApkSignature, so 120 virus rows and 30
     * signatures give 150. Returns 0 without an open database; a checked exception returns
     * whatever was counted so far, while runtime exceptions are rethrown.
     */
    public final long countSignatures() {
        long localLong = 0L;
        SQLiteDatabase localSQLiteDatabase = (SQLiteDatabase) this.database;
        if (localSQLiteDatabase == null) {
            return 0L;
        }
        String[] arrayOfString = { "name" };
        Cursor localCursor;
        try {
            localCursor = localSQLiteDatabase.query("virus", arrayOfString, null, null, null, null, null);
            if (localCursor != null) {
                // getCount runs the query and gives the row total; only one column is fetched
                // because just the count is used.
                localLong = localCursor.getCount();
            }
            arrayOfString = new String[1];
            arrayOfString[0] = "apksignature";
            localCursor = ((SQLiteDatabase) database).query("ApkSignature", arrayOfString, null, null, null, null, null);
            if (localCursor != null) {
                localLong += (long) localCursor.getCount();
                localCursor.close();
            }
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (Exception localException) {
        }
        return localLong;
    }

    public final void open2()
    {
        // Preferences are loaded before the helper so that the catch block below can read the
        // logging flag.
        this.settings = AppPreferences.getInstance((Context)this.context);
        try {
            // Opens the database named "BAIS" through AppDatabaseHelper and keeps a writable
            // connection from it.
            this.dbHelper = new AppDatabaseHelper((Context)this.context, "BAIS");
            this.database = ((AppDatabaseHelper)this.dbHelper).getWritableDatabase();
            return;
        } catch (Exception localException) {
            // On failure, database keeps its previous value, possibly null, and the exception is
            // logged only when the build log flag is on.
            if (this.settings.getBuildLog(Boolean.valueOf(false))) {
                StringBuilder builder = new StringBuilder("LOG::DatabaseAdapter::open()::Exception = ");
                DialogUtils.logException(localException, builder);
            }
        }
    }

    /**
     * Opens an existing database file in the app's files directory directly, read-write, while
     * dbHelper is replaced with a helper built on the same path so close2 has a helper to close.
     * Failures are swallowed, so database may keep its previous value.
     */
    public final void openFileDatabase(Context paramContext) {
        try {
            String str = paramContext.getFilesDir().getPath() + "/bmbsvrdb";
            this.dbHelper = new AppDatabaseHelper((Context)this.context, str);
            // Without the create flag, SQLiteDatabase.openDatabase throws when the file is
            // missing, and the empty catch absorbs it.
            this.database = SQLiteDatabase.openDatabase(str, null, SQLiteDatabase.OPEN_READWRITE);
            return;
        } catch (Exception localException) {}
    }

    /**
     * Deletes every blacklist row whose phoneNo equals the argument exactly, not its normalized
     * form, and returns true when at least one row was removed. Errors print a stack trace and
     * return false.
     */
    public final boolean deleteBlacklistNumber(String paramString)
    {
        boolean bool = false;
        try {
            String[] arrayOfString = { paramString };
            String str = "phoneNo = ?";
            if (((SQLiteDatabase) database).delete("nhcBlacklist", str, arrayOfString) <= 0) {
                bool = false;
            } else {
                bool = true;
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return bool;
    }

    /**
     * Removes time-block rules by exact name; returns true if any row was deleted, and false
     * otherwise or on any exception.
     */
    public final boolean deleteTimesBlock(String paramString)
    {
        boolean bool1 = false;
        try {
            String[] arrayOfString = { paramString };
            String str = "name = ?";
            if (((SQLiteDatabase) database).delete("nhcTimesBlock", str, arrayOfString) <= 0) {
                bool1 = false;
            } else {
                bool1 = true;
            }
        } catch (Exception localException) {}
        return bool1;
    }

    /**
     * Removes an nhcWords entry by exact text, using the same true/false rule as the other
     * deletes.
     */
    public final boolean deleteWord(String paramString)
    {
        boolean bool = false;
        try {
            String[] arrayOfString = { paramString };
            String str = "words = ?";
            if (((SQLiteDatabase) database).delete("nhcWords", str, arrayOfString) <= 0) {
                bool = false;
            } else {
                bool = true;
            }
        } catch (Exception localException) {}
        return bool;
    }

    /**
     * Sets the type column of every nhcTimesBlock row with this name. There is no catch, so a null
     * database or an SQL error reaches the caller.
     */
    public final void updateTimesBlockType(int paramInt, String paramString)
    {
        ContentValues localContentValues = new ContentValues();
        localContentValues.clear();
        localContentValues.put("type", Integer.valueOf(paramInt));
        String[] arrayOfString = { paramString };
        String str = "name = ?";
        ((SQLiteDatabase) database).update("nhcTimesBlock", localContentValues, str, arrayOfString);
    }

    /**
     * Adds or updates a blacklist entry keyed on the national form of the number. Returns -1 when
     * the lookup cursor is null or a checked exception occurs, the number of updated rows when an
     * entry existed, and 99 after an insert regardless of the insert's own result.
     */
    public final long addBlacklist(int paramInt, String paramString1, String paramString2) {
        Context localContext = (Context)this.context;
        if (this.settings.getBuildLog(Boolean.FALSE)
                && (this.settings.getBuildSmsLog(Boolean.FALSE) || this.settings.getBuildCallLog(Boolean.FALSE))) {
            StringBuilder localStringBuilder = new StringBuilder("LOG::DatabaseAdapter::addNHCBlacklst()::phoneNo= ").append(paramString1).append("; name= ").append(paramString2);
            AppUtils2.writeDebugLog(localStringBuilder.toString());
        }
        ContentValues localContentValues = new ContentValues();
        long l = -1L;
        try {
            String[] arrayOfString = new String[1];
            // Lookup goes through formattednumber, so two spellings that
            // AppUtils2.toNationalNumber maps to the same value find the same row.
            arrayOfString[0] = AppUtils2.toNationalNumber(localContext, paramString1);
            String str1 = "formattednumber = ?";
            String[] arrayOfString2 = arrayOfString;
            String[] arrayOfString3 = new String[3];
            arrayOfString3[0] = "phoneNo";
            arrayOfString3[1] = "name";
            arrayOfString3[2] = "typeBlock";
            Cursor localCursor = ((SQLiteDatabase) database).query("nhcBlacklist", arrayOfString3, str1, arrayOfString2, null, null,
                    null);
            if (localCursor == null) {
                return -1L;
            }
            localContentValues.clear();
            localContentValues.put("phoneNo", paramString1);
            localContentValues.put("name", paramString2);
            localContentValues.put("typeBlock", Integer.valueOf(paramInt));
            String str2 = "formattednumber";
            String str3 = AppUtils2.toNationalNumber(localContext, paramString1);
            localContentValues.put(str2, str3);
            // An existing row is updated through its stored phoneNo (column 0), which also
            // overwrites phoneNo with the new spelling, name and block type.
            if (localCursor.getCount() > 0) {
                localCursor.moveToFirst();
                String[] arrayOfString4 = new String[1];
                String str4 = localCursor.getString(0);
                arrayOfString4[0] = str4;
                String str5 = "phoneNo = ?";
                String[] arrayOfString5 = arrayOfString4;
                l = ((SQLiteDatabase) database).update("nhcBlacklist", localContentValues, str5, arrayOfString5);
            } else {
                // 99 acts as the inserted marker; the row id returned by insert is discarded.
                l = 99L;
                ((SQLiteDatabase) database).insert("nhcBlacklist", null, localContentValues);
            }
            localCursor.close();
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (Exception localException) {
        }
        return l;
    }

    /**
     * Records a number in nhcNewNumbers once, storing its AppUtils2.lastNineDigits form in
     * formattednumber so that checkInNewNumber2 can match it later. Empty input is ignored, and
     * errors are only logged.
     */
    public final void addNewNumber(String paramString)
    {
        if (TextUtils.isEmpty(paramString)) {
            return;
        }
        Context localContext = (Context)this.context;
        String str1 = AppUtils2.getContactNameByNumber(localContext, paramString);
        String str2 = "SPAM";
        // A contact whose name for this number is "SPAM" is deleted from contacts before the
        // number is recorded.
        if (str1.equals(str2)) {
            AppUtils2.deleteContactByNumber(localContext, paramString);
        }
        int i = 0;
        Cursor localCursor = null;
        try {
            String[] arrayOfString = new String[1];
            arrayOfString[0] = paramString;
            String str3 = "number = ?";
            String[] arrayOfString2 = arrayOfString;
            String[] arrayOfString3 = new String[1];
            arrayOfString3[0] = "number";
            localCursor = ((SQLiteDatabase) database).query("nhcNewNumbers", arrayOfString3, str3, arrayOfString2, null,
                    null, null);
            // The duplicate check compares the raw number, not the nine-digit form stored beside
            // it.
            if (localCursor != null && localCursor.getCount() == 0) {
                ContentValues localContentValues = new ContentValues();
                localContentValues.put("number", paramString);
                String str4 = "formattednumber";
                String str5 = AppUtils2.lastNineDigits(paramString);
                localContentValues.put(str4, str5);
                ((SQLiteDatabase) database).insert("nhcNewNumbers", null, localContentValues);
                // i only feeds the log line: 99 means a row was inserted, and 0 means it already
                // existed or the lookup failed.
                i = 99;
            }
        } catch (RuntimeException localRuntimeException) {
            if (settings.getBuildLog(Boolean.FALSE)
                    && (settings.getBuildSmsLog(Boolean.FALSE) || settings.getBuildCallLog(Boolean.FALSE))) {
                StringBuilder localStringBuilder2 = new StringBuilder("LOG::DatabaseAdapter::addNHCNewNumber()::Exception = ").append(localRuntimeException.getLocalizedMessage());
                AppUtils2.writeDebugLog(localStringBuilder2.toString());
            }
        } catch (Exception localException) {
            if (settings.getBuildLog(Boolean.FALSE)
                    && (settings.getBuildSmsLog(Boolean.FALSE) || settings.getBuildCallLog(Boolean.FALSE))) {
                StringBuilder localStringBuilder1 = new StringBuilder("LOG::DatabaseAdapter::addNHCNewNumber()::Exception = ").append(localException.getLocalizedMessage());
                AppUtils2.writeDebugLog(localStringBuilder1.toString());
            }
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        if (settings.getBuildLog(Boolean.FALSE)
                && (settings.getBuildSmsLog(Boolean.FALSE) || settings.getBuildCallLog(Boolean.FALSE))) {
            StringBuilder localStringBuilder3 = new StringBuilder("LOG::DatabaseAdapter::addNHCNewNumber()::phoneNo = ").append(paramString).append("; ret = ").append(i);
            AppUtils2.writeDebugLog(localStringBuilder3.toString());
        }
    }

    /**
     * Adds a time-block rule with day, start, end and type values and keeps names unique: an
     * existing name returns -1 without changes. Otherwise it returns insert's row id, which is -1
     * on failure, and any exception also gives -1.
     */
    public final long addTimesBlock(String paramString, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
    {
        try {
            String[] arrayOfString = new String[1];
            arrayOfString[0] = paramString;
            String str1 = "name = ?";
            String[] arrayOfString2 = arrayOfString;
            String[] arrayOfString3 = new String[5];
            arrayOfString3[0] = "name";
            arrayOfString3[1] = "timeDay";
            arrayOfString3[2] = "startTime";
            arrayOfString3[3] = "endTime";
            arrayOfString3[4] = "type";

            SQLiteDatabase localSQLiteDatabase = (SQLiteDatabase) database;
            Cursor localCursor = localSQLiteDatabase.query("nhcTimesBlock", arrayOfString3, str1, arrayOfString2, null,
                    null, null);
            int i = localCursor.getCount();
            if (i > 0) {
                localCursor.close();
                return -1L;
            } else {

                ContentValues localContentValues = new ContentValues();
                localContentValues.clear();
                String str2 = "name";
                localContentValues.put(str2, paramString);
                String str3 = "timeDay";
                localContentValues.put(str3, Integer.valueOf(paramInt1));
                String str4 = "startTime";
                localContentValues.put(str4, Integer.valueOf(paramInt2));
                String str5 = "endTime";
                localContentValues.put(str5, Integer.valueOf(paramInt3));
                String str6 = "type";
                localContentValues.put(str6, Integer.valueOf(paramInt4));
                localCursor.close();

                SQLiteDatabase localSQLiteDatabase2 = (SQLiteDatabase) database;
                return localSQLiteDatabase2.insert("nhcTimesBlock", null, localContentValues);
            }
        } catch (Exception localException) {
            return -1L;
        }
    }

    /**
     * Adds a whitelist entry only when no row has the same national form. Returns the new row id,
     * or -1 when the entry exists, the cursor is null, the insert fails or a checked exception
     * occurs; unlike addBlacklist, an existing entry is left untouched.
     */
    public final long addWhitelist(int paramInt, String paramString1, String paramString2)
    {
        Context localContext = (Context)this.context;
        ContentValues localContentValues = new ContentValues();
        long l = -1L;
        try {
            String[] arrayOfString = new String[1];
            arrayOfString[0] = AppUtils2.toNationalNumber(localContext, paramString1);
            String str1 = "formattednumber = ?";
            String[] arrayOfString2 = arrayOfString;
            String[] arrayOfString3 = new String[3];
            arrayOfString3[0] = "phoneNo";
            arrayOfString3[1] = "name";
            arrayOfString3[2] = "typeBlock";
            Cursor localCursor = ((SQLiteDatabase) database).query("nhcWhitelist", arrayOfString3, str1, arrayOfString2, null, null, null);
            if (localCursor != null) {
                int i = localCursor.getCount();
                if (i > 0) {
                    return l;
                } else {
                    localContentValues.clear();
                    String str2 = "phoneNo";
                    localContentValues.put(str2, paramString1);
                    String str3 = "name";
                    localContentValues.put(str3, paramString2);
                    String str4 = "typeBlock";
                    localContentValues.put(str4, Integer.valueOf(paramInt));
                    String str5 = "formattednumber";
                    String str6 = AppUtils2.toNationalNumber(localContext, paramString1);
                    localContentValues.put(str5, str6);
                    l = ((SQLiteDatabase) database).insert("nhcWhitelist", null, localContentValues);
                    localCursor.close();
                }
            }
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }catch (Exception localException) {}
        return l;
    }

    /**
     * Inserts a word into nhcWords unless an identical one exists; returns 99 when inserted and 0
     * when it was already present or the lookup failed.
     */
    public final long addWord(String paramString)
    {
        ContentValues localContentValues = new ContentValues();
        long l = 0;

        try {
            String[] arrayOfString = new String[1];
            arrayOfString[0] = paramString;
            String str1 = "words = ?";
            String[] arrayOfString2 = arrayOfString;
            String[] arrayOfString3 = new String[1];
            arrayOfString3[0] = "words";
            Cursor localCursor = ((SQLiteDatabase) database).query("nhcWords", arrayOfString3, str1, arrayOfString2, null, null, null);
            if (localCursor != null) {
                localContentValues.clear();
                String str2 = "words";
                localContentValues.put(str2, paramString);
                int i = localCursor.getCount();
                if (i == 0) {
                    l = 99;
                    ((SQLiteDatabase) database).insert("nhcWords", null, localContentValues);
                }
                localCursor.close();
            }
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (Exception localException) { }
        return l;
    }

    /**
     * Appends a report row of type, detail, date and number, skipping it when a row with the same
     * four values exists. The number is kept as given for type 3, type 9, and type 1 with detail
     * 10 or 711. For other types, numbers longer than four characters are masked and shorter ones
     * become "xxxx".
     */
    public final void addReport(int paramInt1, int paramInt2, long paramLong, String paramString)
    {
        // Reopens through open2 if the connection was closed; this needs database to be non-null.
        if (!((SQLiteDatabase) database).isOpen()) {
            open2();
        }
        // i starts at 3 because it later indexes the four-byte tail buffer from its last slot down
        // to 0.
        int i = 3;
        Cursor localCursor = null;
        try {
            String[] arrayOfString = new String[4];
            arrayOfString[0] = String.valueOf(paramInt1);
            arrayOfString[1] = String.valueOf(paramInt2);
            arrayOfString[2] = String.valueOf(paramLong);
            arrayOfString[3] = paramString;
            String str3 = "type = ? and detail = ? and date = ? and phoneNumCrypted = ?";

            String[] arrayOfString2 = new String[5];
            arrayOfString2[0] = "_id";
            arrayOfString2[1] = "type";
            arrayOfString2[2] = "detail";
            arrayOfString2[3] = "date";
            arrayOfString2[4] = "phoneNumCrypted";
            SQLiteDatabase localSQLiteDatabase = (SQLiteDatabase) database;
            localCursor = localSQLiteDatabase.query("report", arrayOfString2, str3, arrayOfString, null, null,
                    null);
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (Exception localException) {
        }
        // The insert runs only when the duplicate query returned a cursor with no rows; a null
        // cursor skips the report.
        if (localCursor != null && localCursor.getCount() <= 0) {
            String str4;
            // Example: type 1 with detail 10 keeps the number as given, while type 1 with detail 5
            // has it masked.
            if (paramInt1 != 3 && (paramInt1 != 1 || paramInt2 != 10 && paramInt2 != 711) && paramInt1 != 9) {
                if (paramString != null && paramString.length() > 4) {
                    this.scrambler = new ByteGenerator(23, 0);
                    byte[] arrayOfByte1 = paramString.getBytes();
                    int k = arrayOfByte1.length - 1;
                    byte[] arrayOfByte2 = new byte[4];
                    // The prefix buffer holds length minus four bytes, because k is length-1 and
                    // k-3 equals length-4.
                    byte[] arrayOfByte3 = new byte[k - 3];

                    // the last four bytes are replaced by the start of their CRC32
                    do {
                        // Copies the tail back to front so arrayOfByte2 keeps the original order;
                        // for "0912345678" it becomes "5678" and k ends at 5.
                        arrayOfByte2[i] = arrayOfByte1[k];
                        k--;
                    } while (--i >= 0);

                    // The remaining bytes 0..k are copied unchanged; for the example, arrayOfByte3
                    // is "091234".
                    for (; k >= 0; k--) {
                        arrayOfByte3[k] = arrayOfByte1[k];
                    }

                    String str5 = new String(arrayOfByte3);
                    CRC32 localCRC32 = new CRC32();
                    localCRC32.update(arrayOfByte2);
                    String str6 = Long.toHexString(localCRC32.getValue());
                    // The result is the prefix followed by the first four hex digits of the tail's
                    // CRC32, such as "091234" plus four hex characters.
                    str4 = DialogUtils.concat(str5, str6.substring(0, 4));
                } else {
                    str4 = "xxxx";
                }
            } else {
                str4 = paramString;
            }
            ContentValues localContentValues = new ContentValues();
            String str7 = "type";
            localContentValues.put(str7, Integer.valueOf(paramInt1));
            String str8 = "detail";
            localContentValues.put(str8, Integer.valueOf(paramInt2));
            String str9 = "date";
            localContentValues.put(str9, Long.valueOf(paramLong));
            String str10 = "phoneNumCrypted";
            localContentValues.put(str10, str4);
            ((SQLiteDatabase) database).insert("report", null, localContentValues);
            localCursor.close();
        }
    }

    /**
     * Inserts a phoneNo value into CallRule unless the exact value exists, and errors only print a
     * stack trace; checkInCallRule treats these values as prefixes.
     */
    public final void addCallRule(String paramString)
    {
        ContentValues localContentValues = new ContentValues();
        String[] arrayOfString = new String[1];
        try {
            arrayOfString[0] = paramString;
            Cursor localCursor = ((SQLiteDatabase) database).query("CallRule", new String[]{"phoneNo"}, "phoneNo = ?", arrayOfString, null, null,
                    null);
            if (localCursor != null) {
                localContentValues.clear();
                localContentValues.put("phoneNo", paramString);
                int i = localCursor.getCount();
                if (i == 0)
                    ((SQLiteDatabase) database).insert("CallRule", null, localContentValues);
                localCursor.close();
            }
        } catch (RuntimeException localRuntimeException) {
            localRuntimeException.printStackTrace();
        }catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Adds an SMS rule word when it is non-empty and not already stored; all exceptions are
     * swallowed, and the finally block closes the cursor.
     */
    public final void addSmsRule(String paramString)
    {
        if (paramString == null || paramString.length() < 1) {
            return;
        }
        Cursor localCursor = null;
        try {
            String[] arrayOfString = new String[1];
            arrayOfString[0] = paramString;
            String str = "words = ?";
            String[] arrayOfString2 = arrayOfString;
            String[] arrayOfString3 = new String[1];
            arrayOfString3[0] = "words";
            SQLiteDatabase localSQLiteDatabase = (SQLiteDatabase) this.database;
            Cursor localCursor2 = localSQLiteDatabase.query("SMSRule", arrayOfString3, str, arrayOfString2, null, null,
                    null);
            localCursor = localCursor2;
            if (localCursor != null) {
                int j = localCursor.getCount();
                if (j == 0) {
                    ContentValues localContentValues = new ContentValues();
                    localContentValues.clear();
                    String str2 = "words";
                    localContentValues.put(str2, paramString);
                    ((SQLiteDatabase) database).insert("SMSRule", null, localContentValues);
                }
            }
        } catch (RuntimeException localRuntimeException) {
        } catch (Exception localException) {
        } finally {
            if (localCursor != null)
                localCursor.close();
        }
    }

    /**
     * With an open database, returns true for either of two hard-coded signature strings without
     * touching the table, or else when ApkSignature holds the exact value. Returns false when the
     * database or cursor is null, when nothing matches, or on a runtime exception.
     */
    public final boolean isApkSignatureBlocked(String paramString)
    {
        boolean bool = false;
        SQLiteDatabase localSQLiteDatabase = (SQLiteDatabase) this.database;
        if (localSQLiteDatabase != null) {
            bool = paramString.equals("cad905d93234334f4a29f8b2924e1000983a45de");
            if (bool == true || paramString.equals("c9eb1009b88f437098aff542611c96a4009655e4") == true) {
                bool = true;
            } else {
                bool = false;
                String str1 = "apksignature = ?";
                Cursor localCursor = null;
                try {
                    String[] arrayOfString2 = new String[1];
                    arrayOfString2[0] = paramString;
                    String[] arrayOfString1 = arrayOfString2;
                    String[] arrayOfString3 = new String[1];
                    arrayOfString3[0] = "apksignature";
                    localCursor = ((SQLiteDatabase) database).query("ApkSignature", arrayOfString3, str1, arrayOfString1, null, null,
                            null);
                    if (localCursor == null) {
                        return false;
                    }
                    if (localCursor.getCount() > 0) {
                        return true;
                    }
                    localCursor.close();
                } catch (RuntimeException localRuntimeException) {
                    if ((localCursor != null) && (!localCursor.isClosed())) {
                        localCursor.close();
                    }
                }
            }
        } else {
            bool = false;
        }
        return bool;
    }

    /**
     * Returns true when ApkWhiteList has a row whose apksignature equals the argument; returns
     * false on a null database, no match or a runtime exception.
     */
    public final boolean isInApkWhiteList(String apkPackage)
    {
        boolean bool = false;
        SQLiteDatabase localSQLiteDatabase = (SQLiteDatabase) database;
        Cursor localCursor = null;

        if (localSQLiteDatabase != null) {
            try {
                String[] arrayOfString2 = new String[1];
                arrayOfString2[0] = apkPackage;
                String str = "apksignature = ?";
                String[] arrayOfString1 = arrayOfString2;
                String[] arrayOfString3 = new String[1];
                arrayOfString3[0] = "apksignature";

                Cursor localCursor2 = localSQLiteDatabase.query("ApkWhiteList", arrayOfString3, str, arrayOfString1, null, null,
                        null);
                localCursor = localCursor2;
                if ((localCursor != null) && (localCursor.getCount() > 0)) {
                    bool = true;
                }
                if (localCursor != null) {
                    localCursor.close();
                }
            } catch (RuntimeException localRuntimeException) {
                if ((localCursor != null) && (!localCursor.isClosed())) {
                    localCursor.close();
                }
            }
        }

        return bool;
    }

    /**
     * Exact crcBinary lookup in the virus table, false when the database or cursor is null;
     * exceptions from the query are not caught here.
     */
    public final boolean isVirusCrc(String paramString)
    {
        SQLiteDatabase localSQLiteDatabase = (SQLiteDatabase) this.database;
        boolean bool = false;
        if (localSQLiteDatabase == null) {
            return bool;
        } else {
            String[] arrayOfString = new String[1];
            arrayOfString[0] = paramString;
            String str1 = "crcBinary = ?";
            String[] arrayOfString1 = arrayOfString;
            String[] arrayOfString2 = new String[1];
            arrayOfString2[0] = "crcBinary";
            SQLiteDatabase localSQLiteDatabase1 = (SQLiteDatabase) this.database;
            Cursor localCursor = localSQLiteDatabase1.query("virus", arrayOfString2, str1, arrayOfString1, null, null,
                    null);
            if (localCursor == null) {
                return bool;
            } else {
                int i = localCursor.getCount();
                if (i > 0) {
                    bool = true;
                }
                localCursor.close();
                return bool;
            }
        }
    }

    /**
     * Scans every blacklist row and returns true on the first match whose typeBlock is 1 or 3;
     * matching rows of other types do not stop the scan. Returns false whenever the SMS collector
     * flag is set.
     */
    public final boolean checkInBlacklist(String paramString)
    {
        if (this.settings.getBuildSmsCollecter(Boolean.FALSE)) {
            return false;
        }
        // Three forms of the input are compared: the national form (str1), the form with phone
        // punctuation stripped (str2), and the raw lowercased text.
        String str1 = AppUtils2.toNationalNumber((Context)this.context, paramString);
        String str2 = AppUtils2.stripAllPhoneChars(paramString);
        paramString = paramString.toLowerCase(Locale.getDefault());
        Cursor localCursor = null;

        try {
            String[] arrayOfString2 = new String[3];
            arrayOfString2[0] = "formattednumber";
            arrayOfString2[1] = "phoneNo";
            arrayOfString2[2] = "typeBlock";

            localCursor = ((SQLiteDatabase) database).query("nhcBlacklist", arrayOfString2, null, null, null, null, null);

            if ((localCursor != null) && (localCursor.getCount() > 0)) {
                while (localCursor.moveToNext()) {
                    String str4 = localCursor.getString(0);
                    String str5 = localCursor.getString(1).toLowerCase(Locale.getDefault());
                    str4 = str4.toLowerCase(Locale.getDefault());
                    // A row matches if the national form ends with the stored formattednumber. For
                    // stored values under nine characters, it also matches if the raw input starts
                    // with the stored phoneNo, or the national or stripped form starts with the
                    // stored formattednumber. Example: a stored "1900" matches a national form
                    // "1900123456" as a prefix.
                    if ((str4 != null && str1.endsWith(str4))
                            || (str5 != null && str5.length() < 9 && paramString.startsWith(str5))
                            || (str4 != null && str4.length() < 9 && str1.startsWith(str4))
                            || (str4 != null && str4.length() < 9 && str2.startsWith(str4))) {
                        int i = localCursor.getInt(2);
                        if ((i == 1) || (i == 3)) {
                            return true;
                        }
                    }
                }
            }
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (Exception localException) {
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return false;
    }

    /**
     * Scans nhcWhitelist and returns true on the first row whose normalized formattednumber
     * matches the input's national form; returns false on no match or a checked exception, and
     * runtime exceptions propagate.
     */
    public final boolean checkInWhitelist(String paramString)
    {
        Context localContext = (Context)this.context;
        if (this.settings.getBuildLog(Boolean.FALSE)
                && (this.settings.getBuildSmsLog(Boolean.FALSE) || this.settings.getBuildCallLog(Boolean.FALSE))) {
            StringBuilder localStringBuilder = new StringBuilder("LOG::DatabaseAdapter::checkInNHCWhitelist()::phoneNo= ").append(paramString);
            AppUtils2.writeDebugLog(localStringBuilder.toString());
        }
        try {
            String[] arrayOfString2 = new String[3];
            arrayOfString2[0] = "formattednumber";
            arrayOfString2[1] = "name";
            arrayOfString2[2] = "typeBlock";

            Cursor localCursor2 = ((SQLiteDatabase) database).query("nhcWhitelist", arrayOfString2, null, null, null, null, null);

            if (localCursor2 == null)
                return false;

            int i = localCursor2.getCount();
            if (i > 0) {
                localCursor2.moveToFirst();
                String str2 = null;
                String str3 = null;

                for (int k = 0; k < i; ++k) {
                    String str4 = localCursor2.getString(0);
                    // Both the input and each stored value go through toNationalNumber before
                    // comparing, so differently written forms of one number can still match.
                    str3 = AppUtils2.toNationalNumber(localContext, paramString);
                    String str5 = str4.toLowerCase(Locale.getDefault());

                    str2 = AppUtils2.toNationalNumber(localContext, str5);
                    String str6 = str3.toLowerCase(Locale.getDefault());
                    if (str2 != null) {
                        // Prefix rule: a stored value that begins the input matches, so short
                        // entries work as prefixes.
                        if (str6.startsWith(str2)) {
                            localCursor2.close();
                            return true;
                        }

                        int j = str6.length();
                        // Suffix rule, used only for inputs of nine or more characters: the stored
                        // value must end with the input's last nine characters. Example: input
                        // "0912345678" yields "912345678", which a stored "84912345678" matches.
                        if (j > 8 && str2.endsWith(str6.substring(j - 9, j))) {
                            localCursor2.close();
                            return true;
                        }
                    }
                    localCursor2.moveToNext();
                }
            }
            localCursor2.close();
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }catch (Exception localException) { }
        return false;
    }

    /**
     * Looks up the last nine digits of the number in nhcNewNumbers, the same form that
     * addNewNumber stores, and logs the outcome. Returns false while the SMS collector flag is set
     * or on any exception.
     */
    public final boolean checkInNewNumber2(String paramString)
    {
        if (this.settings.getBuildSmsCollecter(Boolean.FALSE))
            return false;

        boolean bool2 = false;
        Cursor localCursor = null;
        try {
            String[] arrayOfString2 = new String[1];
            arrayOfString2[0] = AppUtils2.lastNineDigits(paramString);
            String str = "formattednumber = ?";
            String[] arrayOfString1 = arrayOfString2;
            String[] arrayOfString3 = new String[1];
            arrayOfString3[0] = "formattednumber";
            Cursor localCursor2 = ((SQLiteDatabase) database).query("nhcNewNumbers", arrayOfString3, str, arrayOfString1, null, null,
                    null);
            localCursor = localCursor2;
            if ((localCursor != null) && (localCursor.getCount() > 0))
                bool2 = true;

        } catch (Exception localException) {
            if (this.settings.getBuildLog(Boolean.FALSE)
                    && (this.settings.getBuildSmsLog(Boolean.FALSE) || this.settings.getBuildCallLog(Boolean.FALSE))) {
                StringBuilder localStringBuilder2 = new StringBuilder("LOG::DatabaseAdapter::checkInNewNumber()::Exception = ").append(localException.getLocalizedMessage());
                AppUtils2.writeDebugLog(localStringBuilder2.toString());
            }
        }finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }

        if (this.settings.getBuildLog(Boolean.FALSE)
                && (this.settings.getBuildSmsLog(Boolean.FALSE) || this.settings.getBuildCallLog(Boolean.FALSE))) {
            StringBuilder localStringBuilder1 = new StringBuilder("LOG::DatabaseAdapter::checkInNewNumber()::phoneNo = ").append(paramString).append("; kq = ").append(bool2);
            AppUtils2.writeDebugLog(localStringBuilder1.toString());
        }
        return bool2;
    }

    /**
     * Returns true when the number, after its leading '+' and '0' characters are skipped, starts
     * with any stored CallRule value. Example: "+0084912345678" becomes "84912345678" and matches
     * a rule "849". Any exception gives false.
     */
    public final boolean checkInCallRule(String paramString)
    {
        try {
            String[] arrayOfString2 = new String[1];
            arrayOfString2[0] = "phoneNo";
            Cursor localCursor2 = ((SQLiteDatabase) database).query("CallRule", arrayOfString2, null, null, null, null, null);
            Cursor localCursor = localCursor2;
            if (localCursor == null)
                return false;

            // skip leading '+' and '0' characters
            int j = 0;
            while (paramString.charAt(j) == '+' || paramString.charAt(j) == '0') {
                j += 1;
            }
            paramString = paramString.substring(j);
            int i = localCursor.getCount();
            if (i > 0) {
                localCursor.moveToFirst();
                for (int k = 0; k < i; k++) {
                    String str = localCursor.getString(0);
                    if (paramString.startsWith(str)) {
                        return true;
                    }
                    localCursor.moveToNext();
                }
            }
            localCursor.close();
            return false;
        } catch (Exception localException) { }
        return false;
    }

    /**
     * Exact match of the whole argument against SMSRule.words; returns true if found, and false
     * otherwise or on any exception.
     */
    public final boolean checkInSmsRule(String paramString)
    {
        try {
            String[] arrayOfString2 = new String[1];
            arrayOfString2[0] = paramString;
            String str = "words = ?";
            String[] arrayOfString1 = arrayOfString2;
            String[] arrayOfString3 = new String[1];
            arrayOfString3[0] = "words";
            boolean bool1 = false;
            Cursor localCursor = ((SQLiteDatabase) database).query("SMSRule", arrayOfString3, str, arrayOfString1, null, null, null);
            if (localCursor == null) {
                return false;
            } else {
                int i = localCursor.getCount();
                if (i <= 0) {
                    localCursor.close();
                    return false;
                } else {
                    bool1 = true;
                    localCursor.close();
                    return bool1;
                }
            }
        } catch (Exception localException) { }
        return false;
    }

    /**
     * Returns the name of the first virus row whose CRC and all four hashes equal the FileInfo
     * values, or null when none match or the database or cursor is null.
     */
    public final String getVirusName(FileInfo infoFile)
    {
        SQLiteDatabase localSQLiteDatabase = (SQLiteDatabase) this.database;
        if (localSQLiteDatabase == null) {
            return null;
        }

        String[] arrayOfString1 = new String[1];
        arrayOfString1[0] = "name";
        String[] arrayOfString2 = new String[5];
        arrayOfString2[0] = infoFile.crcBinary;
        arrayOfString2[1] = infoFile.hashTop;
        arrayOfString2[2] = infoFile.hashMiddle1;
        arrayOfString2[3] = infoFile.hashMiddle2;
        arrayOfString2[4] = infoFile.hashEnd;
        Cursor localCursor = localSQLiteDatabase.query("virus", arrayOfString1, "crcBinary = ? AND hashTop = ? AND hashMiddle1 = ? AND hashMiddle2 = ? AND hashEnd = ?", arrayOfString2, null, null, null);
        if (localCursor == null) {
            return null;
        }
        String str = null;
        if (localCursor.getCount() > 0) {
            localCursor.moveToFirst();
            str = localCursor.getString(0);
        }
        localCursor.close();
        return str;
    }

    /**
     * Returns true when the lowercased content contains any stored whitelist formattednumber as a
     * substring. Null or empty content returns false, and all exceptions are swallowed.
     */
    public final boolean checkWhitelistContent2(String paramString)
    {
        boolean bool1 = false;
        if (paramString != null && paramString.length() > 0) {
            if (this.settings.getBuildLog(Boolean.FALSE)
                    && (this.settings.getBuildSmsLog(Boolean.FALSE) || this.settings.getBuildCallLog(Boolean.FALSE))) {
                AppUtils2.writeDebugLog("LOG::DatabaseAdapter::checkWhitelistContent()::content= ".concat(paramString));
            }

            Cursor localCursor = null;
            String str1;
            try {
                String[] arrayOfString2 = new String[3];
                arrayOfString2[0] = "formattednumber";
                arrayOfString2[1] = "name";
                arrayOfString2[2] = "typeBlock";

                SQLiteDatabase localSQLiteDatabase = (SQLiteDatabase) database;
                localCursor = localSQLiteDatabase.query("nhcWhitelist", arrayOfString2, null, null, null, null, null);

                if ((localCursor != null) && (localCursor.getCount() > 0)) {
                    String str2 = paramString.toLowerCase(Locale.getDefault());
                    boolean bool3;
                    // The loop ends either when the cursor runs out (bool3 false) or on a
                    // substring match (bool3 still true), so bool3 shows which one happened.
                    do {
                        bool3 = localCursor.moveToNext();
                        if (bool3 == false)
                            break;
                        String str3 = localCursor.getString(0);
                        str1 = str3.toLowerCase(Locale.getDefault());
                    } while ((str1 == null) || (str2.contains(str1) != true));

                    if (bool3) {
                        bool1 = true;
                    }
                }
            } catch (RuntimeException localRuntimeException) {
            } catch (Exception localException) {
            } finally {
                if (localCursor != null) {
                    localCursor.close();
                }
            }
        }
        return bool1;
    }


    /**
     * Closes the helper and then the database if it is still open; any exception, including one
     * from a null field, is swallowed.
     */
    public final void close2()
    {
        try {
            ((AppDatabaseHelper) dbHelper).close();
            boolean bool = ((SQLiteDatabase) database).isOpen();
            if (bool == true) {
                ((SQLiteDatabase) this.database).close();
            }
        } catch (Exception localException) {
        }
    }

    /**
     * Returns the row count of nhcTimesBlock, or 0 if the cursor is empty; exceptions reach the
     * caller after the finally block closes the cursor.
     */
    public final int countTimesBlock()
    {
        int i = 0;
        Cursor cursor = null;
        try {
            cursor = ((SQLiteDatabase) database).rawQuery("SELECT COUNT(1) FROM nhcTimesBlock", null);
            if (cursor != null) {
                boolean bool = cursor.moveToFirst();
                if (bool == true)
                    i = cursor.getInt(0);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return i;
    }

    /**
     * Counts the rows of the named table. The name is appended straight into the SQL text, so it
     * must be a literal table name.
     */
    public final int countTable(String paramString)
    {
        int i = 0;
        StringBuilder localStringBuilder = new StringBuilder("SELECT COUNT(*) FROM ").append(paramString);
        String str = localStringBuilder.toString();
        Cursor localCursor = ((SQLiteDatabase) database).rawQuery(str, null);
        if (localCursor != null) {
            localCursor.moveToFirst();
            i = localCursor.getInt(0);
            localCursor.close();
        }
        return i;
    }

    /**
     * Returns all report rows, newest first by _id; the caller owns the cursor and must close it,
     * and gets null on any exception.
     */
    public final Cursor getReports()
    {
        Cursor localCursor = null;
        String[] arrayOfString2 = { "_id", "type", "detail", "date", "phoneNumCrypted" };
        try {
            SQLiteDatabase localSQLiteDatabase = (SQLiteDatabase) database;
            String str = "_id DESC";
            localCursor = localSQLiteDatabase.query("report", arrayOfString2, null, null, null, null, str);
        } catch (Exception localException) { }
        return localCursor;
    }

    /**
     * Cursor over all CallRule values, for the caller to close; null on error.
     */
    public final Cursor getCallRules() {
        Cursor localCursor = null;
        String[] arrayOfString2 = new String[1];
        arrayOfString2[0] = "phoneNo";
        try {
            SQLiteDatabase localSQLiteDatabase = (SQLiteDatabase) database;
            localCursor = localSQLiteDatabase.query("CallRule", arrayOfString2, null, null, null, null, null);
        } catch (Exception localException) { }

        return localCursor;
    }

    /**
     * Deletes every report row, and errors are ignored.
     */
    public final void clearReports() {
        try {
            ((SQLiteDatabase) database).delete("report", null, null);
        } catch (Exception localException) { }
    }

    /**
     * Cursor over every blacklist entry's phoneNo, name and typeBlock, for the caller to close;
     * null on failure.
     */
    public final Cursor getBlacklist() {
        Cursor localCursor = null;
        String[] arrayOfString2 = new String[3];
        arrayOfString2[0] = "phoneNo";
        arrayOfString2[1] = "name";
        arrayOfString2[2] = "typeBlock";
        try {
            SQLiteDatabase localSQLiteDatabase = (SQLiteDatabase) database;
            localCursor = localSQLiteDatabase.query("nhcBlacklist", arrayOfString2, null, null, null, null, null);
        } catch (Exception localException) { }
        return localCursor;
    }

    /**
     * Cursor over all time-block rules with columns in the order name, timeDay, startTime,
     * endTime, type; null on failure.
     */
    public final Cursor getTimesBlocks() {
        Cursor localCursor = null;
        String[] arrayOfString2 = new String[5];
        arrayOfString2[0] = "name";
        arrayOfString2[1] = "timeDay";
        arrayOfString2[2] = "startTime";
        arrayOfString2[3] = "endTime";
        arrayOfString2[4] = "type";
        try {
            SQLiteDatabase localSQLiteDatabase = (SQLiteDatabase) database;
            localCursor = localSQLiteDatabase.query("nhcTimesBlock", arrayOfString2, null, null, null, null, null);
        } catch (Exception localException) { }
        return localCursor;
    }

    /**
     * Cursor over every whitelist entry, with the same columns and null-on-failure rule as
     * getBlacklist.
     */
    public final Cursor getWhitelist() {
        Cursor localCursor = null;
        String[] arrayOfString2 = new String[3];
        arrayOfString2[0] = "phoneNo";
        arrayOfString2[1] = "name";
        arrayOfString2[2] = "typeBlock";
        try {
            SQLiteDatabase localSQLiteDatabase = (SQLiteDatabase) database;
            localCursor = localSQLiteDatabase.query("nhcWhitelist", arrayOfString2, null, null, null, null, null);
        } catch (Exception localException) { }

        return localCursor;
    }

    /**
     * Cursor over every nhcWords entry, for the caller to close; null on failure.
     */
    public final Cursor getWords() {
        Cursor localCursor = null;
        String[] arrayOfString2 = new String[1];
        arrayOfString2[0] = "words";
        try {
            SQLiteDatabase localSQLiteDatabase = (SQLiteDatabase) database;
            localCursor = localSQLiteDatabase.query("nhcWords", arrayOfString2, null, null, null, null, null);
        } catch (Exception localException) { }

        return localCursor;
    }
}
