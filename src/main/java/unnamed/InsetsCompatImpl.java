package unnamed;

/** The state behind a WindowInsets: the platform insets it holds. */
public final class InsetsCompatImpl {
    public final android.view.WindowInsets platform;

    public InsetsCompatImpl(android.view.WindowInsets platform) {
        this.platform = platform;
    }

    /** True when the insets were used up by a view and nothing is left to pass on. */
    public final boolean isConsumed() {
        return platform == null || platform.isConsumed();
    }
}
