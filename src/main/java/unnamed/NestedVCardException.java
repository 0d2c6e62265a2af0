package unnamed;

/**
 * Raised when a vCard contains nested vCard data.
 */
public final class NestedVCardException extends NamedAbstractBase {
    public NestedVCardException() {
        super("This vCard has nested vCard data in it.");
    }
}
