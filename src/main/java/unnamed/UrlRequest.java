/*
 * Immutable holder of a URL, a LogBatch callback and a string tag, all set once by the
 * constructor.
 */
package unnamed;

import java.net.URL;

public final class UrlRequest {
    public final LogBatch callback;
    public final URL url;
    public final String tag;

    public UrlRequest(URL url, LogBatch callback, String tag) {
        this.url = url;
        this.callback = callback;
        this.tag = tag;
    }
}
