/*
 * Applies one schema step to the work scheduler's SQLite database by running fixed SQL chosen by
 * kind; migrate does not read the two version fields.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * One step of the work scheduler's database from startVersion to endVersion; kind picks the
 * step's changes (0 for 1 to 2, 1 for 3 to 4, 2 for 4 to 5, 3 for 6 to 7, 4 for 7 to 8, 5 for 8
 * to 9, 6 for 11 to 12).
 */
public class DatabaseMigration {
    public final int startVersion;
    public final int endVersion;
    public final int kind;

    public DatabaseMigration(int startVersion, int endVersion, int kind) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.kind = kind;
    }

    public void migrate(SQLiteDatabase db) {
        switch (kind) {
            case 0:
                // Order matters: SystemIdInfo must exist and be filled from alarmInfo, with
                // alarm_id copied as system_id, before alarmInfo is dropped.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, "
                        + "PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) "
                        + "ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo");
                db.execSQL("DROP TABLE IF EXISTS alarmInfo");
                // OR IGNORE keeps this copy of worker class names into worktag from failing where
                // a row conflicts with one already present.
                db.execSQL("INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec");
                return;
            case 1:
                // Resets schedule_requested_at from -1 to 0 only for rows with a nonzero
                // interval_duration whose state is not 2, 3 or 5.
                db.execSQL("UPDATE workspec SET schedule_requested_at = 0 WHERE state NOT IN (2, 3, 5) "
                        + "AND schedule_requested_at = -1 AND interval_duration <> 0");
                return;
            case 2:
                // Both columns are NOT NULL with default -1, so existing rows receive -1.
                db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
                db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
                return;
            case 3:
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, "
                        + "PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) "
                        + "ON UPDATE CASCADE ON DELETE CASCADE )");
                return;
            case 4:
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)");
                return;
            case 5:
                db.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
                return;
            // Any kind outside 0 to 5, not just 6, runs this step.
            default:
                db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
        }
    }
}
