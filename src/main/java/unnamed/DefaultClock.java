package unnamed;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

/**
 * Row readers of the transport event store. CURSOR_TO_CONTEXTS reads rows of _id, backend_name,
 * priority and extras (Base64, may be null) into EventContexts.
 */
public final class DefaultClock {
    public static final EventStore.CursorFunction CURSOR_TO_CONTEXTS = new EventStore.CursorFunction() {
        @Override
        public Object apply(Cursor cursor) {
            ArrayList<EventContext> contexts = new ArrayList<>();
            while (cursor.moveToNext()) {
                String extras = cursor.getString(3);
                contexts.add(new EventContext(cursor.getString(1),
                        extras == null ? null : Base64.decode(extras, Base64.DEFAULT), cursor.getInt(2)));
            }
            return contexts;
        }
    };

    private DefaultClock() {
    }
}
