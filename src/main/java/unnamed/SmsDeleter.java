package unnamed;

import android.content.Context;
import android.os.SystemClock;

/**
 * Removes a blocked SMS from the phone's messages once the system has stored it: the broadcast
 * comes before the message is written, so the delete waits a moment first.
 */
public final class SmsDeleter implements Runnable {
    /** How long the system gets to store the incoming message. */
    public static final long STORE_DELAY_MS = 2000L;

    public final Context context;
    public final String address;
    public final String body;
    public final long threadId;

    public SmsDeleter(Context context, String address, String body, long threadId) {
        this.context = context.getApplicationContext();
        this.address = address;
        this.body = body;
        this.threadId = threadId;
    }

    @Override
    public final void run() {
        SystemClock.sleep(STORE_DELAY_MS);
        ApiUrls.deleteSmsByBody(context, address, body);
    }
}
