/*
 * Lets the user pick device images to import. onCreate reuses the stored-images grid layout: it
 * hides the add/edit/help bar and the delete button, relabels the restore button as Import, and
 * starts a MediaImportTask. Each tile's thumbnail is loaded by loadThumbnail through a
 * ThumbnailLoadTask2. The task is stored inside a WeakCallbackDrawable on the ImageView, so a
 * later request for the same view can find it and either keep it or cancel it. Two
 * ImportGridAdapter instances (modes 0 and 1) back the grid, and importViewMode 1 or 2 tells
 * onKeyDown which is showing. onPause cancels a running import task, and onDestroy cancels an
 * unfinished scan.
 */
package com.braverex.safebox.image;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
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

import unnamed.WeakCallbackDrawable;
import unnamed.ThumbnailLoadTask2;
import unnamed.LayoutIds;
import unnamed.ImageImportTask;
import unnamed.AppPreferences;
import unnamed.PreferenceStore;
import unnamed.DrawableIds3;
import unnamed.DataLoadTask2;
import unnamed.StorageVolume;
import unnamed.AppUtils;
import unnamed.ViewIds2;
import unnamed.ItemClickListener;
import unnamed.LockStringIds;
import unnamed.AppUtils2;
import unnamed.ViewIds4;
import unnamed.AnimationResourceIds;
import unnamed.ThumbnailCache;
import unnamed.ImportGridAdapter;
import unnamed.ImportClickListener;
import unnamed.MediaImportTask;

public class ImagePrivateImportActivity extends BaseActivity {
	public AppPreferences prefs;
	public Animation flyInAnimation;
	public Button homeButton;
	public final ArrayList importedPaths = new ArrayList<>();
	public GridView importGrid;
	/**
	 * 1 means the two-column importAdapter is showing. The back key in mode 2 returns to 1.
	 */
	public int importViewMode = 1;
	public StorageVolume internalStorage, externalStorage;
	public ImportGridAdapter importAdapter;
	public ImageImportTask importTask;
	public MediaImportTask scanTask;
	public ImportGridAdapter wideImportAdapter;
	public Dialog progressDialog;
	/**
	 * Read in onCreate from the "is_call_from_activity" extra.
	 */
	public boolean fromActivity;
	public static final int noneValue = 0;
	public int selectedCount;
	public int totalCount;
	/**
	 * Created in onCreate with a size of one fifth of the maximum heap, in KiB.
	 */
	public ThumbnailCache memoryCache;
	public AsyncTask unusedTask;
	public DataLoadTask2 selectTask;

	/**
	 * Returns the MINI_KIND thumbnail path for a media id, or null on no row or any error. The
	 * cursor is always closed.
	 */
	public static String queryThumbnailPath(ImagePrivateImportActivity activity, long id) {
		try {

			// The id is a long, so the concatenated selection contains only digits. Only MINI_KIND
			// rows are matched.
			Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, null,
					MediaStore.Images.Thumbnails.IMAGE_ID + " = " + id + " AND " +
							MediaStore.Images.Thumbnails.KIND + " = " + MediaStore.Images.Thumbnails.MINI_KIND, null, null);
			try {
				if (cursor != null && cursor.moveToFirst()) {
					// getColumnIndexOrThrow throws if the DATA column is missing. The outer catch
					// turns that into a null result.
					String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA));
					return data;
				}
			}
			finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		catch (Exception ex) {
		}
		return null;
	}

	/**
	 * imageView must not be null: with a null view no loader is found, and setImageDrawable is
	 * then called on null. The arguments go to the task in the order path, mediaId, sdCard.
	 */
	public final void loadThumbnail(String path, String mediaId, String sdCard, ImageView imageView) {
		ThumbnailLoadTask2 loader = null;

		boolean loaderNeedCancel = true;

		Drawable d = (imageView != null) ? imageView.getDrawable() : null;
		// Only a WeakCallbackDrawable carries a loader reference, and its get() may return null,
		// which is treated as no loader.
		if (d instanceof WeakCallbackDrawable) {
			loader = (ThumbnailLoadTask2) ((WeakCallbackDrawable) d).callbackRef.get();
		}

		if (loader != null) {
			// If the view already loads the same path, it is left running and no new task starts.
			// If a recycled view moves from path A to path B, the A task is cancelled and a B task
			// is started.
			if (loader.path != null && loader.path.equals(path)) {
				loaderNeedCancel = false;
			}
			else {
				loader.cancel(true);
			}
		}

		if (loaderNeedCancel) {
			ThumbnailLoadTask2 downloader = new ThumbnailLoadTask2(this, imageView);
			// The placeholder drawable is set before execute, so a later call for this view can
			// find this loader.
			WeakCallbackDrawable asyncDrawable = new WeakCallbackDrawable(downloader);
			imageView.setImageDrawable(asyncDrawable);
			downloader.execute(path, mediaId, sdCard);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.layout_main_notice_gridview_not_home);

		homeButton = (Button) findViewById(ViewIds4.homepage);
		prefs = AppPreferences.getInstance(this);

		importAdapter = new ImportGridAdapter(this, this, 0);
		wideImportAdapter = new ImportGridAdapter(this, this, 1);
		flyInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), AnimationResourceIds.flyin);
		internalStorage = AppUtils.getStorage(getApplicationContext(), "internal_SDCard");
		externalStorage = AppUtils.getStorage(getApplicationContext(), "external_SDCard");

		PreferenceStore.getInstance(this);
		final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		// For example, a 256 MiB heap gives 262144 KiB, so cacheSize is 52428.
		final int cacheSize = maxMemory / 5;
		memoryCache = new ThumbnailCache(cacheSize, 1);

		TextView tvTitle = ((TextView) findViewById(ViewIds2.tv_banner_bms_notice_title));
		tvTitle.setText(getString(LockStringIds.image_loading));
		ImageView imTitle = ((ImageView) findViewById(ViewIds2.iv_banner_bms_notice_bg_title));
		imTitle.setBackground(getResources().getDrawable(DrawableIds3.bg_safe_box_image_video_title));

		((ImageButton) findViewById(ViewIds2.ib_banner_bms_notice_back))
				.setOnClickListener(new ImportClickListener(this, 0));

		((LinearLayout) findViewById(ViewIds4.ll_layout_add_edit_help))
				.setVisibility(View.GONE);
		((LinearLayout) findViewById(ViewIds4.ll_layout_restore_delete_cancel))
				.setVisibility(View.VISIBLE);
		((Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_delete)).setVisibility(View.GONE);
		Button importButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_restore);
		importButton.setText(getString(LockStringIds.button_import));
		// Listener code 1 is the import action. Code 0 is the back arrow and code 2 is cancel.
		importButton.setOnClickListener(new ImportClickListener(this, 1));

		((Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_cancel))
				.setOnClickListener(new ImportClickListener(this, 2));

		importGrid = (GridView) findViewById(ViewIds4.gv_layout_main_gridview_content);
		importGrid.setSmoothScrollbarEnabled(true);
		importGrid.setNumColumns(2);

		importGrid.setAnimation(flyInAnimation);

		importGrid.setAdapter(importAdapter);
		// The import button is passed to the item click listener together with this activity.
		importGrid.setOnItemClickListener(new ItemClickListener(3,this,importButton));

		scanTask = new MediaImportTask(this);
		scanTask.execute();

		// Read after the scan task has started, so the task must not rely on this field being set
		// when it begins.
		fromActivity = getIntent().getBooleanExtra("is_call_from_activity", false);
	}

	@Override
	public final void onDestroy() {
		// A scan that is still pending or running is cancelled with interruption when the activity
		// is destroyed.
		if (scanTask.getStatus() != AsyncTask.Status.FINISHED) {
			scanTask.cancel(true);
		}
		super.onDestroy();
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {

		// Returns false unless back returns to the grid view, so the system also sees the other keys.
		boolean handled = false;

		// Handle Back Action
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Finish from the grid view, otherwise go back to the grid view
			if (importViewMode == 1) {
				finish();
			}
			else if (importViewMode == 2) {
				importAdapter.notifyDataSetChanged();

				importGrid.setNumColumns(2);
				importGrid.setAdapter(importAdapter);
				importViewMode = 1;
				handled = true;

			}
		}
		// Home starts the launcher explicitly and closes this screen. It still returns the value
		// of handled, which is false.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
			finish();
		}
		return handled;
	}

	@Override
	public final void onPause() {
		super.onPause();
		// The dialog is dismissed after super.onPause, so it does not stay showing while the
		// activity is in the background.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Leaving the screen stops a running import.
		if (importTask != null && importTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
			importTask.cancel(true);
		}
	}


	@Override
	public final void onResume() {
		super.onResume();

		// Called after super.onResume, on every resume.
		AppUtils2.finishIfHidden(this);
	}

}
