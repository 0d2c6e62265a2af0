package unnamed;

import java.util.Arrays;

/**
 * Where queued events go: the backend by name, its extras and the priority.
 */
public final class EventContext {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public EventContext(String backendName, byte[] extras, int priority) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EventContext)) {
            return false;
        }
        EventContext other = (EventContext) o;
        return backendName.equals(other.backendName) && Arrays.equals(extras, other.extras)
                && priority == other.priority;
    }

    @Override
    public int hashCode() {
        return (backendName.hashCode() * 31 + Arrays.hashCode(extras)) * 31 + priority;
    }

    @Override
    public String toString() {
        return "EventContext(" + backendName + ", " + priority + ")";
    }
}
