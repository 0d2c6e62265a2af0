package unnamed;

/**
 * Describes a oneof of a message type: its name and the index of its first field.
 */
public final class OneofInfo {
    public final String name;
    public final int index;

    public OneofInfo(String name, int index) {
        this.name = name;
        this.index = index;
    }
}
