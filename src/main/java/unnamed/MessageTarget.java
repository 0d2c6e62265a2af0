package unnamed;

/** The handler that TaskThread (mode 2) hands the actions of collected references to. */
public interface MessageTarget {
}
