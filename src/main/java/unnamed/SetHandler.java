package unnamed;

import java.util.Set;

/**
 * Callback base class whose subclasses receive a Set to handle.
 */
public abstract class SetHandler {
    public abstract void handle(Set set);
}
