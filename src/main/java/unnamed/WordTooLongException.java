package unnamed;

/**
 * Exception thrown when words cannot fit into one line.
 */
public final class WordTooLongException extends Exception {
  /**
   * Takes no arguments; the message is always this fixed text.
   */
  public WordTooLongException() {
    super("Cannot fit word(s) into one line. Font size too large?");
  }
}
