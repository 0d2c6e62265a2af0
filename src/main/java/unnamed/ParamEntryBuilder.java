package unnamed;

/**
 * Builds one ParamEntry.
 */
public final class ParamEntryBuilder {
    public final ParamEntry entry = new ParamEntry();

    public final ParamEntryBuilder setName(String name) {
        entry.name = name;
        return this;
    }

    public final ParamEntryBuilder setString(String value) {
        entry.stringValue = value;
        return this;
    }

    public final ParamEntryBuilder setLong(long value) {
        entry.longValue = value;
        return this;
    }

    public final ParamEntryBuilder setDouble(double value) {
        entry.doubleValue = value;
        return this;
    }

    public final ParamEntry build() {
        ParamEntry copy = new ParamEntry();
        copy.name = entry.name;
        copy.stringValue = entry.stringValue;
        copy.longValue = entry.longValue;
        copy.doubleValue = entry.doubleValue;
        return copy;
    }
}
