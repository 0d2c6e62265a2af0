package unnamed;

import android.content.Context;
import android.os.Environment;

/**
 * The backup settings: what the scheduled backup saves (messages, call log, contacts), where it
 * saves it (SD card, server) and when. They live with the app's other settings.
 */
public final class BackupOptions extends PreferenceStore2 {
    public static BackupOptions instance;

    public BackupOptions(Context context) {
        super(context);
    }

    public static synchronized BackupOptions getInstance(Context context) {
        if (instance == null) {
            instance = new BackupOptions(context);
        }
        return instance;
    }

    public static BackupOptions getPreferences(Context context) {
        return getInstance(context);
    }

    public static BackupOptions forActivity(Context context) {
        return getInstance(context);
    }

    public static BackupOptions getPreferencesEditor(Context context) {
        return getInstance(context);
    }

    public final boolean isSmsEnabled() {
        return getBoolean("backup_sms", false);
    }

    public final boolean isCallLogEnabled() {
        return getBoolean("backup_callog", false);
    }

    public final boolean isContactEnabled() {
        return getBoolean("backup_contact", false);
    }

    public final boolean isSmsSelected() {
        return isSmsEnabled();
    }

    public final boolean isCallLogSelected() {
        return isCallLogEnabled();
    }

    public final boolean isContactsSelected() {
        return isContactEnabled();
    }

    public final boolean isSaveToServer() {
        return hasPlaceToSave();
    }

    /** Whether the backup may go to the server (the other place besides the SD card). */
    public final boolean hasPlaceToSave() {
        return getBoolean("SaveFileInServer", false);
    }

    public final boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Turns the weekly backup on or off. */
    public final void setEnabled(boolean enabled) {
        putBoolean("weekly_SMS_backup", enabled);
    }
}
