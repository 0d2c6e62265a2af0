package unnamed;

/** A value holder with a value. */
public final class PresentValue extends ValueHolder {
    public final Object data;

    public PresentValue(Object data) {
        this.data = data;
    }

    @Override
    public final Object getData() {
        return this.data;
    }

    @Override
    public final boolean isValid() {
        return true;
    }
}
