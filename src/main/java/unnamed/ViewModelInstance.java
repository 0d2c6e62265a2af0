package unnamed;

/**
 * A screen's view model, kept across configuration changes by ViewModelCache; clear() is called
 * once, when it is dropped.
 */
public class ViewModelInstance {
    private volatile boolean cleared;

    /** Releases what the model holds; nothing by default. */
    protected void onCleared() {
    }

    public final boolean isCleared() {
        return cleared;
    }

    public final void clear() {
        cleared = true;
        onCleared();
    }
}
