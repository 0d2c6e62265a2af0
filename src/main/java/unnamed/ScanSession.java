package unnamed;

/**
 * The session a CheckboxDialog may be tied to; the dialog only keeps the reference.
 */
public final class ScanSession {
}
