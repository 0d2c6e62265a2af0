package unnamed;

import android.net.Uri;

/** The content address of the Google services settings. */
public final class SettingsUris {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    private SettingsUris() {
    }
}
