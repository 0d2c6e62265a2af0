/*
 * Serializable base type whose subclasses supply a data object and report whether it is valid.
 */
package unnamed;

import java.io.Serializable;

public abstract class ValueHolder implements Serializable {
    public abstract Object getData();

    public abstract boolean isValid();
}
