package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** Content handed to a view to receive, over either the platform object or the compat values. */
public final class ContentPayload {
    public final ContentInfoSource source;

    public ContentPayload(ContentInfoSource source) {
        this.source = source;
    }

    public final ClipData getClip() {
        return source.getClip();
    }

    public final int getSource() {
        return source.getSource();
    }

    public final int getFlags() {
        return source.getFlags();
    }

    /** The platform object, or null where there is none. */
    public final ContentInfo toContentInfo() {
        return source.getContentInfo();
    }
}
