/*
 * Contract for fetching a Uri into a FetchResult; the boolean is passed through and read failures
 * surface as IOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public interface UriFetcher {
    FetchResult fetch(boolean isCrawl, Uri uri) throws IOException;
}
