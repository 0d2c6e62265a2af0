/*
 * Immutable event record with a key, label, type, time and payload. The constructor runs AppUtils
 * checks on key, type and payload before assigning anything, while label goes unchecked.
 */
package unnamed;

public final class EventRecord2 {
    public final String key;
    public final String label;
    public final String type;
    public final long timestamp;
    public final Object payload;

    public EventRecord2(String str, String str2, String str3, long j, Object obj) {
        AppUtils.checkNotEmpty(str);
        AppUtils.checkNotEmpty(str3);
        AppUtils.requireNonNull(obj);
        this.key = str;
        this.label = str2;
        this.type = str3;
        this.timestamp = j;
        this.payload = obj;
    }
}
