package unnamed;

import java.util.List;

/** One index of a table, as declared or as read back from PRAGMA index_list. */
public final class SchemaIndex {
    /** Prefix of the names that Room gives the indices it creates. */
    public static final String DEFAULT_PREFIX = "index_";

    public final String name;
    public final boolean unique;
    public final List<String> columns;

    public SchemaIndex(String name, boolean unique, List<String> columns) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SchemaIndex)) {
            return false;
        }
        SchemaIndex other = (SchemaIndex) o;
        if (unique != other.unique || !columns.equals(other.columns)) {
            return false;
        }
        // Generated names may differ in their suffix, so only the prefix is compared for them.
        if (name.startsWith(DEFAULT_PREFIX)) {
            return other.name.startsWith(DEFAULT_PREFIX);
        }
        return name.equals(other.name);
    }

    @Override
    public int hashCode() {
        int result = name.startsWith(DEFAULT_PREFIX) ? DEFAULT_PREFIX.hashCode() : name.hashCode();
        result = 31 * result + (unique ? 1 : 0);
        return 31 * result + columns.hashCode();
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + '}';
    }
}
