package unnamed;

import java.util.Map;

/** Told how a network request ended: its address, status code, error, body and headers. */
public interface ResponseListener {
    void onResponse(String url, int status, Throwable error, byte[] body, Map headers);
}
