package unnamed;

import android.net.Uri;

/** A media item's address, and whether it is a video (otherwise an image). */
public final class SensitiveUri {
    public final boolean isVideo;
    public final Uri uri;

    public SensitiveUri(boolean isVideo, Uri uri) {
        this.isVideo = isVideo;
        this.uri = uri;
    }
}
