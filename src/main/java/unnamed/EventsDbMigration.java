/*
 * Schema step that adds a TEXT column payload_encoding to the events table; existing rows get NULL
 * there.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class EventsDbMigration implements DatabaseMigration {
   public static final EventsDbMigration INSTANCE = new EventsDbMigration();

   @Override
   public final void migrate(SQLiteDatabase db) {
      List migrations = EventsTable.MIGRATIONS;
      db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
   }
}
