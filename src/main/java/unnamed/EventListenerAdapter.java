/*
 * Lets one AppEventListener front either of two target kinds, chosen by the type fixed in the
 * constructor. logEvent passes all four event arguments unchanged to the chosen target's handler,
 * and targetIdentity reports the wrapped target's identity hash.
 */
package unnamed;

import android.os.Bundle;

public final class EventListenerAdapter extends AppEventListener {
    public final int type;
    public final Object target;

    // type 0 wraps a LegacyEventSink, any other type an EventCallback
    public EventListenerAdapter(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params, long timestamp) {
        switch (type) {
            case 0:
                ((GServicesReader) (LegacyEventSink) target).interceptEvent(origin, name, params, timestamp);
                break;
            default:
                ((EventCallback) target).onEvent(origin, name, params, timestamp);
                break;
        }
    }

    @Override
    public final int targetIdentity() {
        switch (type) {
            case 0:
                return System.identityHashCode((LegacyEventSink) target);
            default:
                return System.identityHashCode((EventCallback) target);
        }
    }
}
