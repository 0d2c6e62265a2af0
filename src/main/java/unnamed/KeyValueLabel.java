package unnamed;

/**
 * Holds a label and a value. EMPTY has both set to null.
 */
public final class KeyValueLabel {
    public final String label;
    public final String value;
    public static final KeyValueLabel EMPTY = new KeyValueLabel(null, null);

    public KeyValueLabel(String str, String str2) {
        label = str;
        value = str2;
    }

    @Override
    public final String toString() {
        // A null value gives "" whatever the label is.
        if (value == null) {
            return "";
        }
        // The label, a colon and the value. A null label prints as "null:<value>".
        return String.format("%s:%s", label, value);
    }
}
