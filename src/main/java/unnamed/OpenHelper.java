package unnamed;

/** A helper that opens one SQLite database, creating or upgrading it through its callback. */
public interface OpenHelper {
}
