/*
 * Collects settings for opening the WorkDatabase: context, name, executors, an open helper factory
 * and flags, with requireMigration true by default. addMigrations records every start and end
 * version in migrationVersions. It also files each migration in a two-level map, start version to
 * a TreeMap of end version to migration, held as the target of migrationContainer.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public final class WorkDatabaseBuilder {
    public boolean allowMainThreadQueries;
    public final Context context;
    /**
     * Fixed to WorkDatabase.class by the only constructor.
     */
    public final Class databaseClass;
    public boolean enabled;
    public Executor transactionExecutor;
    public Executor queryExecutor;
    public boolean requireMigration;
    public SqliteOpenHelperFactory openHelperFactory;
    public final ActionDispatcher migrationContainer;
    public ArrayList migrations;
    public HashSet migrationVersions;
    public final String name;

    public WorkDatabaseBuilder(Context context, String name) {
        this.context = context;
        this.databaseClass = WorkDatabase.class;
        this.name = name;
        this.requireMigration = true;
        // The container's target is cast to a HashMap in addMigrations, so it must hold one.
        this.migrationContainer = new ActionDispatcher(14);
    }

    public final void addMigrations(Migration... migration) {
        // Created on first use, so it stays null until addMigrations is called at least once.
        if (this.migrationVersions == null) {
            this.migrationVersions = new HashSet();
        }
        for (Migration migration2 : migration) {
            // Both ends are recorded; for example, a migration from 3 to 5 adds 3 and 5.
            this.migrationVersions.add(Integer.valueOf(migration2.startVersion));
            this.migrationVersions.add(Integer.valueOf(migration2.endVersion));
        }
        ActionDispatcher actionDispatcher = this.migrationContainer;
        actionDispatcher.getClass();
        for (Migration migration3 : migration) {
            int startVersion = migration3.startVersion;
            HashMap migrationsByStart = (HashMap) actionDispatcher.target;
            // Keys are boxed start versions. Because the inner TreeMap sorts end versions in
            // ascending order, all targets reachable from one start version can be walked in
            // order.
            TreeMap migrationsByEnd = (TreeMap) migrationsByStart.get(startVersion);
            if (migrationsByEnd == null) {
                migrationsByEnd = new TreeMap();
                // The inner map is stored on first sight of a start version, so later migrations
                // from that version share it.
                migrationsByStart.put(startVersion, migrationsByEnd);
            }
            int endVersion = migration3.endVersion;
            // A later migration for the same version pair replaces the earlier one.
            Migration existing = (Migration) migrationsByEnd.get(endVersion);
            if (existing != null) {
                existing.toString();
                migration3.toString();
            }
            migrationsByEnd.put(endVersion, migration3);
        }
    }
}
