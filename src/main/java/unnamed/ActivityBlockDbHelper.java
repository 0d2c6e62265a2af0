/*
 * Manages a SQLite database holding one activity_block table, keyed by a unique package name, with
 * a text block entry and a long time delay per row. The open helper calls onCreate on first open.
 * It calls onUpgrade when the version given to the constructor is above the stored one. onUpgrade
 * drops the table and rebuilds it, so stored rows are lost.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ActivityBlockDbHelper extends SQLiteOpenHelper {

    /**
     * Column names in table order. Index 0 is written literally in onCreate, and indices 1 to 3
     * are spliced into the create statement.
     */
    public static final String COLUMNS[] = {
            "_id", "package_name", "activity_block", "time_delay"
    };
    public static ActivityBlockDbHelper instance;
    final static String DB_NAME = "activity_block.db";

    public ActivityBlockDbHelper(Context context) {
        // Schema version 1; raising this number is what triggers onUpgrade.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public final void finalize() throws Throwable {
        if (instance != null) {
            instance.close();
        }
        super.finalize();
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        try {
            // UNIQUE on package_name stops a second row for the same package. "if not exists"
            // leaves an existing table alone when this runs again from onUpgrade.
            String query = "create table if not exists activity_block (_id integer primary key autoincrement," +
                    COLUMNS[1] + " text UNIQUE," +
                    COLUMNS[2] + " text, " +
                    COLUMNS[3] + " long);";
            database.execSQL(query);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        try {
            String query = "drop table activity_block";
            database.execSQL(query);
            onCreate(database);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
