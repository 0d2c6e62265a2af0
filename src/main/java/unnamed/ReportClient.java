package unnamed;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Two uses: a key and its value (an entry of the table DialogOkListener searches), and the
 * client that sends a scan report to the report server. The report goes to the "report" endpoint
 * of the configured server (AppUtils.serverUrl); the seal values given to init travel with it as
 * they are.
 */
public final class ReportClient {
    public Object key;
    public Object value;
    public final boolean debug;
    private String sealKey;
    private String sealIv;
    private String sealAlias;
    private boolean closed;

    public ReportClient(Object key, Object value) {
        this.key = key;
        this.value = value;
        this.debug = false;
    }

    public ReportClient(Boolean debug) {
        this.debug = debug != null && debug;
    }

    public final void init(String sealKey, String sealIv, String sealAlias) {
        this.sealKey = sealKey;
        this.sealIv = sealIv;
        this.sealAlias = sealAlias;
        this.closed = false;
    }

    /** Sends the record and tells the callback how it went. */
    public final void send(SmsRecord record, ReportCallback callback) {
        if (closed) {
            callback.onComplete(false, "closed");
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(AppUtils.serverUrl(callback.context, "report"))
                    .openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            if (sealAlias != null) {
                connection.setRequestProperty("X-Seal-Alias", sealAlias);
            }
            OutputStream out = connection.getOutputStream();
            out.write(record.toByteArray());
            out.close();
            int code = connection.getResponseCode();
            String answer = code == HttpURLConnection.HTTP_OK
                    ? AppUtils.readStreamToString(connection.getInputStream()) : String.valueOf(code);
            callback.onComplete(code == HttpURLConnection.HTTP_OK, answer);
        } catch (Exception e) {
            callback.onComplete(false, e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public final void close() {
        closed = true;
        sealKey = null;
        sealIv = null;
    }
}
