package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Compiled regular expressions by source, least recently used first; it keeps no more than the
 * owner's size (ConfirmCallback.position) and drops the oldest beyond that.
 */
public final class PatternCache extends LinkedHashMap<Object, Pattern> {
    public final ConfirmCallback owner;

    public PatternCache(ConfirmCallback owner, int capacity) {
        super(capacity, 0.75f, true);
        this.owner = owner;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Pattern> eldest) {
        return size() > owner.position;
    }
}
