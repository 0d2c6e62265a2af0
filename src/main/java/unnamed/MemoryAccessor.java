/*
 * Abstract accessor that writes object references at raw field offsets. Two shared
 * implementations, unsafeAccessor and safeAccessor, are created once when the class loads.
 */
package unnamed;

public abstract class MemoryAccessor {
    public static final UnsafeAccessor unsafeAccessor = new UnsafeAccessor();
    public static final SafeAccessor safeAccessor = new SafeAccessor();

    public abstract void applyAt(final Object target, final long offset);

    public abstract void putObject(final long offset, final Object target, final Object source);
}
