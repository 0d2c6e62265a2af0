package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * A read of the queued-event store run in a transaction; kind 0 loads the events of a context.
 */
public final class StoreQuery implements LocalEventStore.Transaction {
    public final LocalEventStore store;
    public final EventContext context;
    public final int kind;

    public StoreQuery(LocalEventStore store, EventContext context, int kind) {
        this.store = store;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object run(SQLiteDatabase db) {
        long contextId = store.contextId(db, context);
        Cursor cursor = db.query("events",
                new String[] {"_id", "transport_name", "timestamp_ms", "uptime_ms",
                        "payload_encoding", "payload", "code"},
                "context_id = ?", new String[] {String.valueOf(contextId)}, null, null,
                "timestamp_ms ASC", null);
        try {
            return LocalEventStore.readEvents(cursor, context);
        } finally {
            cursor.close();
        }
    }
}
