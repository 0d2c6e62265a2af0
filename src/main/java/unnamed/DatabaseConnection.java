package unnamed;

import java.io.Closeable;

/**
 * A connection to a database.
 */
public interface DatabaseConnection extends Closeable {

  /** Returns the database handle. */
  ClosableResource getHandle();

  /**
   * Sets whether write-ahead logging is enabled.
   *
   * @param enabled True to enable write-ahead logging, false to disable it.
   */
  void setWriteAheadLoggingEnabled(boolean enabled);

  /** Get the name of the database. */
  String getDatabaseName();
}
