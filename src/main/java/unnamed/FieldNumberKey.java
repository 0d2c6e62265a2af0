package unnamed;

/**
 * The key of a field or enum value in a descriptor pool: the type it belongs to (by identity)
 * and its number.
 */
public final class FieldNumberKey {
    public final FieldDescriptor owner;
    public final int number;

    public FieldNumberKey(FieldDescriptor owner, int number) {
        this.owner = owner;
        this.number = number;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FieldNumberKey)) {
            return false;
        }
        FieldNumberKey other = (FieldNumberKey) o;
        return owner == other.owner && number == other.number;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(owner) * 65535 + number;
    }
}
