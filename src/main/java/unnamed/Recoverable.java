package unnamed;

/** A stored SQL statement that can be run again: its text and the values bound to its arguments. */
public interface Recoverable {
    String getText();

    void bindArgs(SqlBinder binder);
}
