/*
 * Holds one target object and one int, whose meanings depend on the constructor used. The pairs
 * are dialog builder parameters with a theme id, a bottom-sheet behavior with a state, a list host
 * with a row index, a pattern cache with a size, font data, or a work database. Each callback
 * casts target to the type it needs, so an instance must only get the calls that match how it was
 * built; otherwise it throws ClassCastException. The row handlers open, describe, export or delete
 * a captured image, or remove an ignored app, and then refresh the host's adapter. Two static
 * methods create the work-scheduling SQLite tables and check a live database against their
 * expected layout, and createDialog turns stored builder parameters into a themed alert dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase_Impl;

import com.braverex.antivirus.IgnoreAppsList;
import com.braverex.safebox.applock.ImageCaptureShow;
import com.braverex.safebox.applock.ListImageCaptureActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * One class serves as a dialog callback, a list click listener and a view callback, with target
 * and position reinterpreted per role.
 */
public final class ConfirmCallback implements DialogCallback, ListviewClickListener, ViewCallback {
    /**
     * Its runtime type decides which methods may be called: createDialog needs
     * DialogBuilderParams, handle needs BottomSheetBehavior, OnClickListview needs
     * ContextMenuLongClickListener, start2 needs ItemClickDispatcher, and putPattern needs a
     * LinkedHashMap.
     */
    public final Object target;
    /**
     * Depending on the role, this is a theme id, a bottom-sheet state, an index into the host's
     * list, or a cache size.
     */
    public int position;

    /**
     * The default role pairs position 0 with an empty Vector as target.
     */
    public ConfirmCallback() {
        this.position = 0;
        this.target = new Vector<>();
    }

    /**
     * Dialog-builder role: position keeps the resolved theme id so that createDialog can pass it
     * to AlertDialogHost later.
     */
    public ConfirmCallback(Context context) {
        // A requested theme of 0 is handed to the resolver, which yields the concrete theme id
        // stored below.
        int themeId = AlertDialogHost.resolveTheme(context, 0);
        this.position = themeId;
        // The builder params get a context wrapped in that theme, so views inflated through them
        // pick up its attributes.
        DialogBuilderParams at = new DialogBuilderParams(new ContextThemeWrapper(context, AlertDialogHost.resolveTheme(context,
                themeId)));
        this.target = at;
    }

    /**
     * Cache role: position records the requested size, and the cache gets a roomier capacity.
     */
    public ConfirmCallback(int size) {
        this.position = size;
        // The capacity is size*4/3+1 in integer arithmetic. For size 75 that is 300/3+1 = 101, so
        // 75 entries fit below a three-quarters fill.
        this.target = new PatternCache(this, (size * 4 / 3) + 1);
    }

    /**
     * Stores the font request array as target, with position kept alongside it.
     */
    public ConfirmCallback(int position, FontRequestInfo[] array) {
        this.position = position;
        this.target = array;
    }


    public ConfirmCallback(WorkDatabase_Impl workDatabase_impl) {
        this.position = 12;
        this.target = workDatabase_impl;
    }


    /**
     * Generic role used by handle, OnClickListview and start2: target is whatever those methods
     * cast it to, and position is a state or row index.
     */
    public ConfirmCallback(Object listener, int position) {
        this.target = listener;
        this.position = position;
    }

    /**
     * Does nothing.
     */
    @Override
    public final void stop() {
    }

    /**
     * Applies position as the bottom-sheet state and reports the view event as consumed by
     * returning true.
     */
    @Override
    public final boolean handle(View view) {
        ((BottomSheetBehavior) this.target).setState(this.position);
        return true;
    }

    /**
     * Handles a context-menu choice for the captured image at row position in the host activity's
     * imageItems. Action 0 opens it, 1 shows its details, 2 exports it to a file, 3 deletes it,
     * and any other value does nothing.
     */
    @Override
    public final void OnClickListview(int action) {
        switch (action) {
            case 0:
                // The intent uses the application context as its package context, but the activity
                // itself starts it.
                Intent i = new Intent(((ListImageCaptureActivity) ((ContextMenuLongClickListener) this.target).activity).getApplicationContext(), ImageCaptureShow.class);
                int currentPosition = ImageCaptureShow.currentPosition;
                // The viewer receives this row index under "position_image", not the static
                // currentPosition read just above.
                i.putExtra("position_image", this.position);
                ((ListImageCaptureActivity) ((ContextMenuLongClickListener) this.target).activity).startActivity(i);
                break;
            case 1:
                // View ids of the info dialog. The values array below fills the first four of
                // these ids in the same order, and the close button id has no value.
                ArrayList<Integer> resIds = new ArrayList<>();
                resIds.add(ViewIds2.tv_dialog_info_image_capture_text);
                resIds.add(ViewIds2.tv_dialog_info_image_capture_app_name);
                resIds.add(ViewIds2.tv_dialog_info_image_capture_info);
                resIds.add(ViewIds2.iv_dialog_info_image_capture_icon_app);
                resIds.add(ViewIds2.b_dialog_info_image_capture_close);
                String app_capture = ((ListImageCaptureActivity) ((ContextMenuLongClickListener) this.target).activity).getString(LockStringIds.app_image_capture);
                // The app name comes from the row's packageName and is wrapped in bold tags,
                // because the dialog text is built as HTML.
                String label = "<b>" + AppUtils2.getAppLabel(((ListImageCaptureActivity) ((ContextMenuLongClickListener) this.target).activity).getApplicationContext(), ((CapturedImage) ((ListImageCaptureActivity) ((ContextMenuLongClickListener) this.target).activity).imageItems.get(this.position)).packageName) + "</b>";
                // Joins the translated label and the capture time with a line break and bold tag,
                // then formats the row's time with the pattern HH:mm:ss dd/MM/yy.
                String time_image_capture = StringUtils.textWithSeparator(((ListImageCaptureActivity) ((ContextMenuLongClickListener) this.target).activity).getString(LockStringIds.time_image_capture), "<br><b>").append(AppUtils.formatDate(((CapturedImage) ((ListImageCaptureActivity) ((ContextMenuLongClickListener) this.target).activity).imageItems.get(this.position)).time, "HH:mm:ss dd/MM/yy")).append("</b>").toString();
                Drawable drawable = AppUtils2.getAppIcon(((ListImageCaptureActivity) ((ContextMenuLongClickListener) this.target).activity).getApplicationContext(), ((CapturedImage) ((ListImageCaptureActivity) ((ContextMenuLongClickListener) this.target).activity).imageItems.get(this.position)).packageName);
                // The callback pairs this instance with code 27. It is stored in
                // MultiViewDialog.lastShown before show(), so it is in place by the time the
                // dialog is displayed.
                Callback callback = new Callback(this, 27);
                Dialog dialog = new MultiViewDialog(((ListImageCaptureActivity) ((ContextMenuLongClickListener) this.target).activity),
                        LayoutRes.dialog_info_image_capture,
                        resIds,
                        new Object[]{
                            //Thong tin ung dung
                            app_capture,
                            //Ten ung dung
                            label,
                            //Thoi gian
                            time_image_capture,
                            //Icon
                            drawable
                        });
                // Static slot, so only the most recently shown dialog's callback is kept.
                MultiViewDialog.lastShown = callback;
                dialog.show();
                break;
            case 2:
                Context context = (ListImageCaptureActivity) ((ContextMenuLongClickListener) this.target).activity;
                Drawable image = ((CapturedImage) ((ListImageCaptureActivity) ((ContextMenuLongClickListener) this.target).activity).imageItems.get(this.position)).icon;
                // The file name comes from the row's capture time, formatted dd-MM-yyyy-HH:mm:ss,
                // with a leading slash so that it can be appended straight to the directory path.
                String fullPathName = "/" + AppUtils.formatDate(((CapturedImage) ((ListImageCaptureActivity) ((ContextMenuLongClickListener) this.target).activity).imageItems.get(this.position)).time, "dd-MM-yyyy-HH:mm:ss") + ".jpg";
                try {
                    // The folder under Pictures on external storage is created first, because
                    // FileOutputStream throws FileNotFoundException when the parent directory is
                    // missing. Any failure here is ignored, and the write below then reports it.
                    File pathDirectory = new File(Environment.getExternalStorageDirectory()
                            + "/Pictures/BKAV");
                    if (!pathDirectory.exists()) {
                        pathDirectory.mkdirs();
                    }
                } catch (Exception e) {
                }
                // The path is rebuilt from the same root and folder, so it matches the directory
                // created above.
                String path_full = Environment.getExternalStorageDirectory()
                        + "/Pictures/BKAV" + fullPathName;
                File file = new File(path_full);
                // The row's drawable is turned into a Bitmap so that it can be compressed to the
                // stream.
                Bitmap resizedBitmap = AppUtils2.drawableToBitmap(image);
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    // Writes the bitmap in PNG format at quality 100, then flushes and closes. The
                    // success dialog and the scan run only if all three steps finish without an
                    // exception.
                    resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    // The translated prefix is passed through Html.fromHtml, and the file path is
                    // appended in bold markup for the custom dialog.
                    String text_path = Html.fromHtml(context.getString(LockStringIds.path_save_image_capture)) + "<br>";
                    AppUtils2.showCustomDialog(context, text_path + "<b>" + file.getPath() + "<b>");
                    // Runs only after the stream is closed, so the scanned file is complete.
                    AppUtils2.scanFile(context, file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // The returned helper is not kept. The call runs for its effect before the static
                // openDatabase() and database are used.
                ImageCaptureDbHelper.getInstance(((ListImageCaptureActivity) ((ContextMenuLongClickListener) this.target).activity).getApplicationContext());
                long time = ((CapturedImage) ((ListImageCaptureActivity) ((ContextMenuLongClickListener) this.target).activity).imageItems.get(this.position)).time;
                // Deletes every stored capture whose time equals this row's time. The time doubles
                // as the row key.
                String sql = "DELETE FROM table_name_image_capture WHERE column_time_image_capture = " + time;
                ImageCaptureDbHelper.openDatabase();
                try {
                    // A failed delete is swallowed. The list is then reloaded from the table
                    // either way, so the screen always shows what is actually stored, and a row
                    // whose delete failed stays visible.
                    ImageCaptureDbHelper.database.execSQL(sql);
                } catch (Exception e) {
                }
                ((ListImageCaptureActivity) ((ContextMenuLongClickListener) this.target).activity).imageItems = ImageCaptureDbHelper.getInstance(((ListImageCaptureActivity) ((ContextMenuLongClickListener) this.target).activity).getApplicationContext()).getImageCaptures();
                ((ListImageCaptureActivity) ((ContextMenuLongClickListener) this.target).activity).imageAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Removes the ignored-app entry at row position from both the database table and the host's
     * list, with a toast naming it. Type 2 entries are matched on column 1 with firstKey, and all
     * other types on column 2 with secondKey.
     */
    @Override
    public final void start2() {
        ItemClickDispatcher itemClickDispatcher = (ItemClickDispatcher) this.target;
        // Becomes 1 only when openDatabase() returns true and delete() does not throw, even if no
        // row matched. Only then do the toast and the list removal happen.
        int value = 0;
        // Called for its effect before the static openDatabase() and database are used. The
        // returned instance is discarded.
        IgnoreAppsDbHelper.getInstance
                (((IgnoreAppsList) itemClickDispatcher.host)
                        .getApplicationContext());
        IgnoreAppItem ignoredApp = (IgnoreAppItem) ((IgnoreAppsList) itemClickDispatcher.host)
                .ignoredApps.get(this.position);
        int type = ignoredApp.type;

        // Type 2 entries are keyed by firstKey. The delete binds it as a "?" argument, so no
        // quoting is needed.
        if (type == 2) {
            String packageName = ((IgnoreAppItem) ((IgnoreAppsList) itemClickDispatcher.host).ignoredApps
                    .get(this.position)).firstKey;

            try {
                if (IgnoreAppsDbHelper.openDatabase()) {
                    IgnoreAppsDbHelper.database.delete("tbl_ignore",
                            IgnoreAppsDbHelper.COLUMNS[1] + "=?", new String[]{packageName});
                    value = 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The toast reads the label from ignoredApps at position before that element is
            // removed. Reversing these steps would show the next entry's label, or throw if the
            // removed entry was the last one.
            if (value != 0) {
                Toast.makeText(((IgnoreAppsList) itemClickDispatcher.host)
                                .getApplicationContext(),
                        ((IgnoreAppsList) itemClickDispatcher.host)
                                .getString(StringRes2.removed_ignore)
                                + " " + ((IgnoreAppItem) ((IgnoreAppsList) itemClickDispatcher.host)
                                .ignoredApps.get(this.position)).label
                                + " " + ((IgnoreAppsList) itemClickDispatcher.host)
                                .getString(StringRes2.from_ignore_list),
                        Toast.LENGTH_LONG).show();

                ((IgnoreAppsList) itemClickDispatcher.host).ignoredApps.remove(this.position);

                ((IgnoreAppsList) itemClickDispatcher.host).ignoreAdapter.notifyDataSetChanged();
            }

            return;
        } else {
            // Every type other than 2 takes this branch and is matched by secondKey against column
            // 2.
            String sourceId = ignoredApp.secondKey;

            try {
                if (IgnoreAppsDbHelper.openDatabase()) {
                    IgnoreAppsDbHelper.database.delete("tbl_ignore",
                            IgnoreAppsDbHelper.COLUMNS[2] + "=?", new String[]{sourceId});
                    value = 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (value != 0) {
                Toast.makeText(((IgnoreAppsList) itemClickDispatcher.host)
                                .getApplicationContext(),
                        ((IgnoreAppsList) itemClickDispatcher.host)
                                .getString(StringRes2.removed_ignore)
                                + " " + ((IgnoreAppItem) ((IgnoreAppsList) itemClickDispatcher.host)
                                .ignoredApps.get(this.position)).label
                                + " " + ((IgnoreAppsList) itemClickDispatcher.host)
                                .getString(StringRes2.from_ignore_list),
                        Toast.LENGTH_LONG).show();
                ((IgnoreAppsList) itemClickDispatcher.host).ignoredApps.remove(this.position);
                ((IgnoreAppsList) itemClickDispatcher.host).ignoreAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Creates the tables and indexes of the work-scheduling store, then writes the identity row.
     * IF NOT EXISTS lets it run again on an existing database without error.
     */
    public static void createTables(DatabaseSession database) {
        // Dependency refers to WorkSpec before WorkSpec is created. SQLite allows this because
        // foreign-key targets are resolved when rows change, not when the table is created.
        database.execute("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execute("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        database.execute("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        // Three columns may hold NULL: input_merger_class_name, required_network_type and
        // content_uri_triggers. validateSchema marks the same three as not required.
        database.execute("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        database.execute("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        database.execute("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        database.execute("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execute("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        database.execute("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execute("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execute("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        database.execute("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execute("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        // Room's master table holds a single row, id 42. INSERT OR REPLACE overwrites the stored
        // identity hash rather than failing on a second run.
        database.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * Compares seven tables, in the order Dependency, WorkSpec, WorkTag, SystemIdInfo, WorkName,
     * WorkProgress and Preference, with what TableSchema.read finds in the database. It stops at
     * the first mismatch and returns false with a message showing both layouts, or returns true
     * with a null message when all match.
     */
    public static SchemaCheckResult validateSchema(DatabaseSession database) {
        // The fourth SchemaColumn argument is the column's position in the primary key, or 0 if it
        // is not a key column. Dependency's composite key (work_spec_id, prerequisite_id)
        // therefore gives 1 and 2.
        HashMap<String, SchemaColumn> dependencyColumns = new HashMap<>(2);
        dependencyColumns.put("work_spec_id", new SchemaColumn("work_spec_id", "TEXT",
                true, 1, null, 1));
        dependencyColumns.put("prerequisite_id", new SchemaColumn("prerequisite_id",
                "TEXT", true, 2, null, 1));
        HashSet<SchemaForeignKey> hashSet = new HashSet<>(2);
        // Each foreign key lists the parent table, the delete and update actions, the child
        // columns and the parent columns. Both Dependency columns point at WorkSpec.id with
        // CASCADE.
        hashSet.add(new SchemaForeignKey("WorkSpec", "CASCADE",
                "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        hashSet.add(new SchemaForeignKey("WorkSpec", "CASCADE",
                "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        HashSet<SchemaIndex> hashSet2 = new HashSet<>(2);
        hashSet2.add(new SchemaIndex("index_Dependency_work_spec_id",
                false, Arrays.asList("work_spec_id")));
        hashSet2.add(new SchemaIndex("index_Dependency_prerequisite_id",
                false, Arrays.asList("prerequisite_id")));
        TableSchema dependencyExpected = new TableSchema("Dependency", dependencyColumns, hashSet, hashSet2);
        TableSchema dependencyFound = TableSchema.read(database, "Dependency");
        // equals compares columns, foreign keys and indexes, so any extra, missing or altered one
        // fails the check.
        if (!dependencyExpected.equals(dependencyFound)) {
            // The message names the table and its model class, followed by the expected and found
            // layouts, to make the difference readable.
            return new SchemaCheckResult("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound, false);
        }
        // Sized for the 25 columns of WorkSpec. id is its only key column and is therefore the
        // only one with position 1.
        HashMap<String, SchemaColumn> hashMap = new HashMap<>(25);
        hashMap.put("id", new SchemaColumn("id", "TEXT", true, 1, null, 1));
        hashMap.put("state", new SchemaColumn("state", "INTEGER", true,
                0, null, 1));
        hashMap.put("worker_class_name", new SchemaColumn("worker_class_name",
                "TEXT", true, 0, null, 1));
        // The third argument is false only for the nullable columns, and these match the columns
        // declared without NOT NULL in createTables.
        hashMap.put("input_merger_class_name",
                new SchemaColumn("input_merger_class_name", "TEXT", false,
                        0, null, 1));
        hashMap.put("input", new SchemaColumn("input", "BLOB", true, 0,
                null, 1));
        hashMap.put("output", new SchemaColumn("output", "BLOB", true, 0,
                null, 1));
        hashMap.put("initial_delay", new SchemaColumn("initial_delay",
                "INTEGER", true, 0, null, 1));
        hashMap.put("interval_duration", new SchemaColumn("interval_duration",
                "INTEGER", true, 0, null, 1));
        hashMap.put("flex_duration", new SchemaColumn("flex_duration",
                "INTEGER", true, 0, null, 1));
        hashMap.put("run_attempt_count", new SchemaColumn("run_attempt_count",
                "INTEGER", true, 0, null, 1));
        hashMap.put("backoff_policy", new SchemaColumn("backoff_policy",
                "INTEGER", true, 0, null, 1));
        hashMap.put("backoff_delay_duration", new SchemaColumn("backoff_delay_duration",
                "INTEGER", true, 0, null, 1));
        hashMap.put("period_start_time", new SchemaColumn("period_start_time",
                "INTEGER", true, 0, null, 1));
        hashMap.put("minimum_retention_duration", new SchemaColumn("minimum_retention_duration",
                "INTEGER", true, 0, null, 1));
        hashMap.put("schedule_requested_at", new SchemaColumn("schedule_requested_at",
                "INTEGER", true, 0, null, 1));
        hashMap.put("run_in_foreground", new SchemaColumn("run_in_foreground",
                "INTEGER", true, 0, null, 1));
        hashMap.put("out_of_quota_policy", new SchemaColumn("out_of_quota_policy",
                "INTEGER", true, 0, null, 1));
        hashMap.put("required_network_type", new SchemaColumn("required_network_type",
                "INTEGER", false, 0, null, 1));
        hashMap.put("requires_charging", new SchemaColumn("requires_charging",
                "INTEGER", true, 0, null, 1));
        hashMap.put("requires_device_idle", new SchemaColumn("requires_device_idle",
                "INTEGER", true, 0, null, 1));
        hashMap.put("requires_battery_not_low", new SchemaColumn("requires_battery_not_low",
                "INTEGER", true, 0, null, 1));
        hashMap.put("requires_storage_not_low", new SchemaColumn("requires_storage_not_low",
                "INTEGER", true, 0, null, 1));
        hashMap.put("trigger_content_update_delay", new SchemaColumn("trigger_content_update_delay",
                "INTEGER", true, 0, null, 1));
        hashMap.put("trigger_max_content_delay", new SchemaColumn("trigger_max_content_delay",
                "INTEGER", true, 0, null, 1));
        hashMap.put("content_uri_triggers", new SchemaColumn("content_uri_triggers",
                "BLOB", false, 0, null, 1));
        // WorkSpec has no foreign keys, so the expected set stays empty and any key found in the
        // database fails the check.
        HashSet<SchemaForeignKey> hashSet3 = new HashSet<>(0);
        HashSet<SchemaIndex> hashSet4 = new HashSet<>(2);
        hashSet4.add(new SchemaIndex("index_WorkSpec_schedule_requested_at",
                false, Arrays.asList("schedule_requested_at")));
        hashSet4.add(new SchemaIndex("index_WorkSpec_period_start_time",
                false, Arrays.asList("period_start_time")));
        TableSchema workSpecExpected = new TableSchema("WorkSpec", hashMap, hashSet3, hashSet4);
        TableSchema workSpecFound = TableSchema.read(database, "WorkSpec");
        if (!workSpecExpected.equals(workSpecFound)) {
            return new SchemaCheckResult("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound, false);
        }
        HashMap<String, SchemaColumn> tagColumns = new HashMap<>(2);
        tagColumns.put("tag", new SchemaColumn("tag", "TEXT", true,
                1, null, 1));
        tagColumns.put("work_spec_id", new SchemaColumn("work_spec_id", "TEXT",
                true, 2, null, 1));
        HashSet<SchemaForeignKey> hashSet5 = new HashSet<>(1);
        hashSet5.add(new SchemaForeignKey("WorkSpec", "CASCADE",
                "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet<SchemaIndex> hashSet6 = new HashSet<>(1);
        hashSet6.add(new SchemaIndex("index_WorkTag_work_spec_id",
                false, Arrays.asList("work_spec_id")));
        TableSchema tagExpected = new TableSchema("WorkTag", tagColumns, hashSet5, hashSet6);
        TableSchema tagFound = TableSchema.read(database, "WorkTag");
        if (!tagExpected.equals(tagFound)) {
            return new SchemaCheckResult("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + tagExpected + "\n Found:\n" + tagFound, false);
        }
        HashMap<String, SchemaColumn> systemIdColumns = new HashMap<>(2);
        systemIdColumns.put("work_spec_id", new SchemaColumn("work_spec_id", "TEXT",
                true, 1, null, 1));
        systemIdColumns.put("system_id", new SchemaColumn("system_id",
                "INTEGER", true, 0, null, 1));
        HashSet<SchemaForeignKey> hashSet7 = new HashSet<>(1);
        hashSet7.add(new SchemaForeignKey("WorkSpec", "CASCADE",
                "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet<SchemaIndex> hashSet8 = new HashSet<>(0);
        TableSchema systemIdExpected = new TableSchema("SystemIdInfo", systemIdColumns, hashSet7, hashSet8);
        TableSchema systemIdFound = TableSchema.read(database, "SystemIdInfo");
        if (!systemIdExpected.equals(systemIdFound)) {
            return new SchemaCheckResult("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdExpected + "\n Found:\n" + systemIdFound, false);
        }
        HashMap<String, SchemaColumn> nameColumns = new HashMap<>(2);
        nameColumns.put("name", new SchemaColumn("name", "TEXT", true,
                1, null, 1));
        nameColumns.put("work_spec_id", new SchemaColumn("work_spec_id", "TEXT",
                true, 2, null, 1));
        HashSet<SchemaForeignKey> hashSet9 = new HashSet<>(1);
        hashSet9.add(new SchemaForeignKey("WorkSpec", "CASCADE",
                "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet<SchemaIndex> hashSet10 = new HashSet<>(1);
        hashSet10.add(new SchemaIndex("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
        TableSchema nameExpected = new TableSchema("WorkName", nameColumns, hashSet9, hashSet10);
        TableSchema nameFound = TableSchema.read(database, "WorkName");
        if (!nameExpected.equals(nameFound)) {
            return new SchemaCheckResult("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + nameExpected + "\n Found:\n" + nameFound, false);
        }
        HashMap<String, SchemaColumn> progressColumns = new HashMap<>(2);
        progressColumns.put("work_spec_id", new SchemaColumn("work_spec_id", "TEXT",
                true, 1, null, 1));
        progressColumns.put("progress", new SchemaColumn("progress", "BLOB",
                true, 0, null, 1));
        HashSet<SchemaForeignKey> hashSet11 = new HashSet<>(1);
        hashSet11.add(new SchemaForeignKey("WorkSpec", "CASCADE",
                "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet<SchemaIndex> hashSet12 = new HashSet<>(0);
        TableSchema progressExpected = new TableSchema("WorkProgress", progressColumns, hashSet11, hashSet12);
        TableSchema progressFound = TableSchema.read(database, "WorkProgress");
        if (!progressExpected.equals(progressFound)) {
            return new SchemaCheckResult("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + progressExpected + "\n Found:\n" + progressFound, false);
        }
        HashMap<String, SchemaColumn> preferenceColumns = new HashMap<>(2);
        preferenceColumns.put("key", new SchemaColumn("key", "TEXT", true,
                1, null, 1));
        preferenceColumns.put("long_value", new SchemaColumn("long_value",
                "INTEGER", false, 0, null, 1));
        HashSet<SchemaForeignKey> hashSet13 = new HashSet<>(0);
        HashSet<SchemaIndex> hashSet14 = new HashSet<>(0);
        TableSchema preferenceExpected = new TableSchema("Preference", preferenceColumns, hashSet13, hashSet14);
        TableSchema preferenceFound = TableSchema.read(database, "Preference");
        if (!preferenceExpected.equals(preferenceFound)) {
            return new SchemaCheckResult("Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound, false);
        }
        // Reached only when all seven tables match.
        return new SchemaCheckResult(null, true);
    }

    /**
     * Builds an AlertDialogHost from the DialogBuilderParams in target and the theme id in
     * position. Each non-null parameter is copied onto the dialog's controller.
     */
    public final AlertDialogHost createDialog() {
        int i = this.position;
        AlertDialogHost hostDialog = new AlertDialogHost(((DialogBuilderParams) this.target).context, i);
        DialogBuilderParams alertParams = (DialogBuilderParams) this.target;
        AlertDialogController controller = hostDialog.controller;
        View view = alertParams.customTitleView;
        // A custom title view takes precedence: when it is set, the title text and icon are not
        // applied at all.
        if (view != null) {
            controller.customTitleView = view;
        } else {
            CharSequence text = alertParams.title;
            if (text != null) {
                controller.title = text;
                TextView textView = controller.titleView;

                // Before the dialog's views exist, the value lives only in the controller field. A
                // view that already exists is updated directly.
                if (textView != null) {
                    textView.setText(text);
                }
            }
            Drawable icon = alertParams.icon;
            if (icon != null) {
                controller.icon = icon;
                // Zeroing iconId leaves the drawable as the only icon source in the controller.
                controller.iconId = 0;

                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }
        CharSequence text = alertParams.message;
        if (text != null) {
            controller.message = text;
            TextView textView = controller.messageView;
            if (textView != null) {
                textView.setText(text);
            }
        }
        CharSequence text2 = alertParams.positiveButtonText;
        if (text2 != null) {
            // Each button is added only when its text is set. A null listener is passed as it is.
            controller.setButton(DialogInterface.BUTTON_POSITIVE, text2, alertParams.positiveButtonListener);
        }
        CharSequence text3 = alertParams.negativeButtonText;
        if (text3 != null) {
            controller.setButton(DialogInterface.BUTTON_NEGATIVE, text3, alertParams.negativeButtonListener);
        }
        CharSequence text4 = alertParams.neutralButtonText;
        if (text4 != null) {
            controller.setButton(DialogInterface.BUTTON_NEUTRAL, text4, alertParams.neutralButtonListener);
        }
        ListAdapter listAdapter = alertParams.adapter;
        if (listAdapter != null) {
            // The list is set up only when an adapter was supplied, by inflating the controller's
            // list layout with the params' inflater.
            int i2 = controller.listLayout;
            Context context = alertParams.context;
            ListView recycleListView = (ListView) alertParams.inflater.inflate(i2, null);
            // Single-choice lists use the controller's single-choice row layout, and others use
            // the plain item layout.
            int i3 = alertParams.isSingleChoice ? controller.singleChoiceLayout : controller.listItemLayout;
            ListAdapter listAdapter2 = alertParams.adapter;
            if (listAdapter2 == null) {
                listAdapter2 = new StableIdArrayAdapter(context, i3);
            }
            controller.listAdapter = listAdapter2;
            controller.selectedIndex = alertParams.checkedItem;
            if (alertParams.onItemClickListener != null) {
                // The click listener receives the params' cancelable flag along with the user's
                // listener, so clicks are handled with that setting.
                recycleListView.setOnItemClickListener(new ItemClickListener(0, new AlertParams(alertParams.onItemClickListener, alertParams.cancelable), controller));
            }
            if (alertParams.isSingleChoice) {
                // Choice mode 1 is ListView.CHOICE_MODE_SINGLE, which lets the list show one
                // checked row.
                recycleListView.setChoiceMode(1);
            }
            controller.listView = recycleListView;
        }
        View view2 = alertParams.customView;
        // A custom view replaces any layout id and clears the spacing flag, so the view is used as
        // given.
        if (view2 != null) {
            controller.customView = view2;
            controller.customViewLayoutId = 0;
            controller.viewSpacingSpecified = false;
        }
        // Cancelable and cancel-on-touch-outside are always true here, and the cancel and dismiss
        // listeners are cleared; the params' values are not consulted for these.
        hostDialog.setCancelable(true);
        hostDialog.setCanceledOnTouchOutside(true);
        hostDialog.setOnCancelListener(null);
        hostDialog.setOnDismissListener(null);
        // Only the key listener is copied from the params, and only when one was set.
        DialogInterface.OnKeyListener onKeyListener = alertParams.onKeyListener;
        if (onKeyListener != null) {
            hostDialog.setOnKeyListener(onKeyListener);
        }
        return hostDialog;
    }

    /**
     * Synchronized on this instance so that concurrent puts do not corrupt the map's links. target
     * must be a LinkedHashMap, or the cast throws.
     */
    public final synchronized void putPattern(Object key, Pattern pattern) {
        ((LinkedHashMap) this.target).put(key, pattern);
    }
}
