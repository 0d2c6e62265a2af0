package unnamed;

/**
 * A named value: one entry read from a resource table (name and value), or the item a list
 * callback reports as selected, changed or removed. kind tells which.
 */
public final class ItemData {
    public final int kind;
    public String name;
    public String value;

    public ItemData(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
