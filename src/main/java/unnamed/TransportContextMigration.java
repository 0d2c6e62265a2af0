/*
 * Schema migration that adds an extras BLOB column to transport_contexts and replaces the unique
 * index so that it also covers extras. It is used through the single shared INSTANCE.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class TransportContextMigration
        implements SchemaMigration {

    public static final TransportContextMigration INSTANCE = new TransportContextMigration();

    @Override
    public final void upgrade(SQLiteDatabase db) {
        List migrations = SchemaManager.MIGRATIONS;
        db.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        // Existing rows get NULL extras, and SQLite treats NULLs as distinct in a unique index.
        // Building the index therefore cannot fail on rows that share a backend_name and priority.
        db.execSQL(
                "CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        // The old index is dropped only after the wider one exists.
        db.execSQL("DROP INDEX contexts_backend_priority");
    }


}
