/*
 * Holder for a present value, compared, hashed and printed through the wrapped reference.
 */
package unnamed;

public final class Present extends ValueHolder {
    public final Object reference;

    public Present(Object object) {
        this.reference = object;
    }

    public final boolean equals(Object object) {
        if (object instanceof Present) {
            Present actual = (Present) object;
            return this.reference.equals(actual.reference);
        }

        return false;
    }

    public final int hashCode() {
        // Adds a fixed offset to the reference hash; int addition wraps on overflow.
        return 1502476572 + this.reference.hashCode();
    }

    public final String toString() {
        // Capacity 13 covers the 12 characters of the prefix plus the closing parenthesis.
        return new StringBuilder(13 + String.valueOf(this.reference).length()).append("Optional.of(").append(this.reference).append(")").toString();
    }

    public final boolean isValid() { return true; }

    public final Object getData() { return this.reference; }
}
