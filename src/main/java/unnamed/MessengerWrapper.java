/*
 * Adapts a Messenger to BinderProvider by returning the IBinder of the wrapped Messenger on each
 * getBinder call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;

public final class MessengerWrapper implements BinderProvider {
    public final Messenger messenger;

    public MessengerWrapper(Messenger messenger) {
        this.messenger = messenger;
    }

    public final IBinder getBinder() {
        IBinder binder = messenger.getBinder();
        return binder;
    }
}
