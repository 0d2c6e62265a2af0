package unnamed;

/**
 * Switches of the coroutine debugging aids (coroutine names in thread names); off in the app.
 */
public final class DebugFlags {
    private DebugFlags() {
    }

    public static boolean enabled = false;
}
