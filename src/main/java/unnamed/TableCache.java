package unnamed;

/**
 * The table of one emoji entry, moved from entry to entry with reset.
 */
public final class TableCache extends BufferTable {
}
