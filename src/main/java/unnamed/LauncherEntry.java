package unnamed;

/**
 * One launcher registered in a ResultRegistry: the callback its results go to.
 */
public final class LauncherEntry {
    public final ResultCallback callback;

    public LauncherEntry(ResultCallback callback) {
        this.callback = callback;
    }
}
