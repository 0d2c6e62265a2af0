/*
 * Gives a single value as an untyped Object, which callers cast.
 */
package unnamed;

public interface ValueSupplier {
    Object getValue();
}
