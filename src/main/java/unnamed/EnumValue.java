package unnamed;

/**
 * One value of an enum type: its name and number.
 */
public final class EnumValue {
    public final EnumType type;
    public final String name;
    public final int number;

    public EnumValue(EnumType type, String name, int number) {
        this.type = type;
        this.name = name;
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    @Override
    public String toString() {
        return name;
    }
}
