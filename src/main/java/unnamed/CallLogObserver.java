package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;

/**
 * Watches the call log and hands the newest call to the unknown-number check, the same check
 * that the first full scan of the call log runs for every entry.
 */
public final class CallLogObserver extends ContentObserver {
    public final Context context;

    public CallLogObserver(Context context) {
        super(new Handler(Looper.getMainLooper()));
        this.context = context;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, "date DESC");
            // Only the newest row is looked at; older rows were checked when they were new.
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String number = cursor.getString(cursor.getColumnIndex("number"));
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            long duration = cursor.getLong(cursor.getColumnIndex("duration"));
            AnimationBase.checkAndSaveCall(context, number, type, duration);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
