package unnamed;

/** Defaults the list dialogs are created with. */
public final class DialogDefaults {
    /** Window flags for a dialog; none by default. */
    public static int flags = 0;

    private DialogDefaults() {
    }
}
