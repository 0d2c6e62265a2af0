package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

/** A key/value table that a content provider serves: where to read it, and its two columns. */
public final class ContentSource {
    public static final String[] PROJECTION = {"key", "value"};

    public final ContentResolver resolver;
    public final Uri uri;

    public ContentSource(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
