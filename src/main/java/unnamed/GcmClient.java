package unnamed;

import android.content.Context;
import android.content.Intent;

import com.braverex.standin.PushStandIn;

/**
 * Client of the push service: gets the registration token the server pushes to, and tells the
 * kind of a received push intent.
 */
public final class GcmClient {
    /** Kind of a push that carries a message (an intent without message_type is one). */
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    public final Context context;

    private GcmClient(Context context) {
        this.context = context;
    }

    public static GcmClient from(Context context) {
        return new GcmClient(context.getApplicationContext());
    }

    public final String getToken(String senderId) {
        return PushStandIn.register(context, senderId);
    }

    public final String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type == null ? MESSAGE_TYPE_MESSAGE : type;
    }
}
