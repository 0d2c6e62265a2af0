/*
 * Immutable holder for one text value. Its placeholder is always null.
 */
package unnamed;

public final class TextHolder {
    public final String text;
    public final String placeholder = null;

    public TextHolder(String str) {
        this.text = str;
    }
}
