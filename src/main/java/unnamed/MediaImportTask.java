/*
 * Scans the device media store in the background and groups the results by bucket for one of two
 * import screens: mode 0 reads images for ImagePrivateImportActivity, and any other mode reads
 * videos for VideoPrivateImportActivity. doInBackground calls queryMedia, which builds the groups
 * off the main thread and passes each new group to publishProgress. onProgressUpdate routes it to
 * handleProgress, which appends it to the activity's list and refreshes the adapter. When the scan
 * ends, handleResult shows a nothing-found dialog if count is zero and otherwise refreshes the
 * adapter again. The activity cast in each branch must match mode, or a ClassCastException
 * follows.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.braverex.safebox.image.ImagePrivateImportActivity;
import com.braverex.safebox.video.BaseActivity;
import com.braverex.safebox.video.VideoPrivateImportActivity;

import java.io.File;
import java.util.ArrayList;

public final class MediaImportTask extends AsyncTask {
    /**
     * Number of cursor rows visited, counted before any filtering, so skipped rows still count; it
     * is reset to 0 at the start and on any exception.
     */
    public int count;
    public final BaseActivity activity;
    /**
     * 0 selects the image path; every other value selects the video path.
     */
    public int mode;

    public MediaImportTask(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Mode 1 sends the task down the video path.
     */
    public MediaImportTask(VideoPrivateImportActivity videoPrivateImportActivity) {
        this(videoPrivateImportActivity, 1);
        this.mode = 1;
    }

    /**
     * Mode 0 sends the task down the image path.
     */
    public MediaImportTask(ImagePrivateImportActivity imagePrivateImportActivity) {
        this(imagePrivateImportActivity, 0);
        this.mode = 0;
    }

    public final void queryMedia() {
        int mode = this.mode;
        BaseActivity baseActivity = this.activity;
        // Declared outside the try so the finally block can close the cursor whether the query
        // succeeds, returns an empty cursor or throws.
        Cursor query = null;
        switch (mode) {
            case 0:
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] imageProjection = new String[]{"_id", "bucket_id", "_data", "bucket_display_name", "orientation", "_display_name", "mini_thumb_magic"};
                try {
                    this.count = 0;
                    // Sorted newest first, so groups are created in the order of each bucket's
                    // most recent image.
                    query = ((ImagePrivateImportActivity) baseActivity).getContentResolver().query(uri, imageProjection, null, null, "date_added DESC");
                    // A null or empty cursor leaves count at 0, which handleResult reports as no
                    // photos.
                    if (query != null && query.getCount() != 0) {
                        collectImages(query);
                    }
                } catch (Exception e) {
                    // Any failure in the scan, including one inside collectImages, zeroes count,
                    // so the result reports no media even if some groups were already published.
                    this.count = 0;
                } finally {
                    if (query != null) {
                        query.close();
                    }
                }
                return;
            default:
                Uri uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String[] videoProjection = new String[]{"_id", "bucket_id", "_data", "bucket_display_name", "_display_name", "mini_thumb_magic", "duration", "_size"};
                this.count = 0;
                try {
                    // Sorted by bucket id, so the videos of one folder arrive together.
                    query = ((VideoPrivateImportActivity) baseActivity).getContentResolver().query(uri2, videoProjection, null, null, "bucket_id");
                    if (query != null && query.getCount() != 0) {
                        query.moveToFirst();
                        // Indexes of the fixed columns are looked up once, while _id,
                        // _display_name and _data are looked up on each row.
                        int columnIndex = query.getColumnIndex("bucket_id");
                        int columnIndex2 = query.getColumnIndex("bucket_display_name");
                        int columnIndex3 = query.getColumnIndex("duration");
                        int columnIndex4 = query.getColumnIndex("_size");
                        ArrayList bucketIds = new ArrayList();
                        // The groups of this pass; each new one joins selectedItems on the main
                        // thread, in handleProgress.
                        ArrayList groups = new ArrayList();
                        do {
                            this.count++;
                            int id = query.getInt(query.getColumnIndex("_id"));
                            String name = query.getString(query.getColumnIndex("_display_name"));
                            String path = query.getString(query.getColumnIndex("_data"));
                            // A missing display name falls back to the last path segment; for
                            // example, /a/b/clip.mp4 gives clip.mp4.
                            if (name == null || name.equals("")) {
                                String[] pathParts = path.split("/");
                                name = pathParts[pathParts.length - 1];
                            }
                            // A video is kept if its folder is writable or if any SD card path is
                            // saved. Otherwise continue skips the row, and in a do-while that
                            // still goes on to moveToNext.
                            if (AppUtils.isDirWritable(new File(path).getParentFile()) || !AppPreferences.getInstance(((VideoPrivateImportActivity) baseActivity).getApplicationContext()).getString("path_sd_card", "").isEmpty()) {
                                long duration = query.getLong(columnIndex3);
                                long size = query.getLong(columnIndex4);
                                GalleryItem galleryItem = new GalleryItem(id, name, path, null, false, 8, duration, size);
                                // AdConfig serves as the group: title holds the bucket id,
                                // subtitle the folder name, and entries, values and urls hold
                                // items, paths and ids in step.
                                AdConfig adConfig = new AdConfig();
                                adConfig.title = query.getString(columnIndex);
                                // bucketIds mirrors groups by index.
                                if (bucketIds.contains(adConfig.title)) {
                                    ((AdConfig) groups.get(bucketIds.indexOf(adConfig.title))).entries.add(galleryItem);
                                    ((AdConfig) groups.get(bucketIds.indexOf(adConfig.title))).values.add(path);
                                    ((AdConfig) groups.get(bucketIds.indexOf(adConfig.title))).urls.add(Integer.valueOf(id));
                                    // An empty progress call still reaches handleProgress, which
                                    // then only refreshes the adapter because there is no new
                                    // group to add.
                                    publishProgress(new Void[0]);
                                } else {
                                    adConfig.subtitle = query.getString(columnIndex2);
                                    adConfig.urls.add(Integer.valueOf(id));
                                    adConfig.values.add(path);
                                    adConfig.entries.add(galleryItem);
                                    groups.add(adConfig);
                                    bucketIds.add(adConfig.title);
                                    // Only the new group object is published; later videos of the
                                    // same bucket are appended to that same object, which the
                                    // activity's list already holds.
                                    publishProgress(adConfig);
                                }
                                // Cancellation is checked only after a kept row, so skipped rows
                                // never stop the loop.
                                if (isCancelled()) {
                                    break;
                                }
                            } else {
                                continue;
                            }
                        } while (query.moveToNext());
                    }
                } catch (Exception e) {
                    // As in the image path, a failure partway through reports no videos.
                    this.count = 0;
                } finally {
                    if (query != null) {
                        query.close();
                    }
                }
                return;
        }
    }

    /**
     * Expects a cursor with at least one row and moves to its first row. It builds one
     * RuleDataHolder per bucket for importedPaths, keeping bucketIds aligned by index.
     */
    public final void collectImages(Cursor query) {
        RuleDataHolder ruleDataHolder;
        ArrayList bucketIds = new ArrayList();
        // The groups of this pass; each new one joins importedPaths on the main thread, in
        // handleProgress.
        ArrayList groups = new ArrayList();
        // The caller guarantees at least one row, so moveToFirst lands on data and the do-while
        // can read before it advances.
        query.moveToFirst();
        int columnIndex = query.getColumnIndex("orientation");
        int columnIndex2 = query.getColumnIndex("bucket_id");
        int columnIndex3 = query.getColumnIndex("bucket_display_name");
        do {
            this.count++;
            int id = query.getInt(query.getColumnIndex("_id"));
            String name = query.getString(query.getColumnIndex("_display_name"));
            String path = query.getString(query.getColumnIndex("_data"));
            // An unwritable folder is still accepted when Build.MANUFACTURER exactly matches one
            // of the listed names; TextUtils.equals compares case-sensitively.
            if (!AppUtils.isDirWritable(new File(path).getParentFile())) {
                String[] manufacturers = new String[]{"OPPO", "VIVO", "HUAWEI", "XIAOMI", "HORNOR", "ONEPLUS"};
                String manufacturer = Build.MANUFACTURER;
                boolean knownManufacturer = false;
                for (String candidate : manufacturers) {
                    if (TextUtils.equals(candidate, manufacturer)) {
                        knownManufacturer = true;
                        break;
                    }
                }
                // Other devices skip images in folders that are not writable unless an SD card path is set
                if (!knownManufacturer && AppPreferences.getInstance(((ImagePrivateImportActivity) this.activity).getApplicationContext()).getString("path_sd_card", "").isEmpty()) {
                    continue;
                }
            }
            int orientation = query.getInt(columnIndex);
            query.getInt(query.getColumnIndex("mini_thumb_magic"));
            GalleryItem galleryItem = new GalleryItem(id, name, path, false, 8, orientation);
            // Each RuleDataHolder is a group: title is the bucket id, subtitle the folder name,
            // and values, types, ids and labels hold ids, paths, orientations and items at
            // matching positions.
            RuleDataHolder ruleDataHolder2 = new RuleDataHolder();
            ruleDataHolder2.title = query.getString(columnIndex2);
            // Every row builds a fresh holder just to carry the bucket id. When the bucket already
            // exists, that holder is dropped and the row is appended to the stored group instead.
            if (bucketIds.contains(ruleDataHolder2.title)) {
                // Same index pairing between bucketIds and groups as in the video path.
                ruleDataHolder = (RuleDataHolder) groups.get(bucketIds.indexOf(ruleDataHolder2.title));
                ruleDataHolder.labels.add(galleryItem);
                ((RuleDataHolder) groups.get(bucketIds.indexOf(ruleDataHolder2.title))).types.add(path);
                ((RuleDataHolder) groups.get(bucketIds.indexOf(ruleDataHolder2.title))).values.add(Integer.valueOf(id));
                ((RuleDataHolder) groups.get(bucketIds.indexOf(ruleDataHolder2.title))).ids.add(Integer.valueOf(orientation));
            } else {
                ruleDataHolder2.subtitle = query.getString(columnIndex3);
                ruleDataHolder2.values.add(Integer.valueOf(id));
                ruleDataHolder2.types.add(path);
                ruleDataHolder2.ids.add(Integer.valueOf(orientation));
                ruleDataHolder2.labels.add(galleryItem);
                groups.add(ruleDataHolder2);
                bucketIds.add(ruleDataHolder2.title);
                // Unlike the video path, rows that join an existing group publish nothing, so the
                // adapter refreshes only when a bucket first appears and again at the end.
                publishProgress(ruleDataHolder2);
            }
        } while (query.moveToNext());
    }

    public final void handleResult(Void result) {
        int mode = this.mode;
        BaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                super.onPostExecute(result);
                // count includes rows skipped by the filters, so the dialog appears only when the
                // store returned no rows or the scan failed.
                if (this.count == 0) {
                    AppUtils2.showCustomDialog((ImagePrivateImportActivity) baseActivity, ((ImagePrivateImportActivity) baseActivity).getString(LockStringIds.image_no_photo));
                    return;
                } else {
                    ((ImagePrivateImportActivity) baseActivity).importAdapter.notifyDataSetChanged();
                    return;
                }
            default:
                super.onPostExecute(result);
                if (this.count == 0) {
                    AppUtils2.showCustomDialog((VideoPrivateImportActivity) baseActivity, ((VideoPrivateImportActivity) baseActivity).getString(LockStringIds.video_no_video));
                    return;
                } else {
                    ((VideoPrivateImportActivity) baseActivity).adapter.notifyDataSetChanged();
                    return;
                }
        }
    }

    public final void handleProgress(Object... values) {
        int mode = this.mode;
        BaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                // Called once per publishProgress, so the adapter is refreshed each time a new
                // group or video is added. A new group is handed here, to join the adapter's list
                // on the main thread.
                super.onProgressUpdate(values);
                ((ImagePrivateImportActivity) baseActivity).importedPaths.add(values[0]);
                ((ImagePrivateImportActivity) baseActivity).importAdapter.notifyDataSetChanged();
                return;
            default:
                super.onProgressUpdate(values);
                // Video progress carries no value when a row joined an existing group.
                if (values.length != 0) {
                    ((VideoPrivateImportActivity) baseActivity).selectedItems.add(values[0]);
                }
                ((VideoPrivateImportActivity) baseActivity).adapter.notifyDataSetChanged();
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] args) {
        Object[] params = args;
        // The params are ignored, since all input comes from mode and the activity given at
        // construction.
        queryMedia();
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        // The result is always null, because doInBackground returns null.
        handleResult((Void) obj);
    }

    @Override
    public final void onPreExecute() {
        // Both modes only call the superclass, so there is no mode-specific setup.
        int mode = this.mode;
        switch (mode) {
            case 0:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    @Override
    public final void onProgressUpdate(Object[] args) {
        // AsyncTask runs this on the main thread, which lets handleProgress change the activity's
        // lists and adapters.
        handleProgress(args);
    }
}
