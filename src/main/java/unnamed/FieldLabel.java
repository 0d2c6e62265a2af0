package unnamed;

/**
 * Whether a field is optional, required or repeated.
 */
public enum FieldLabel {
    LABEL_OPTIONAL, LABEL_REQUIRED, LABEL_REPEATED
}
