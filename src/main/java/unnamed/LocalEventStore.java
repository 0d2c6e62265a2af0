package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

/**
 * The queued-event store: keeps events per context until they are sent or too old.
 */
public final class LocalEventStore {
    /** Encoding assumed for rows that name none. */
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    /** Work run inside one database transaction. */
    public interface Transaction {
        Object run(SQLiteDatabase db);
    }

    public final EventsTable table;
    public final TaskStore clock;

    public LocalEventStore(Context context, TaskStore clock) {
        this.table = new EventsTable(context, EventsTable.SCHEMA_VERSION);
        this.clock = clock != null ? clock : new ClockSource(1);
    }

    public final SQLiteDatabase getDatabase() {
        return table.getWritableDatabase();
    }

    /** Runs the work in a transaction, committed only when it returns normally. */
    public final Object doInTransaction(Transaction work) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = work.run(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** The row id of the context, stored on first use. */
    public final long contextId(SQLiteDatabase db, EventContext context) {
        String extras = context.extras == null ? null
                : Base64.encodeToString(context.extras, Base64.DEFAULT);
        String selection = "backend_name = ? and priority = ? and "
                + (extras == null ? "extras is null" : "extras = ?");
        String[] args = extras == null
                ? new String[] {context.backendName, String.valueOf(context.priority)}
                : new String[] {context.backendName, String.valueOf(context.priority), extras};
        Cursor cursor = db.query("transport_contexts", new String[] {"_id"}, selection, args,
                null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } finally {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put("backend_name", context.backendName);
        values.put("priority", context.priority);
        values.put("next_request_ms", 0);
        if (extras != null) {
            values.put("extras", extras);
        }
        return db.insert("transport_contexts", null, values);
    }

    /** Queues an event for the context. */
    public final long persist(final EventContext context, final TransportEvent event) {
        return (Long) doInTransaction(new Transaction() {
            @Override
            public Object run(SQLiteDatabase db) {
                ContentValues values = new ContentValues();
                values.put("context_id", contextId(db, context));
                values.put("transport_name", event.transportName);
                values.put("timestamp_ms", event.eventMillis);
                values.put("uptime_ms", event.uptimeMillis);
                values.put("payload_encoding", event.payload.encoding.name);
                values.put("payload", event.payload.bytes);
                values.put("code", event.code);
                values.put("num_attempts", 0);
                return db.insert("events", null, values);
            }
        });
    }

    /** The queued events of the context, oldest first. */
    public final List<EventRecord> loadBatch(EventContext context) {
        return (List<EventRecord>) doInTransaction(new StoreQuery(this, context, 0));
    }

    /** Reads the event rows of a cursor (id, transport, time, uptime, encoding, payload, code). */
    public static List<EventRecord> readEvents(Cursor cursor, EventContext context) {
        List<EventRecord> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            String encoding = cursor.getString(4);
            EventPayload payload = new EventPayload(
                    encoding == null ? DEFAULT_ENCODING : new PayloadEncoding(encoding),
                    cursor.getBlob(5));
            Integer code = cursor.isNull(6) ? null : cursor.getInt(6);
            TransportEvent event = new TransportEvent(cursor.getString(1), cursor.getLong(2),
                    cursor.getLong(3), payload, code, new java.util.HashMap());
            list.add(new EventRecord(cursor.getLong(0), context, event));
        }
        return list;
    }
}
