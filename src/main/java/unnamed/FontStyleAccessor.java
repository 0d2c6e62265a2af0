package unnamed;

/** Reads the weight and the italic flag of a font candidate, for picking the closest style. */
public interface FontStyleAccessor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
