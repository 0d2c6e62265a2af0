package unnamed;

import java.util.Map;

/**
 * A queued event: the transport it was sent through, when it happened, its payload, optional
 * code and metadata. Built by EventBuilder.
 */
public final class TransportEvent {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final EventPayload payload;
    public final Integer code;
    public final Map metadata;

    public TransportEvent(String transportName, long eventMillis, long uptimeMillis,
            EventPayload payload, Integer code, Map metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.payload = payload;
        this.code = code;
        this.metadata = metadata;
    }
}
