package unnamed;

import android.content.Context;
import android.database.Cursor;

/**
 * Reads one Google services setting through the settings provider; kind 3 holds the reading
 * ProxyTask in owner and the setting's key in extra.
 */
public final class GServicesReader {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public GServicesReader(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    /** The setting's value (the provider's second column), or null when it has none. */
    public final Object read() {
        Context context = (Context) ((ProxyTask) this.owner).primary;
        Cursor cursor = context.getContentResolver().query(SettingsUris.CONTENT_URI, null, null, new String[] { (String) this.extra }, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(1) : null;
        } finally {
            cursor.close();
        }
    }
}
