/*
 * Holds the database setup a builder passes on: context, name, open-helper factory, migration
 * container and two migration flags. The list, flag, mode and two executor arguments are accepted
 * but not kept.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class RoomConfig {
    public final SqliteOpenHelperFactory openHelperFactory;
    public final Context context;
    public final String name;
    public final ActionDispatcher migrationContainer;
    public final boolean requireMigration;
    public final boolean allowDowngrade;

    public RoomConfig(Context context, String name, SqliteOpenHelperFactory openHelperFactory, ActionDispatcher migrationContainer, ArrayList list, boolean flag, int mode, Executor executor, Executor secondExecutor, boolean requireMigration, boolean allowDowngrade) {
        this.openHelperFactory = openHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.requireMigration = requireMigration;
        this.allowDowngrade = allowDowngrade;
    }

    /**
     * A downgrade (fromVersion above toVersion) with allowDowngrade set returns false, and every
     * other case returns requireMigration. For example, going from 3 to 2 with allowDowngrade true
     * gives false, while going from 2 to 3 gives requireMigration.
     */
    public final boolean isMigrationRequired(int fromVersion, int toVersion) {
        boolean required = true;
        if (fromVersion > toVersion && this.allowDowngrade) {
            required = false;
        } else {
            required = this.requireMigration;
        }
        return required;
    }
}
