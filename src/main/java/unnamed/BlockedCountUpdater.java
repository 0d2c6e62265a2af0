/*
 * Counts spam diary entries in a time window around now and saves the count in filter settings.
 * Type 2 counts rows whose second column equals 3 and stores the result as
 * numberOfPrivateSMSBlocked. Any other type counts rows equal to 4 and stores
 * numberOfPrivateCallBlocked. ensureDatabase opens the database before the static
 * SpamDiaryDatabaseHelper.database is queried, and it is closed after the count is stored.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Calendar;

public final class BlockedCountUpdater implements Runnable {
    public final Context context;
    public final int type;
    public final int backMinutes;
    public final int forwardMinutes;

    public BlockedCountUpdater(final Context context, final int type, final int backMinutes, final int forwardMinutes) {
        this.context = context;
        this.type = type;
        this.backMinutes = backMinutes;
        this.forwardMinutes = forwardMinutes;
    }

    @Override
    public final void run() {
        final Context context = this.context;
        final SpamDiaryDatabaseHelper install = SpamDiaryDatabaseHelper.install(context);
        install.ensureDatabase();
        final long timeInMillis = Calendar.getInstance().getTimeInMillis();
        final PreferenceStore2 instance = FilterSettings.getInstance(context);
        final int type = this.type;
        final int numberOfMinutesBack = this.backMinutes;
        final int numberOfMinutesForward = this.forwardMinutes;
        if (type == 2) {
            // The window bounds are epoch milliseconds; minutes are multiplied as long, so large
            // minute counts do not overflow int.
            final long from = timeInMillis - numberOfMinutesBack * 60L * 1000L;
            final long to = numberOfMinutesForward * 60L * 1000L + timeInMillis;
            Cursor rawQuery = null;
            int count;
            try {
                final SQLiteDatabase database = SpamDiaryDatabaseHelper.database;
                final String[] mColumns = SpamDiaryDatabaseHelper.columns;
                // The lower bound is pulled back a further 59 seconds. For example, back 5 and
                // forward 0 match column 4 values from now - 359000 to now, both ends included by
                // BETWEEN.
                rawQuery = database.rawQuery("SELECT COUNT(1) FROM SpamDiaryTable WHERE " + mColumns[1] + " = ? and " + mColumns[4] + " BETWEEN ? and ?", new String[] { String.valueOf(3), String.valueOf(from - 59000L), String.valueOf(to) });
                if (rawQuery != null) {
                    // COUNT(1) always yields one row, so moveToFirst succeeds and no matches give
                    // 0.
                    rawQuery.moveToFirst();
                    count = rawQuery.getInt(0);
                }
                else {
                    count = 0;
                }
            }
            finally {
                // Closing in finally releases the cursor even if the query or read throws; in that
                // case no count is stored and install.close is skipped.
                if (rawQuery != null) {
                    rawQuery.close();
                }
            }
            instance.putInt("numberOfPrivateSMSBlocked", count);
        }
        else {
            final long from = timeInMillis - numberOfMinutesBack * 60L * 1000L;
            final long to = numberOfMinutesForward * 60L * 1000L + timeInMillis;
            Cursor rawQuery = null;
            int count;
            try {
                final SQLiteDatabase database2 = SpamDiaryDatabaseHelper.database;
                final String[] mColumns = SpamDiaryDatabaseHelper.columns;
                rawQuery = database2.rawQuery("SELECT COUNT(1) FROM SpamDiaryTable WHERE " + mColumns[1] + " = ? and " + mColumns[4] + " BETWEEN ? and ?", new String[] { String.valueOf(4), String.valueOf(from - 59000L), String.valueOf(to) });
                if (rawQuery != null) {
                    rawQuery.moveToFirst();
                    count = rawQuery.getInt(0);
                }
                else {
                    count = 0;
                }
            }
            finally {
                if (rawQuery != null) {
                    rawQuery.close();
                }
            }
            instance.putInt("numberOfPrivateCallBlocked", count);
        }
        install.close();
    }
}
