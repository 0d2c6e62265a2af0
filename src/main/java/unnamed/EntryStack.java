package unnamed;

import java.util.ArrayList;

/**
 * The cards being built while nested cards (AGENT) are open; the innermost is last.
 */
public final class EntryStack extends ArrayList {
    public EntryStack(int capacity) {
        super(capacity);
    }
}
