package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * A wrapper around an unmodifiable Map.
 */
public class FrozenMap {
    /**
     * The underlying map. Always unmodifiable.
     */
    public final Map map;

    /**
     * Shared empty instance; the copy constructor compares against it by identity.
     */
    public static final FrozenMap EMPTY = new FrozenMap();

    /**
     * Creates a frozen map backed by the empty map.
     */
    public FrozenMap() {
        this.map = Collections.emptyMap();
    }

    /**
     * Copy constructor. Does not copy the internal map but wraps it in a new unmodifiable view;
     * copying EMPTY yields an empty map.
     */
    public FrozenMap(final FrozenMap frozen) {
        // Only the EMPTY instance itself takes this branch; other empty maps are wrapped like any
        // other map.
        if (frozen == EMPTY) {
            this.map = Collections.emptyMap();
        } else {
            this.map = Collections.unmodifiableMap(frozen.map);
        }
    }
}
