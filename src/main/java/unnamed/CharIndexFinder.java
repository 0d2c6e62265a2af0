package unnamed;

/**
 * Interface specifying how to find character indexes.
 */
public interface CharIndexFinder {
    /**
     * Returns an index in text for the given position. Each implementation defines the exact rule.
     */
    int findIndex(CharSequence text, int pos);
}
