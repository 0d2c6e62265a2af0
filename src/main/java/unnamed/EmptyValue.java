package unnamed;

/** The value holder that holds nothing. */
public final class EmptyValue extends ValueHolder {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }

    @Override
    public final Object getData() {
        throw new IllegalStateException("No value present");
    }

    @Override
    public final boolean isValid() {
        return false;
    }
}
