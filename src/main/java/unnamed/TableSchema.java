package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** A table's columns, foreign keys and indices, as declared or as read from the database. */
public final class TableSchema {
    public final String name;
    public final Map<String, SchemaColumn> columns;
    public final Set<SchemaForeignKey> foreignKeys;
    public final Set<SchemaIndex> indices;

    public TableSchema(String name, Map<String, SchemaColumn> columns, Set<SchemaForeignKey> foreignKeys,
            Set<SchemaIndex> indices) {
        this.name = name;
        this.columns = Collections.unmodifiableMap(columns);
        this.foreignKeys = Collections.unmodifiableSet(foreignKeys);
        this.indices = indices == null ? null : Collections.unmodifiableSet(indices);
    }

    /** Reads the table's schema through the PRAGMA statements. */
    public static TableSchema read(DatabaseSession database, String tableName) {
        return new TableSchema(tableName, readColumns(database, tableName), readForeignKeys(database, tableName),
                readIndices(database, tableName));
    }

    private static Map<String, SchemaColumn> readColumns(DatabaseSession database, String tableName) {
        Cursor cursor = database.query("PRAGMA table_info(`" + tableName + "`)");
        HashMap<String, SchemaColumn> columns = new HashMap<>();
        try {
            if (cursor.getColumnCount() > 0) {
                int nameIndex = cursor.getColumnIndex("name");
                int typeIndex = cursor.getColumnIndex("type");
                int notNullIndex = cursor.getColumnIndex("notnull");
                int pkIndex = cursor.getColumnIndex("pk");
                int defaultIndex = cursor.getColumnIndex("dflt_value");
                while (cursor.moveToNext()) {
                    String name = cursor.getString(nameIndex);
                    columns.put(name, new SchemaColumn(name, cursor.getString(typeIndex), cursor.getInt(notNullIndex) != 0,
                            cursor.getInt(pkIndex), cursor.getString(defaultIndex), 2));
                }
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static Set<SchemaForeignKey> readForeignKeys(DatabaseSession database, String tableName) {
        HashSet<SchemaForeignKey> keys = new HashSet<>();
        Cursor cursor = database.query("PRAGMA foreign_key_list(`" + tableName + "`)");
        try {
            int idIndex = cursor.getColumnIndex("id");
            int seqIndex = cursor.getColumnIndex("seq");
            int tableIndex = cursor.getColumnIndex("table");
            int onDeleteIndex = cursor.getColumnIndex("on_delete");
            int onUpdateIndex = cursor.getColumnIndex("on_update");
            int fromIndex = cursor.getColumnIndex("from");
            int toIndex = cursor.getColumnIndex("to");
            // Rows of one key share an id and are ordered by seq.
            TreeMap<Integer, TreeMap<Integer, String[]>> byId = new TreeMap<>();
            HashMap<Integer, String[]> heads = new HashMap<>();
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                TreeMap<Integer, String[]> parts = byId.get(id);
                if (parts == null) {
                    parts = new TreeMap<>();
                    byId.put(id, parts);
                    heads.put(id, new String[] { cursor.getString(tableIndex), cursor.getString(onDeleteIndex),
                            cursor.getString(onUpdateIndex) });
                }
                parts.put(cursor.getInt(seqIndex), new String[] { cursor.getString(fromIndex), cursor.getString(toIndex) });
            }
            for (Map.Entry<Integer, TreeMap<Integer, String[]>> entry : byId.entrySet()) {
                List<String> from = new ArrayList<>();
                List<String> to = new ArrayList<>();
                for (String[] pair : entry.getValue().values()) {
                    from.add(pair[0]);
                    to.add(pair[1]);
                }
                String[] head = heads.get(entry.getKey());
                keys.add(new SchemaForeignKey(head[0], head[1], head[2], from, to));
            }
        } finally {
            cursor.close();
        }
        return keys;
    }

    private static Set<SchemaIndex> readIndices(DatabaseSession database, String tableName) {
        Cursor cursor = database.query("PRAGMA index_list(`" + tableName + "`)");
        HashSet<SchemaIndex> indices = new HashSet<>();
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int originIndex = cursor.getColumnIndex("origin");
            int uniqueIndex = cursor.getColumnIndex("unique");
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                return null;
            }
            while (cursor.moveToNext()) {
                // Only indices made by CREATE INDEX ("c") are compared.
                if (!"c".equals(cursor.getString(originIndex))) {
                    continue;
                }
                SchemaIndex index = readIndex(database, cursor.getString(nameIndex), cursor.getInt(uniqueIndex) == 1);
                if (index == null) {
                    return null;
                }
                indices.add(index);
            }
        } finally {
            cursor.close();
        }
        return indices;
    }

    private static SchemaIndex readIndex(DatabaseSession database, String name, boolean unique) {
        Cursor cursor = database.query("PRAGMA index_xinfo(`" + name + "`)");
        try {
            int seqnoIndex = cursor.getColumnIndex("seqno");
            int cidIndex = cursor.getColumnIndex("cid");
            int nameIndex = cursor.getColumnIndex("name");
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1) {
                return null;
            }
            TreeMap<Integer, String> ordered = new TreeMap<>();
            while (cursor.moveToNext()) {
                // A negative cid stands for the row id or an expression, not a named column.
                if (cursor.getInt(cidIndex) < 0) {
                    continue;
                }
                ordered.put(cursor.getInt(seqnoIndex), cursor.getString(nameIndex));
            }
            return new SchemaIndex(name, unique, new ArrayList<>(ordered.values()));
        } finally {
            cursor.close();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TableSchema)) {
            return false;
        }
        TableSchema other = (TableSchema) o;
        if (!name.equals(other.name) || !columns.equals(other.columns) || !foreignKeys.equals(other.foreignKeys)) {
            return false;
        }
        // Indices that could not be read are not compared.
        if (indices == null || other.indices == null) {
            return true;
        }
        return indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + columns.hashCode();
        return 31 * result + foreignKeys.hashCode();
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices="
                + indices + '}';
    }
}
