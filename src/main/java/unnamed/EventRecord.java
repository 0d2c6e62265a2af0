package unnamed;

/**
 * A queued event as stored: its row id, its context and the event.
 */
public final class EventRecord {
    public final long id;
    public final EventContext context;
    public final TransportEvent event;

    public EventRecord(long id, EventContext context, TransportEvent event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
