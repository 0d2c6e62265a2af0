/*
 * Holds a response code, URL and timestamp in final fields set once by the constructor.
 */
package unnamed;

import java.net.URL;

public final class UrlDownloadInfo {
    public final int responseCode;
    public final URL url;
    public final long timestamp;

    public UrlDownloadInfo(int responseCode, URL url, long timestamp) {
        this.responseCode = responseCode;
        this.url = url;
        this.timestamp = timestamp;
    }
}
