package unnamed;

/** How the lines of a text block are aligned. */
public enum TextAlignment {
    LEFT,
    RIGHT,
    CENTER,
    JUSTIFIED
}
