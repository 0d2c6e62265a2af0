/*
 * Serializable singleton whose deserialization yields SizeProvider.ZERO in place of itself.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyFallback implements Serializable {
    public static final EmptyFallback INSTANCE = new EmptyFallback();
    private static final long serialVersionUID = 0;

    /**
     * Java serialization calls readResolve after reading, so a deserialized copy is swapped for
     * SizeProvider.ZERO.
     */
    private final Object readResolve() {
        return SizeProvider.ZERO;
    }
}
