/*
 * Keeps the text that the given TextSource held at construction.
 */
package unnamed;

public final class TextHolder2 {
    public final String text;

    public TextHolder2(TextSource source) {
        this.text = source.text;
    }
}
