package unnamed;

/**
 * Parent of a nested builder, told when the nested builder's content changed.
 */
public interface Flushable {
    void flush();
}
