package unnamed;

/**
 * Text form of messages, as used by their toString.
 */
public final class TextFormatter {
    public static final FieldPrinter PRINTER = new FieldPrinter();

    private TextFormatter() {
    }
}
