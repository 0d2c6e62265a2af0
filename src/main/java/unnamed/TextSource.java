package unnamed;

/** A piece of text handed to a holder. */
public final class TextSource {
    public final CharSequence text;

    public TextSource(CharSequence text) {
        this.text = text;
    }
}
