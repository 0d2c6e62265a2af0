package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.braverex.mobile.bms.batman.gcm.GcmCommon;

/**
 * Background follow-up work: mode 0 registers the device for push messages (GcmCommon.register
 * stores the id and sends it to the server); mode 1 runs after the private content changed and
 * starts the automatic backup upload, which uploads when the user has it turned on.
 */
public final class MediaRefreshTask extends AsyncTask<Object, Void, Object> {
    public final Context context;
    public final int mode;

    public MediaRefreshTask(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public Object doInBackground(Object... params) {
        if (context == null) {
            return null;
        }
        if (mode == 0) {
            return GcmCommon.register(context.getApplicationContext());
        }
        BackupHelper.startAutoUpload(context.getApplicationContext());
        return null;
    }
}
