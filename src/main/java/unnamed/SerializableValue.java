/*
 * Wraps a value source in a serializable container. The wrapped reference is transient, so it is
 * left out of the serialized form.
 */
package unnamed;

import java.io.Serializable;

public class SerializableValue extends ContainerBase implements Serializable {
    public final transient ValueSourceBase value;

    public SerializableValue(ValueSource reference) {
        this.value = reference;
        SmallImmutableSet emptySet = SmallImmutableSet.EMPTY;
    }
}
