package unnamed;

/**
 * Told when an ObservableScrollView has scrolled.
 */
public interface ScrollViewListener {
    void onScrollChanged();
}
