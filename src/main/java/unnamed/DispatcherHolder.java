package unnamed;

/**
 * The app-wide default dispatcher.
 */
public final class DispatcherHolder {
    private DispatcherHolder() {
    }

    public static final DefaultDispatcher DEFAULT = new DefaultDispatcher();
}
