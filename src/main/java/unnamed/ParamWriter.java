package unnamed;

/**
 * Puts a parameter value into an entry as the type it has: text, whole number or decimal.
 */
public final class ParamWriter {

    public final void write(ParamEntryBuilder entry, Object value) {
        if (value instanceof String) {
            entry.setString((String) value);
        } else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            entry.setLong(((Number) value).longValue());
        } else if (value instanceof Double || value instanceof Float) {
            entry.setDouble(((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            entry.setLong(((Boolean) value) ? 1L : 0L);
        } else if (value != null) {
            entry.setString(value.toString());
        }
    }
}
