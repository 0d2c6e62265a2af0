package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Builds the payload from plain values, before API 31; the built payload reads them back from
 * this builder.
 */
public final class CompatPayloadBuilder implements ContentPayloadBuilder, ContentInfoSource {
    public final ClipData clip;
    public final int source;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    public CompatPayloadBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    @Override
    public final void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public final void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public final ContentPayload build() {
        return new ContentPayload(this);
    }

    @Override
    public final ClipData getClip() {
        return clip;
    }

    @Override
    public final ContentInfo getContentInfo() {
        return null;
    }

    @Override
    public final int getSource() {
        return source;
    }

    @Override
    public final int getFlags() {
        return flags;
    }
}
