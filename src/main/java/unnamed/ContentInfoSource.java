package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** What a received piece of content is made of: its clip, where it came from, and its flags. */
public interface ContentInfoSource {
    ClipData getClip();

    /** The platform object behind it, or null where the content was built without one. */
    ContentInfo getContentInfo();

    int getSource();

    int getFlags();
}
