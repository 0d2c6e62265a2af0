/*
 * Receives images shared from other apps through ACTION_SEND or ACTION_SEND_MULTIPLE and shows
 * them in a three-column grid for moving into the private picture area. onCreate builds all state
 * in one pass: preferences, the grid adapter, both storage volumes, a key string and a thumbnail
 * cache sized from the heap. It then wires the restore and cancel buttons and item clicks, and
 * starts one MediaLoadTask on the shared Uri or Uri list. The activity hands itself to the
 * adapter, listeners and task, and its public fields hold the state they share; onDestroy cancels
 * the task if it is still running.
 */
package com.braverex.safebox.image;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braverex.safebox.video.BaseActivity;

import java.util.ArrayList;

import unnamed.AnimationResourceIds;
import unnamed.ImportClickListener;
import unnamed.MediaLoadTask;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutIds;
import unnamed.MultiViewAdapter2;
import unnamed.ThumbnailCache;
import unnamed.StorageVolume;
import unnamed.AppPreferences;
import unnamed.PreferenceStore;
import unnamed.DrawableIds3;
import unnamed.AppUtils;
import unnamed.ViewIds2;
import unnamed.LockStringIds;
import unnamed.ViewIds4;
import unnamed.GalleryViewHolder;

public class SendActionImageImportActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public GalleryViewHolder imageTask;

    /**
     * Looks up the mini-kind thumbnail that MediaStore holds for the given image id and returns
     * the file path from the DATA column. Only the first matching row is read.
     */
    public static String getThumbnailPath(SendActionImageImportActivity activity,
                                          long imageId) {
        ContentResolver cr = activity.getContentResolver();

        try {
            // The selection is built by concatenation with no selection args; imageId is a long,
            // so only digits enter the clause. A null projection requests every column.
            Cursor cursor = cr
                    .query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, null,
                            MediaStore.Images.Thumbnails.IMAGE_ID + " = " + imageId + " AND "
                                    + MediaStore.Images.Thumbnails.KIND
                                    + " = " + MediaStore.Images.Thumbnails.MINI_KIND,
                            null, null);

            String thumbPath = null;

            // The cursor is closed on both paths, with or without a row.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                thumbPath = cursor.getString(index);

                cursor.close();

                return thumbPath;
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ignored) {
        }

        // Reached when the cursor is null, has no rows, or an exception is thrown; callers get
        // null in each of these cases.
        return null;
    }

    public StorageVolume internalSdCard;
    public StorageVolume externalSdCard;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layout_main_notice_gridview_not_home);

        prefs = AppPreferences.getInstance(SendActionImageImportActivity.this);
        adapter = new MultiViewAdapter2(this, SendActionImageImportActivity.this);
        mFlyInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), AnimationResourceIds.flyin);

        internalSdCard = AppUtils.getStorage(getApplicationContext(),
                "internal_SDCard");
        externalSdCard = AppUtils.getStorage(getApplicationContext(),
                "external_SDCard");

        PreferenceStore.getInstance(this);

        lockKey = new String(AppUtils.getKey(this));

        // Runtime.maxMemory is in bytes, so this is the heap limit in kilobytes, and the cache
        // gets a fifth of it. For a 256 MB limit, 268435456 / 1024 = 262144, and 262144 / 5 =
        // 52428 after integer division.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        final int cacheSize = maxMemory / 5;

        mImageCache = new ThumbnailCache(cacheSize, 2);

        TextView titTv;
        titTv = (TextView) findViewById(ViewIds2.tv_banner_bms_notice_title);
        titTv.setText(getString(LockStringIds.image_move_into_private_picture));

        ImageView bgImage;
        bgImage = (ImageView) findViewById(ViewIds2.iv_banner_bms_notice_bg_title);
        bgImage.setBackground(getResources().getDrawable(DrawableIds3.bg_safe_box_image_video_title));

        ImageButton backButton;
        backButton = (ImageButton) findViewById(ViewIds2.ib_banner_bms_notice_back);
        backButton.setVisibility(View.INVISIBLE);

        LinearLayout restoreLayout;
        restoreLayout = (LinearLayout) findViewById(ViewIds4.ll_layout_add_edit_help);
        restoreLayout.setVisibility(View.GONE);

        LinearLayout restoreDeleteLayout;
        restoreDeleteLayout = (LinearLayout)
                findViewById(ViewIds4.ll_layout_restore_delete_cancel);
        restoreDeleteLayout.setVisibility(View.VISIBLE);

        Button deleteButton;
        
        deleteButton = (Button)
                findViewById(ViewIds2.b_layout_restore_delete_cancel_delete);

        // Delete is hidden, so the restore/delete/cancel bar offers only restore and cancel.
        deleteButton.setVisibility(View.GONE);

        restoreButton = (Button)
                findViewById(ViewIds2.b_layout_restore_delete_cancel_restore);

        ImportClickListener importClickListener;
        // Both buttons use ImportClickListener. The second constructor argument tells them apart:
        // 0 for restore, 1 for cancel.
        importClickListener = new ImportClickListener(this, 0);
        restoreButton.setOnClickListener(importClickListener);

        Button cancelButton;
        cancelButton = (Button)
                findViewById(ViewIds2.b_layout_restore_delete_cancel_cancel);

        importClickListener = new ImportClickListener(this, 1);
        cancelButton.setOnClickListener(importClickListener);

        mGirdView = (GridView) findViewById(ViewIds4.gv_layout_main_gridview_content);

        mGirdView.setSmoothScrollbarEnabled(true);
        mGirdView.setNumColumns(3);
        mGirdView.setAnimation(mFlyInAnimation);
        mGirdView.setAdapter(adapter);

        /* Click event */
        ItemClickDispatcher imageClickDispatcher;
        imageClickDispatcher = new ItemClickDispatcher(this, 29);
        mGirdView.setOnItemClickListener(imageClickDispatcher);

        /* Input data */
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // check type
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            // Reached only for ACTION_SEND with a non-null MIME type; the single shared item
            // arrives as a Uri under EXTRA_STREAM.
            Bundle bundle = intent.getExtras();
            Uri uri = (Uri) bundle.get(Intent.EXTRA_STREAM);

            // AsyncTask.execute returns the task itself, so the cast keeps the running task for
            // onDestroy. Any other action, or a null type, leaves mImportTask null, and this
            // method then starts no loading.
            mImportTask = (MediaLoadTask) new MediaLoadTask(this, uri, 0)
                    .execute();
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            // This list can be null when the extra is missing, and it is passed to MediaLoadTask as
            // it is.
            ArrayList<Uri> imageUris = intent
                    .getParcelableArrayListExtra(Intent.EXTRA_STREAM);

            mImportTask = (MediaLoadTask) new MediaLoadTask(this, imageUris, 0)
                    .execute();
        }
    }

    @Override
    public final void onDestroy() {
        // The null check covers intents that matched neither send action. A task that is still
        // pending or running is cancelled with interruption, so it does not keep working for a
        // destroyed activity.
        if (mImportTask != null && mImportTask.getStatus() != AsyncTask.Status.FINISHED) {
            mImportTask.cancel(true);
        }

        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // HOME is handled by launching the home screen and finishing. Every key, HOME included,
        // then goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);

            startActivity(startMain);

            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These fields are public, and this activity is the object handed to the adapter, the
     * listeners and the task. selectedItems is final, so its contents can change but the list
     * object cannot.
     */
    public final ArrayList selectedItems = new ArrayList();
    public MediaLoadTask mImportTask;
    public MultiViewAdapter2 adapter;
    public GridView mGirdView;
    public AppPreferences prefs;
    public Animation mFlyInAnimation;
    public Button restoreButton;

    public ThumbnailCache mImageCache;
    /**
     * Starts empty and is replaced in onCreate by the string built from AppUtils.getKey.
     */
    public String lockKey = "";
}
