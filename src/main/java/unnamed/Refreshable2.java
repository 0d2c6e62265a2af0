package unnamed;

/**
 * Implemented by objects whose shown data can be reloaded on request.
 */
public interface Refreshable2 {
    void refresh();
}
