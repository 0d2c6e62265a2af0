/*
 * Holds a key, value and timestamp, plus an enabled flag and a duration that the short constructor
 * sets to false and 0. dirty is the only mutable field, and it starts false.
 */
package unnamed;

public final class SessionInfo {
    public final String key;
    public final String value;
    public final long timestamp;
    public boolean dirty;
    public final boolean enabled;
    public final long duration;

    public SessionInfo(String key, String value, long timestamp) {
        this(key, value, timestamp, false, 0);
    }

    public SessionInfo(String key, String value, long timestamp, boolean enabled, long duration) {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
        this.dirty = false;
        this.enabled = enabled;
        this.duration = duration;
    }
}
