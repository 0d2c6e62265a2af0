package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Hands each parser event to several handlers in turn.
 */
public final class VcardHandlerChain implements VcardHandler {
    public final List handlers;

    public VcardHandlerChain(List handlers) {
        this.handlers = handlers;
    }

    @Override
    public final void onEntryStart() {
        for (Object handler : handlers) {
            ((VcardHandler) handler).onEntryStart();
        }
    }

    @Override
    public final void onProperty(String name, Map params, String value) {
        for (Object handler : handlers) {
            ((VcardHandler) handler).onProperty(name, params, value);
        }
    }

    @Override
    public final void onEntryEnd() {
        for (Object handler : handlers) {
            ((VcardHandler) handler).onEntryEnd();
        }
    }
}
