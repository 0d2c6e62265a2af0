package unnamed;

import java.io.Serializable;

/**
 * Carries no state. The constructor argument is dropped.
 */
public final class SerializedHolder extends SizeProvider implements Serializable {

  public SerializedHolder(int value) {
  }

  // Serialization substitutes the shared fallback instance for this object
  private final Object writeReplace() {
    // After deserialization, the object is always EmptyFallback.INSTANCE, never a
    // SerializedHolder.
    return EmptyFallback.INSTANCE;
  }

  @Override
  public final int getSize() {
    // Always delegates to DEFAULT, so every instance reports the same size.
    return DEFAULT.getSize();
  }
}
