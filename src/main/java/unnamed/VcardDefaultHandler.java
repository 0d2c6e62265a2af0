package unnamed;

import java.util.Map;

/**
 * Counts the cards in a vCard stream.
 */
public final class VcardDefaultHandler implements VcardHandler {
    public int count;

    @Override
    public final void onEntryStart() {
    }

    @Override
    public final void onProperty(String name, Map params, String value) {
    }

    @Override
    public final void onEntryEnd() {
        count++;
    }
}
