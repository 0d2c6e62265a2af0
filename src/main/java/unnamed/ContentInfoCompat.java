package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/** Content that a keyboard hands to an editor: its address, its type, a link, and the platform object. */
public interface ContentInfoCompat {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInfoObject();

    void requestPermission();
}
