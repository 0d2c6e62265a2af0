package unnamed;

/** A parsed font-family resource: either a request to a font provider or a list of font files. */
public interface FontFamilyEntry {
}
