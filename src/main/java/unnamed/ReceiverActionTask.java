package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import com.braverex.receiver.AntiSpamReceiver;

/**
 * Carries out a change announced by the separate anti-spam app, off the receiver's thread. A
 * "..._DB_CHANGED" action copies that list again from the app's provider into the local rule
 * store (black list, white list, blocked words or time rules), stores the new count and reloads
 * the list the filters hold; FIRST_RUN copies all four. PREFERENCE_MANAGER_CHANGED takes the
 * block settings the extras carry. The receiver keeps the last action handled.
 */
public final class ReceiverActionTask implements Runnable {
    public static final String PROVIDER = "content://com.braverex.antispam.provider/";

    public final AntiSpamReceiver receiver;
    public final String action;
    public final Context context;
    public final Bundle extras;
    public final int typeChange;

    public ReceiverActionTask(AntiSpamReceiver receiver, String action, Context context, Bundle extras, int typeChange) {
        this.receiver = receiver;
        this.action = action;
        this.context = context.getApplicationContext();
        this.extras = extras;
        this.typeChange = typeChange;
    }

    @Override
    public final void run() {
        if (receiver.prefs.getBuildLog(Boolean.FALSE)) {
            AppUtils2.writeDebugLog("LOG::AntiSpamReceiver::" + action + " type_change = " + typeChange);
        }
        AntiSpamReceiver.pendingAction = action;
        try {
            if (action.equals("bkav.antispam.action.FIRST_RUN")) {
                copyBlackList();
                copyWhiteList();
                copyWords();
                copyTimeRules();
            } else if (action.equals("bkav.antispam.action.BLACK_LIST_DB_CHANGED")) {
                copyBlackList();
            } else if (action.equals("bkav.antispam.action.WHITE_LIST_DB_CHANGED")) {
                copyWhiteList();
            } else if (action.equals("bkav.antispam.action.BLOCK_CONTENT_DB_CHANGED")) {
                copyWords();
            } else if (action.equals("bkav.antispam.action.TIME_BLOCK_DB_CHANGED")) {
                copyTimeRules();
            } else if (action.equals("bkav.antispam.action.PREFERENCE_MANAGER_CHANGED")) {
                copySettings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void copyBlackList() {
        Cursor cursor = query("black_list", new String[]{"name", "phone", "type_block"});
        // Without the app's provider the local list stays as it is.
        if (cursor == null) {
            return;
        }
        DatabaseAdapter db = openCleared("nhcBlacklist");
        while (cursor.moveToNext()) {
            db.addBlacklist(cursor.getInt(2), cursor.getString(1), cursor.getString(0));
        }
        cursor.close();
        receiver.antiSpamManager.setBlacklistCount(db.countTable("nhcBlacklist"));
        db.close2();
        SpamFilter.loadBlackList2(context);
    }

    public final void copyWhiteList() {
        Cursor cursor = query("white_list", new String[]{"name", "phone", "type_block"});
        // Without the app's provider the local list stays as it is.
        if (cursor == null) {
            return;
        }
        DatabaseAdapter db = openCleared("nhcWhitelist");
        while (cursor.moveToNext()) {
            db.addWhitelist(cursor.getInt(2), cursor.getString(1), cursor.getString(0));
        }
        cursor.close();
        receiver.antiSpamManager.setWhitelistCount(db.countTable("nhcWhitelist"));
        db.close2();
        SpamFilter.loadWhiteList2(context);
    }

    public final void copyWords() {
        Cursor cursor = query("block_content", new String[]{"word"});
        // Without the app's provider the local list stays as it is.
        if (cursor == null) {
            return;
        }
        DatabaseAdapter db = openCleared("nhcWords");
        while (cursor.moveToNext()) {
            db.addWord(cursor.getString(0));
        }
        cursor.close();
        receiver.antiSpamManager.setContentListCount(db.countTable("nhcWords"));
        db.close2();
    }

    public final void copyTimeRules() {
        Cursor cursor = query("time_block", new String[]{"name_rule", "day_block", "time_start", "time_end", "type_block"});
        // Without the app's provider the local list stays as it is.
        if (cursor == null) {
            return;
        }
        DatabaseAdapter db = openCleared("nhcTimesBlock");
        while (cursor.moveToNext()) {
            db.addTimesBlock(cursor.getString(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4));
        }
        cursor.close();
        receiver.antiSpamManager.setRuleCount(db.countTimesBlock());
        db.close2();
        SpamFilter.loadRuleList(context);
    }

    /**
     * Only the block settings present in the extras change.
     */
    public final void copySettings() {
        FilterSettings settings = receiver.antiSpamManager;
        String[] flags = new String[]{"wap_push", "black_list_show_notification", "content_block_show_notification",
                "except_block_contact"};
        for (String key : flags) {
            if (extras.containsKey(key)) {
                settings.putBoolean(key, extras.getBoolean(key));
            }
        }
        String[] numbers = new String[]{"blukc", "timeblukc"};
        for (String key : numbers) {
            if (extras.containsKey(key)) {
                settings.putInt(key, extras.getInt(key));
            }
        }
    }

    /**
     * The rule store opened with the given table emptied, ready to be filled again.
     */
    public final DatabaseAdapter openCleared(String table) {
        DatabaseAdapter db = new DatabaseAdapter(context);
        db.open2();
        ((SQLiteDatabase) db.database).delete(table, null, null);
        return db;
    }

    public final Cursor query(String table, String[] columns) {
        ContentResolver resolver = context.getContentResolver();
        return resolver.query(Uri.parse(PROVIDER + table), columns, null, null, null);
    }
}
