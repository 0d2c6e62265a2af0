package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The rule and report database under the name its callers use: the queries of CallSmsRuleDb, plus
 * the open/close forms and the list getters that the backup writers read rows from.
 */
public class DatabaseAdapter extends CallSmsRuleDb {

    public DatabaseAdapter(Context context) {
        super(context);
    }

    /** Opens the "BAIS" database, as open2 does. */
    public final void open() {
        open2();
    }

    /** Opens the signature database copied to the files directory. */
    public final void open(Context context) {
        openFileDatabase(context);
    }

    public final void close() {
        close2();
    }

    public final void closeDatabase() {
        close2();
    }

    /** The number of signatures (virus rows plus APK signature rows) in the open database. */
    public final long getDatabaseSize() {
        return countSignatures();
    }

    /** Rows of _id, type, detail, date, phoneNumCrypted, newest first; null on failure. */
    public final Cursor getReportSpam() {
        return getReports();
    }

    /** Rows of name, timeDay, startTime, endTime, type; null on failure. */
    public final Cursor getTimeLimited() {
        return getTimesBlocks();
    }

    /** Rows of phoneNo, name, typeBlock from the blacklist; null on failure. */
    public final Cursor getWhiteBlackList() {
        return getBlacklist();
    }

    /** Rows of phoneNo, name, typeBlock from the whitelist; null on failure. */
    public final Cursor getWhiteList() {
        return getWhitelist();
    }

    /** Rows of the blocked words; null on failure. */
    public final Cursor getWhiteOutList() {
        return getWords();
    }

    /**
     * Adds a whitelist row unless one with the same phoneNo exists. It returns -1 for a duplicate
     * or failure, otherwise the insert's row id.
     */
    public final long addWhitelist2(int typeBlock, String phoneNo, String name) {
        long id = -1L;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = (SQLiteDatabase) this.database;
            cursor = db.query("nhcWhitelist", new String[] { "phoneNo" }, "phoneNo = ?", new String[] { phoneNo },
                    null, null, null);
            if (cursor != null && cursor.getCount() == 0) {
                ContentValues values = new ContentValues();
                values.put("phoneNo", phoneNo);
                values.put("name", name);
                values.put("typeBlock", Integer.valueOf(typeBlock));
                values.put("formattednumber", AppUtils2.toNationalNumber((Context) this.context, phoneNo));
                id = db.insert("nhcWhitelist", null, values);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return id;
    }

    /**
     * Returns the name of the first virus row whose CRC and four section hashes equal the file's
     * (title holds the CRC; url, type, label and path the top, two middle and end hashes), or null.
     */
    public final String getVirusName(StringFields hashes) {
        SQLiteDatabase db = (SQLiteDatabase) this.database;
        if (db == null) {
            return null;
        }
        Cursor cursor = db.query("virus", new String[] { "name" },
                "crcBinary = ? AND hashTop = ? AND hashMiddle1 = ? AND hashMiddle2 = ? AND hashEnd = ?",
                new String[] { hashes.title, hashes.url, hashes.type, hashes.label, hashes.path }, null, null, null);
        if (cursor == null) {
            return null;
        }
        String name = null;
        if (cursor.moveToFirst()) {
            name = cursor.getString(0);
        }
        cursor.close();
        return name;
    }
}
