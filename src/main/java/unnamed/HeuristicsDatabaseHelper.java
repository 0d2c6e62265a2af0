package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The heuristics database: known malware (table_malware_info) and what detects each one
 * (table_detect_info). ProxyTask opens and reads it. A newer version announced by the server
 * ("heudb_version:N") is downloaded from the configured server and replaces the file; the
 * versions are kept in the "heuristics_preferences" file (see PrefStore mode 1).
 */
public final class HeuristicsDatabaseHelper {
    public static final String DB_NAME = "heuristics.db";
    public static HeuristicsDatabaseHelper instance;

    public final Context context;
    public SQLiteDatabase database;

    public HeuristicsDatabaseHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized HeuristicsDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new HeuristicsDatabaseHelper(context);
        }
        return instance;
    }

    public final File getDatabaseFile(Context context) {
        return context.getDatabasePath(DB_NAME);
    }

    /** Makes sure the database file exists, with empty tables when nothing was downloaded yet. */
    public final synchronized void prepare() {
        File file = getDatabaseFile(context);
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS table_malware_info (id INTEGER PRIMARY KEY,"
                    + " name TEXT, type INTEGER, label TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS table_detect_info (id INTEGER PRIMARY KEY,"
                    + " name TEXT, type INTEGER, malware_id INTEGER, label TEXT, value TEXT, note TEXT)");
        } finally {
            db.close();
        }
    }

    public final synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    private PrefStore prefs(Context context) {
        try {
            return new PrefStore(context, 1);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Handles a "heudb_version:N" line of the server's answer: when N is newer than the local
     * version, the database is downloaded and replaces the local one.
     */
    public final void updateDatabase(Context context, String line) {
        int colon = line == null ? -1 : line.indexOf(':');
        if (colon < 0) {
            return;
        }
        int serverVersion;
        try {
            serverVersion = Integer.parseInt(line.substring(colon + 1).trim());
        } catch (NumberFormatException e) {
            return;
        }
        PrefStore store = prefs(context);
        if (store == null) {
            return;
        }
        store.prefs.edit().putInt("SERVER_DATA_VERSION_CODE", serverVersion).apply();
        if (serverVersion <= store.getDataVersionCode()) {
            return;
        }
        File target = getDatabaseFile(context);
        File temp = new File(target.getAbsolutePath() + ".download");
        if (!download(context, temp)) {
            temp.delete();
            return;
        }
        synchronized (this) {
            close();
            target.getParentFile().mkdirs();
            if (target.exists()) {
                target.delete();
            }
            if (temp.renameTo(target)) {
                store.prefs.edit().putInt("DATA_VERSION_CODE", serverVersion).apply();
            }
        }
    }

    public final void updateDatabase2(Context context, String line) {
        updateDatabase(context, line);
    }

    private static boolean download(Context context, File out) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(AppUtils.serverUrl(context, "heudb")).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            }
            // Only a file that opens as a database replaces the old one.
            SQLiteDatabase.openDatabase(out.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY).close();
            return true;
        } catch (IOException | RuntimeException e) {
            AppUtils.writeDebugLog("heuristics download: " + e.getMessage());
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
