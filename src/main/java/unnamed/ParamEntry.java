package unnamed;

/**
 * One named parameter of a stored parameter set, with a string, whole or decimal value.
 */
public final class ParamEntry {
    public String name;
    public String stringValue;
    public Long longValue;
    public Double doubleValue;

    public static ParamEntryBuilder newEntryBuilder() {
        return new ParamEntryBuilder();
    }
}
