/*
 * Receives videos shared to the app through SEND or SEND_MULTIPLE intents and lists them for
 * import. onCreate sets up the notice layout with only restore and cancel, sizes a thumbnail cache
 * from the heap, binds a MultiTypeAdapter to the list and starts a MediaLoadTask on the shared URI
 * or URIs. Rows get thumbnails through loadThumbnail, which keeps one VideoThumbnailTask per
 * ImageView through an AsyncDrawable, and getVideoThumbnailPath queries the media store. onDestroy
 * cancels an import task that has not finished.
 */
package com.braverex.safebox.video;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AnimationResourceIds;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AsyncDrawable;
import unnamed.DrawableIds3;
import unnamed.ItemClickDispatcher2;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.MediaLoadTask;
import unnamed.MultiTypeAdapter;
import unnamed.PreferenceStore;
import unnamed.ImportSendClickListener;
import unnamed.SendVideoRowHolder;
import unnamed.ThumbnailCache;
import unnamed.VideoThumbnailTask;
import unnamed.ViewIds2;
import unnamed.ViewIds4;

public class SendActionVideoImportActivity extends BaseActivity {
    /**
     * Always 0, assigned once in the static block below.
     */
    public static final int mode;
    public Animation flyInAnimation;
    public SendVideoRowHolder loader;
    public MediaLoadTask importTask;
    public final ArrayList items = new ArrayList();
    public ListView listView;
    public MultiTypeAdapter adapter;
    public ThumbnailCache thumbnailCache;
    public Button restoreButton;

    static {
        mode = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layout_main_notice_listview_not_home);
        AppPreferences.getInstance(this);
        this.adapter = new MultiTypeAdapter(this, 5, 0);
        this.flyInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), AnimationResourceIds.flyin);
        AppUtils.getStorage(getApplicationContext(), "internal_SDCard");
        AppUtils.getStorage(getApplicationContext(), "external_SDCard");
        PreferenceStore.getInstance(this);
        new String(AppUtils.getKey(this));
        // maxMemory is in bytes, so dividing by 1024 gives kilobytes, and a fifth of that is
        // passed to the cache. For example, a 256 MB heap gives 262144 KB, and the cache receives
        // 52428.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
        this.thumbnailCache = new ThumbnailCache(cacheSize / 5, 3);
        TextView titleText = findViewById(ViewIds2.tv_banner_bms_notice_title);
        titleText.setText(getString(LockStringIds.image_move_into_private_video));
        findViewById(ViewIds2.iv_banner_bms_notice_bg_title).setBackground(getResources().getDrawable(DrawableIds3.bg_safe_box_video_title));
        ((ImageButton) findViewById(ViewIds2.ib_banner_bms_notice_back)).setVisibility(View.INVISIBLE);
        ((LinearLayout) findViewById(ViewIds4.ll_layout_add_edit_help)).setVisibility(View.GONE);
        ((LinearLayout) findViewById(ViewIds4.ll_layout_restore_delete_cancel)).setVisibility(View.VISIBLE);
        ((Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_delete)).setVisibility(View.GONE);
        // Of the restore/delete/cancel bar shown above, only restore and cancel stay visible.
        // Restore gets listener code 0 and cancel gets code 1.
        this.restoreButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_restore);
        this.restoreButton.setOnClickListener(new ImportSendClickListener(this, 0));
        ((Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_cancel)).setOnClickListener(new ImportSendClickListener(this, 1));
        this.listView = (ListView) findViewById(ViewIds4.lv_layout_main_listview_content);
        this.listView.setSmoothScrollbarEnabled(true);
        this.listView.setAnimation(this.flyInAnimation);
        this.listView.setAdapter(this.adapter);
        // Row clicks go to ItemClickDispatcher2 with code 5, which ties them to this screen's
        // handling.
        this.listView.setOnItemClickListener(new ItemClickDispatcher2(this, 5));
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Both branches need a non-null MIME type. SEND reads one Uri from EXTRA_STREAM and
        // SEND_MULTIPLE reads a list of them. Any other action starts no task, and importTask
        // stays null.
        if ("android.intent.action.SEND".equals(action) && type != null) {
            this.importTask = new MediaLoadTask(this, (Uri) intent.getExtras().get("android.intent.extra.STREAM"), 1);
            this.importTask.execute(new Void[0]);
        } else if ("android.intent.action.SEND_MULTIPLE".equals(action) && type != null) {
            ArrayList<Uri> listUri = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
            this.importTask = new MediaLoadTask(this, listUri, 1);
            this.importTask.execute(new Void[0]);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // HOME: the home screen is started and this screen finishes.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Intent i = new Intent("android.intent.action.MAIN");
            i.addCategory("android.intent.category.HOME");
            startActivity(i);
            finish();
        }
        // Every key then goes on to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reuses or replaces the task tied to imageView. A view whose AsyncDrawable holds a task for
     * the same path keeps it, and nothing new starts. A task with a null or different path is
     * cancelled with interruption. Otherwise, and when the view has no such drawable or its
     * reference gives null, a new VideoThumbnailTask is attached through a fresh AsyncDrawable
     * before it runs with path, imagePath and orientation.
     */
    public void loadThumbnail(String path, String imagePath, String orientation, ImageView imageView) {
        Drawable drawable;
        boolean startNewTask;
        VideoThumbnailTask loader;
        if (imageView == null || !((drawable = imageView.getDrawable()) instanceof AsyncDrawable)) {
            loader = null;
        } else {
            loader = (VideoThumbnailTask) ((AsyncDrawable) drawable).taskReference.get();
        }
        if (loader != null) {
            String taskPath = loader.path;
            if (taskPath == null || !taskPath.equals(path)) {
                loader.cancel(true);
                startNewTask = true;
            } else {
                startNewTask = false;
            }
        } else {
            startNewTask = true;
        }
        // A null view reaches here with startNewTask true and throws on setImageDrawable.
        if (startNewTask) {
            VideoThumbnailTask task = new VideoThumbnailTask(this, imageView);
            imageView.setImageDrawable(new AsyncDrawable(task));
            task.execute(new String[]{path, imagePath, orientation});
        }
    }

    // Looks up the media store path of a video's mini thumbnail
    public static String getVideoThumbnailPath(SendActionVideoImportActivity activity, long videoId) {
        try {
            // The numeric id is concatenated into the selection, so no selection arguments are
            // needed. For example, id 42 selects rows with VIDEO_ID = 42 and KIND equal to
            // MINI_KIND.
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

    @Override
    public void onDestroy() {
        // Only a pending or running task is cancelled, because getStatus reports FINISHED once it
        // has completed.
        if (this.importTask != null && this.importTask.getStatus() != AsyncTask.Status.FINISHED) {
            this.importTask.cancel(true);
        }
        super.onDestroy();
    }
}
