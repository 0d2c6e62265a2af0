package unnamed;

import android.net.Uri;
import android.os.Bundle;

/** Builds a ContentPayload from a clip and its source, with an optional link and extras. */
public interface ContentPayloadBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentPayload build();
}
