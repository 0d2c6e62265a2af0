/*
 * Shared empty map: the FrozenMap base gets the inherited EMPTY value and map2 holds
 * Collections.emptyMap(), while the other emptyMap calls keep no result.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyImmutableMap extends FrozenMap {
    public static final EmptyImmutableMap INSTANCE;
    public final Map map2;

    static {
        INSTANCE = new EmptyImmutableMap();
    }

    public EmptyImmutableMap() {
        super(EMPTY);
        Collections.emptyMap();
        Collections.emptyMap();
        this.map2 = Collections.emptyMap();
        Collections.emptyMap();
    }
}
