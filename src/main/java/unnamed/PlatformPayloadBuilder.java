package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Builds the payload over the platform's ContentInfo (API 31 and above). */
public final class PlatformPayloadBuilder implements ContentPayloadBuilder {
    public final ContentInfo.Builder builder;

    public PlatformPayloadBuilder(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public final void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public final void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public final ContentPayload build() {
        return new ContentPayload(new Callback(builder.build()));
    }
}
