/*
 * SQLite helper for the safebox_user.db database at schema version 1, holding a user table with a
 * unique hashed-password column and a login_log table. One shared instance is created lazily by
 * initialize and kept in the static field, and finalize closes that shared instance.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class LoginDatabaseHelper extends SQLiteOpenHelper
{
    public static final String[] LOG_COLUMNS;
    public static final String[] USER_COLUMNS;
    public static LoginDatabaseHelper instance;
    
    static {
        LoginDatabaseHelper.instance = null;
        // The column arrays are the single source for the names used in the CREATE TABLE
        // statements, with index 0 as the autoincrement key in both tables.
        USER_COLUMNS = new String[] { "_id", "user_hashpass", "user_hashkey" };
        LOG_COLUMNS = new String[] { "_id", "time", "pass", "image_path" };
    }
    
    public LoginDatabaseHelper(final Context context) {
        super(context, "safebox_user.db", null, 1);
    }
    
    public static synchronized void initialize(final Context context) {
        // Creates the helper only on the first call; later calls, even with another context, keep
        // the first instance.
        synchronized (LoginDatabaseHelper.class) {
            if (LoginDatabaseHelper.instance == null) {
                LoginDatabaseHelper.instance = new LoginDatabaseHelper(context);
            }
        }
    }
    
    @Override
    public final void finalize() throws Throwable {
        if (LoginDatabaseHelper.instance != null) {
            LoginDatabaseHelper.instance.close();
        }
        super.finalize();
    }
    
    @Override
    public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
        // Exceptions are swallowed here, so a failed statement leaves the database without that
        // table and no error reaches the caller.
        try {
            final String[] userColumns = LoginDatabaseHelper.USER_COLUMNS;
            sqLiteDatabase.execSQL("create table if not exists user (" + userColumns[0] + " integer primary key autoincrement," + userColumns[1] + " text UNIQUE," + userColumns[2] + " text" + ");");
            final String[] logColumns = LoginDatabaseHelper.LOG_COLUMNS;
            sqLiteDatabase.execSQL("create table if not exists login_log (" + logColumns[0] + " integer primary key autoincrement," + logColumns[1] + " text," + logColumns[2] + " text," + logColumns[3] + " text" + ");");
        }
        catch (Exception ex) {}
    }
    
    @Override
    public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
        // Any version change drops both tables and recreates them empty, so existing users and
        // login records are lost on upgrade.
        try {
            sqLiteDatabase.execSQL("drop table user");
            sqLiteDatabase.execSQL("drop table login_log");
            this.onCreate(sqLiteDatabase);
        }
        catch (Exception ex) {}
    }
}
