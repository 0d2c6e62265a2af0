/*
 * Three constants carrying the fixed numbers 0, 1 and 2, which getNumber returns; each number
 * equals its constant's ordinal.
 */
package unnamed;

public enum StringKind implements NumberedEnum {
    STRING(0),
    CORD(1),
    STRING_PIECE(2);

    public final int number;

    static {
        values();
    }

    StringKind(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
