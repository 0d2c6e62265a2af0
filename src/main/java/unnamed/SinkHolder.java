/*
 * Wraps one AsyncTask in a final field that only the constructor sets.
 */
package unnamed;

import android.os.AsyncTask;

public final class SinkHolder {
    public final AsyncTask sink;

    public SinkHolder(AsyncTask sink) {
        this.sink = sink;
    }
}
