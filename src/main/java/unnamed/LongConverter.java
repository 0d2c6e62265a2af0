/*
 * Converts a value to Long: a Long passes through, a decimal String is parsed, and anything else,
 * null included, returns null.
 */
package unnamed;

public final class LongConverter extends Converter {
    @Override
    public final Object convert(Object convert) {
        if (convert instanceof Long) {
            return (Long) convert;
        }
        if (convert instanceof String) {
            try {
                // "-7" parses to -7L, while "7.0", "" or a value past Long.MAX_VALUE throws and
                // falls through to the null return.
                return Long.parseLong((String) convert);
            } catch (NumberFormatException ignoring) {}
        }
        factory.getClass();
        // a buffer for the rejection message is sized, but no message is produced
        String name = fullName("");
        String value = String.valueOf(convert);
        int capacity = StringSizes.lengthPlus(name, 25);
        new StringBuilder(value.length() + capacity);
        return null;
    }

    public LongConverter(FlagFactory factoryId, String name, Long defaultValue) {
        super(factoryId, name, defaultValue);
    }
}
