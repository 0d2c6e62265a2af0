package unnamed;

/** A font-family resource that lists its font files itself. */
public final class FontFamilyRequest implements FontFamilyEntry {
    public final FontFileInfo[] entries;

    public FontFamilyRequest(FontFileInfo[] entries) {
        this.entries = entries;
    }
}
