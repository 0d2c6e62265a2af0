package unnamed;

import android.content.Context;

/**
 * The backup settings as the backup screen and task read and change them (see BackupOptions).
 */
public final class PrefsEditorUtils {
    private PrefsEditorUtils() {
    }

    public static BackupOptions get(Context context) {
        return BackupOptions.getInstance(context);
    }

    public static BackupOptions getEditor(Context context) {
        return BackupOptions.getInstance(context);
    }
}
