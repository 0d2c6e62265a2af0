package unnamed;

/** Constants of the safe box screens. */
public final class SafeboxConfig {
    public static final String TAG = "Safebox";

    private SafeboxConfig() {
    }
}
