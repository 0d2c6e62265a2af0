/*
 * Holds one piece of a markup token, chosen by kind, and renders it as text.
 */
package unnamed;

/**
 * Part of a markup token: an attribute (name=value) or a closing tag.
 */
public final class MarkupTokenPart {
    public final int kind;
    public String name;
    public String value;

    public MarkupTokenPart(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        // Kind 3 renders a closing tag with an optional prefix: name "a" and value "b" give
        // "</a:b>", and a null name gives "</b>".
        switch (this.kind) {
            case 3:
                StringBuilder sb = new StringBuilder();
                sb.append("</");
                if (this.name != null) {
                    sb.append(this.name);
                    sb.append(":");
                }
                sb.append(this.value);
                sb.append('>');
                return sb.toString();
            case 1:
            // Kinds 1 and 2 render as name=value; any other kind falls back to Object's default
            // text.
            case 2:
                return this.name + "=" + this.value;
            default:
                return super.toString();
        }
    }
}
