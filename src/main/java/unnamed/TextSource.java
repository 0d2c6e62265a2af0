package unnamed;

/** A piece of text handed to a holder. */
public final class TextSource {
    public final String text;

    public TextSource(String text) {
        this.text = text;
    }
}
