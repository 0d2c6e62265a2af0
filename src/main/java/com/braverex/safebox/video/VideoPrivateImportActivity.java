/*
 * Picker that lists device videos for import into the private area. onCreate sets the title, keeps
 * only the import and cancel buttons, puts one MultiViewAdapter2 behind both a two-column grid and
 * a list, sizes a thumbnail cache from the heap and starts a MediaImportTask. viewMode tracks
 * which view is showing: back in list mode returns to the grid, and back in grid mode closes the
 * screen. loadThumbnail and getVideoThumbnailPath supply row thumbnails, and onPause cancels a
 * running scan and dismisses an open dialog.
 */
package com.braverex.safebox.video;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppUtils2;
import unnamed.ItemClickListener;
import unnamed.DrawableIds3;
import unnamed.ItemClickDispatcher2;
import unnamed.ItemViewHolder2;
import unnamed.LayoutIds;
import unnamed.AsyncDrawable;
import unnamed.LockStringIds;
import unnamed.MediaImportTask;
import unnamed.MultiTypeAdapter;
import unnamed.MultiViewAdapter2;
import unnamed.ThumbnailCache;
import unnamed.VideoImportClickListener;
import unnamed.VideoPrivateRowHolder;
import unnamed.VideoThumbnailTask;
import unnamed.ViewIds2;
import unnamed.ViewIds4;

public class VideoPrivateImportActivity extends BaseActivity {
    /**
     * Always 0, assigned once in the static block below.
     */
    public static final int mode;
    public GridView gridView;
    public ListView listView;
    public MultiViewAdapter2 adapter;
    public MultiTypeAdapter itemAdapter;
    public MediaImportTask scanTask;
    public Dialog dialog;
    public VideoPrivateRowHolder selectionHandler;
    public ThumbnailCache thumbnailCache;
    public ItemViewHolder2 loadingHelper;
    public final ArrayList selectedItems = new ArrayList();
    // 1 = grid view, 2 = list view
    public int viewMode = 1;
    /**
     * Read from the is_call_from_activity extra at the end of onCreate. It is false when the extra
     * is absent and true when VideoPrivateActivity opens this screen.
     */
    public boolean fromActivity;
    public int importCount;

    static {
        mode = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layout_main_notice_import_video_not_home);
        TextView titleText = findViewById(ViewIds2.tv_banner_bms_notice_title);
        titleText.setText(getString(LockStringIds.video_loading));
        findViewById(ViewIds2.iv_banner_bms_notice_bg_title).setBackground(getResources().getDrawable(DrawableIds3.bg_safe_box_video_title));
        ((ImageButton) findViewById(ViewIds2.ib_banner_bms_notice_back)).setOnClickListener(new VideoImportClickListener(this, 0));
        ((LinearLayout) findViewById(ViewIds4.ll_layout_add_edit_help)).setVisibility(View.GONE);
        ((LinearLayout) findViewById(ViewIds4.ll_layout_restore_delete_cancel)).setVisibility(View.VISIBLE);
        ((Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_delete)).setVisibility(View.GONE);
        // The restore button is relabelled as the import action and gets listener code 1. Cancel
        // gets code 2 and the back button code 0.
        Button importButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_restore);
        importButton.setText(getString(LockStringIds.button_import));
        importButton.setOnClickListener(new VideoImportClickListener(this, 1));
        ((Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_cancel)).setOnClickListener(new VideoImportClickListener(this, 2));
        new ArrayList();
        // A single adapter instance serves both the grid and the list, so one notifyDataSetChanged
        // refreshes whichever view is showing.
        this.adapter = new MultiViewAdapter2(this, this);
        this.itemAdapter = new MultiTypeAdapter(this, 6, 0);
        this.gridView = (GridView) findViewById(ViewIds4.gv_layout_main_gridview_content);
        this.listView = (ListView) findViewById(ViewIds4.lv_layout_main_listview_content);
        this.gridView.setAdapter(this.adapter);
        this.listView.setAdapter(this.adapter);
        this.gridView.setNumColumns(2);
        this.gridView.setOnItemClickListener(new ItemClickDispatcher2(this, 7));
        // List clicks go to an ItemClickListener that also receives the import button, while grid
        // clicks go to ItemClickDispatcher2 with code 7.
        this.listView.setOnItemClickListener(new ItemClickListener(5, this, importButton));
        // The heap limit in kilobytes, divided by five, sets the cache size. For example, a 512 MB
        // heap gives 524288 KB, and the cache receives 104857.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
        this.thumbnailCache = new ThumbnailCache(cacheSize / 5, 4);
        this.scanTask = new MediaImportTask(this);
        // The scan runs in the background from here until it ends or is cancelled by onPause.
        this.scanTask.execute(new Void[]{null, null, null});
        this.fromActivity = getIntent().getBooleanExtra("is_call_from_activity", false);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.scanTask != null && this.scanTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            this.scanTask.cancel(true);
        }
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils2.finishIfHidden(this);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * In list mode (2), the grid is made visible again with the shared adapter, the list is hidden
     * and viewMode returns to 1. In grid mode (1), the screen finishes. Any other value does
     * nothing.
     */
    public void goBack() {
        if (this.viewMode == 1) {
            finish();
        } else if (this.viewMode == 2) {
            this.adapter.notifyDataSetChanged();
            this.gridView.setVisibility(View.VISIBLE);
            this.gridView.setAdapter(this.adapter);
            this.listView.setVisibility(View.GONE);
            this.viewMode = 1;
        }
    }

    /**
     * A view keeps its current task only when that task's path equals path. A task with a null or
     * different path is cancelled with interruption, and a new VideoThumbnailTask is attached
     * through a fresh AsyncDrawable before it runs with path, imagePath and orientation.
     */
    public void loadThumbnail(String path, String imagePath, String orientation, ImageView imageView) {
        Drawable drawable;
        boolean startNewTask;
        VideoThumbnailTask task;
        if (imageView == null || !((drawable = imageView.getDrawable()) instanceof AsyncDrawable)) {
            task = null;
        } else {
            task = (VideoThumbnailTask) ((AsyncDrawable) drawable).taskReference.get();
        }
        if (task != null) {
            String taskPath = task.path;
            if (taskPath == null || !taskPath.equals(path)) {
                task.cancel(true);
                startNewTask = true;
            } else {
                startNewTask = false;
            }
        } else {
            startNewTask = true;
        }
        // Reaching here with a null imageView leaves startNewTask true, so setImageDrawable would
        // throw. Callers must pass a view.
        if (startNewTask) {
            VideoThumbnailTask newTask = new VideoThumbnailTask(this, imageView);
            imageView.setImageDrawable(new AsyncDrawable(newTask));
            newTask.execute(new String[]{path, imagePath, orientation});
        }
    }

    // Looks up the media store path of a video's mini thumbnail
    public static String getVideoThumbnailPath(VideoPrivateImportActivity activity, long videoId) {
        try {
            // The numeric id is concatenated into the selection, which matches that video's rows
            // whose KIND is MINI_KIND.
            String selection = MediaStore.Video.Thumbnails.VIDEO_ID + " = " + videoId + " AND " + MediaStore.Video.Thumbnails.KIND + " = " + MediaStore.Video.Thumbnails.MINI_KIND;
            Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, null, selection, null, null);
            // With no matching row the cursor is closed before returning null.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                String thumbnailPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Thumbnails.DATA));
                cursor.close();
                return thumbnailPath;
            }
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
