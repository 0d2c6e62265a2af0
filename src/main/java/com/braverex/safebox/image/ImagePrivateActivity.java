/*
 * Shows the images already stored by the app in a GridView. It switches between two GalleryAdapter
 * instances: thumbAdapter (mode 0) in two columns, and detailAdapter (mode 1) in three columns
 * when viewMode is 2 and the static threeColumnMode flag is set. Images are loaded by a
 * BackgroundTask3, which onCreate starts and reloadImages and onResume start again, clearing
 * pendingItems and selectedPaths first each time. Adding images goes through
 * ImagePrivateImportActivity with request code 0, after a one-time SD card tree grant (request
 * 1012). The import count comes back in resultIntent and is read once in onResume. Edit mode swaps
 * the add/edit/help bar for the restore/delete/cancel bar, whose buttons share ImageDeleteListener
 * with codes 1 to 3.
 */
package com.braverex.safebox.image;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.ImageDeleteListener;
import unnamed.ImageViewHolder;
import unnamed.GalleryAdapter;
import unnamed.AlbumViewHolder;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutIds;
import unnamed.AppPreferences;
import unnamed.PreferenceStore;
import unnamed.DrawableIds3;
import unnamed.StorageVolume;
import unnamed.AppUtils;
import unnamed.ViewIds2;
import unnamed.BackgroundTask3;
import unnamed.LockStringIds;
import unnamed.AppUtils2;
import unnamed.ViewIds4;
import unnamed.PhoneRemindListener;

public class ImagePrivateActivity extends Activity {
	/**
	 * Cleared together with selectedPaths before every new load, in both reloadImages and
	 * onResume.
	 */
	public final ArrayList pendingItems = new ArrayList<>();
	public final ArrayList selectedPaths = new ArrayList<>();
	public BackgroundTask3 loadTask;
	public Button restoreButton, deleteButton;
	
	public int sortType;
	public static String cachedPath = "";
	/**
	 * Static, so one value is shared by every instance. reloadImages reads it only when viewMode
	 * is 2, and goBack resets it to false.
	 */
	public static boolean threeColumnMode = false;
	/**
	 * 1 = grid view, 2 = data view
	 */
	public int viewMode = 1;
	/**
	 * Set to the launching intent in onCreate and replaced in onActivityResult. onResume reads its
	 * imported count, then sets it to null so the reload and toast happen once per result.
	 */
	public Intent resultIntent;
	public StorageVolume internalSdCard;
	public StorageVolume externalSdCard;
	public GridView gridView;
	public AlbumViewHolder dataAdapter;
	public GalleryAdapter thumbAdapter;
	public GalleryAdapter detailAdapter;
	public LinearLayout addEditLayout, restoreLayout;
	public ImageViewHolder fileAdapter;
	/**
	 * Set to this in onCreate and passed to AppUtils.getKey.
	 */
	public ImagePrivateActivity activity;
	public RelativeLayout emptyLayout = null;
	public ImageView bannerLogo = null;
	public Button homeButton = null;
	public AppPreferences preferences;
	/**
	 * Filled in onCreate from AppUtils.getKey.
	 */
	public String storageKey = "";
	public static int importTotal;
	/**
	 * Edit mode flag: 0 = off, 1 = on
	 */
	public int editMode = 0;
	public int pageCount;
	/**
	 * Dismissed in onPause if it is still showing.
	 */
	public Dialog dialog;

	@Override
	public final void onBackPressed() {
		goBack();
	}

	@Override
	public final void finish() {
		super.finish();
		// Turning off the exit animation makes the activity close without a transition.
		this.overridePendingTransition(0, 0);
	}

	/**
	 * Handle events: Back Action (from soft/navigation key)
	 * <ul>
	 * <li>If current view mode is the data view then back to GRID view</li>
	 * <li>Otherwise, finish this Activity</li>
	 * </ul>
	 */
	public final void goBack() {
		if (viewMode == 1) {
			finish();
		}
		else if (viewMode == 2) {
			// Resetting the static flag keeps a later reloadImages from going back to the
			// three-column detail adapter.
			ImagePrivateActivity.threeColumnMode = false;
			gridView.setNumColumns(2);
			gridView.setAdapter(thumbAdapter);
			thumbAdapter.notifyDataSetChanged();
			viewMode = 1;
		}
	}

	/**
	 * The adapter is detached before the new task starts, and a fresh BackgroundTask3 is created
	 * for every load. If viewMode is 2 and threeColumnMode is true, the detail adapter is used
	 * with three columns. In every other case the thumb adapter is used with two columns, and
	 * viewMode is left as it was.
	 */
	public final void reloadImages() {
		pendingItems.clear();
		selectedPaths.clear();
		gridView.setAdapter(null);
		loadTask = new BackgroundTask3(this);
		if (viewMode == 2 && ImagePrivateActivity.threeColumnMode) {
			loadTask.execute();
			viewMode = 2;
			gridView.setNumColumns(3);
			gridView.setAdapter(detailAdapter);
		}
		else {
			loadTask.execute();
			gridView.setNumColumns(2);
			gridView.setAdapter(thumbAdapter);
		}
	}

	/**
	 * Keeps the import result for onResume and handles the SD card tree grant.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// -1 is Activity.RESULT_OK.
		if (resultCode == -1) {
			// Only the import activity's result (request 0) is kept. Any other successful request
			// clears resultIntent, so onResume shows no count for it.
			if (requestCode == 0) {
				resultIntent = data;
			}
			else {
				resultIntent = null;
			}
			// 1012 is the request that onClickAdd's permission prompt leads to. The granted tree
			// URI is saved as a string under "path_sd_card", so the next onClickAdd skips the
			// prompt.
			if (requestCode == 1012) {
				// Get Uri from Storage Access Framework.
				Uri treeUri = data.getData();

				AppPreferences prefs = AppPreferences
						.getInstance(getApplicationContext());
				prefs.putString("path_sd_card",
						treeUri.toString());

				// Persist the URI permission.
				int takeFlags = data.getFlags();
				// Only the read and write grant bits are kept from the returned flags, because
				// those are the only flags takePersistableUriPermission accepts.
				takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				getApplicationContext().getContentResolver()
						.takePersistableUriPermission(treeUri, takeFlags);
				// Once access is granted, the import screen opens right away with request 0, so
				// its result is handled like a normal import.
				Intent intent = new Intent(this,ImagePrivateImportActivity.class);
				intent.putExtra("is_call_from_activity", true);
				startActivityForResult(intent, 0);
			}

		}
		else {
			// A cancelled result clears resultIntent, so onResume does not reload or show a toast.
			resultIntent = null;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Direction to `ImagePrivateImportActivity` for import images to app
	 */
	public void onClickAdd(View view) {
		AppPreferences prefs = AppPreferences.getInstance(
				getApplicationContext());
		// An empty default means no tree URI has been saved yet.
		String uri = prefs.getString(
				"path_sd_card", "");

		// Ask for SD card access first if no tree URI was saved.
		if (uri.isEmpty()) {
			 AppUtils2.showDialogWithCallback(this,
					 getString(LockStringIds.request_sdcard_permission),
					 new PhoneRemindListener(this, 0));

		}
		else {
			/**
			 * If previously configured SD Card > Run the import activity
			 */
			Intent intent = new Intent(this,ImagePrivateImportActivity.class);
			// The import activity reads this extra into its fromActivity field.
			intent.putExtra("is_call_from_activity", true);
			startActivityForResult(intent, 0);
		}
	}

	/**
	 * Toggles edit mode and the restore/delete buttons.
	 */
	public void onClickEdit(View view) {
		if (editMode == 0) {
			editMode = 1;
			addEditLayout.setVisibility(View.GONE);
			restoreLayout.setVisibility(View.VISIBLE);
			restoreButton.setText(getResources().getString(LockStringIds.button_restore));
			// Both buttons start disabled each time edit mode is entered.
			restoreButton.setEnabled(false);
			deleteButton.setText(getResources().getString(LockStringIds.button_delete));
			deleteButton.setEnabled(false);
		}
		else {
			editMode = 0;
			addEditLayout.setVisibility(View.VISIBLE);
			restoreLayout.setVisibility(View.GONE);
		}
		// Only detailAdapter is refreshed in both branches, so its items redraw for the new mode.
		detailAdapter.notifyDataSetChanged();
	}

	/**
	 * Handle on Click event for Help. Effect: Show the help dialog
	 */
	public void onClickHelp(View view) {
		AppUtils2.showTitledDialog(this, "",
				getString(LockStringIds.help_image));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;

		// The returned instance is discarded.
		PreferenceStore.getInstance(this);
		preferences = AppPreferences.getInstance(this);

		Intent intent = getIntent();
		// Because the launching intent is kept, onResume also reacts if that intent carries
		// "extra_number_image_import".
		resultIntent = intent;

		internalSdCard = AppUtils.getStorage(getApplicationContext(), "internal_SDCard");
		externalSdCard = AppUtils.getStorage(getApplicationContext(), "external_SDCard");

		this.storageKey  = new String( AppUtils.getKey(activity));

		setContentView(LayoutIds.layout_main_notice_gridview_not_home);

		bannerLogo = (ImageView) findViewById(ViewIds2.banner_bms_logo_not_home_image_sort);
		homeButton = (Button) findViewById(ViewIds4.homepage);
		emptyLayout = (RelativeLayout) findViewById(ViewIds4.layout_description);
		TextView textView = (TextView) findViewById(ViewIds4.description_tv);
		// The description string is rendered as HTML markup.
		textView.setText(Html.fromHtml(getString(LockStringIds.image_description)));
		restoreLayout = (LinearLayout) findViewById(ViewIds4.ll_layout_restore_delete_cancel);
		addEditLayout = (LinearLayout) findViewById(ViewIds4.ll_layout_add_edit_help);

		TextView tvTitle = ((TextView) findViewById(ViewIds2.tv_banner_bms_notice_title));
		tvTitle.setText(getString(LockStringIds.image_private_title));

		ImageView imTitle = ((ImageView) findViewById(ViewIds2.iv_banner_bms_notice_bg_title));
		imTitle.setBackground(getResources().getDrawable(DrawableIds3.bg_safe_box_image_video_title));

		((ImageButton) findViewById(ViewIds2.ib_banner_bms_notice_back))
				.setOnClickListener(new ImageDeleteListener(this, 0));

		restoreButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_restore);
		restoreButton.setOnClickListener(new ImageDeleteListener(this, 1));
		deleteButton = (Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_delete);
		deleteButton.setOnClickListener(new ImageDeleteListener(this, 2));

		((Button) findViewById(ViewIds2.b_layout_restore_delete_cancel_cancel))
				.setOnClickListener(new ImageDeleteListener(this, 3));

		gridView = (GridView) findViewById(ViewIds4.gv_layout_main_gridview_content);

		// Mode 1 is the three-column detail adapter and mode 0 the two-column thumbnail adapter.
		// The grid starts on mode 0.
		detailAdapter = new GalleryAdapter(this, this, 1);
		thumbAdapter = new GalleryAdapter(this, this, 0);

		gridView.setAdapter(thumbAdapter);
		gridView.setNumColumns(2);

		gridView.setOnItemClickListener(new ItemClickDispatcher(this, 28));

		int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		if (maxMemory / 5 <= 0) throw new IllegalArgumentException("maxSize <= 0");
		new LinkedHashMap<>(0, 0.75f, true);

		loadTask = new BackgroundTask3(this);
		loadTask.execute();
	}

	@Override
	public final void onPause() {
		// The dialog is dismissed before pausing, so it does not stay on screen while the activity
		// is in the background.
		if(dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onPause();
	}

	@Override
	public final void onResume() {
		// A reload is only considered when storage is ready and the current load task is not
		// running.
		if (AppUtils.isStorageReady()) {
			if (!loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
				File backupDir = AppUtils.getDataDir(this);
				if (backupDir != null) {
					// listFiles returns null on an I/O error, and that case is treated like an
					// empty folder.
					File files[] = backupDir.listFiles();
					if (files != null && files.length > 0) {
						if (resultIntent != null) {
							// The count defaults to 0, so only a real import triggers a reload.
							// For example, an extra of 3 reloads the grid in thumbnail mode and
							// shows "3 " followed by the image_count_imported text.
							int extra = resultIntent.getIntExtra("extra_number_image_import", 0);
							if (extra > 0) {
								if (pendingItems != null) {
									pendingItems.clear();
									selectedPaths.clear();
									gridView.setAdapter(null);

									loadTask = new BackgroundTask3(this);
									loadTask.execute();
									viewMode = 1;
									gridView.setAdapter(thumbAdapter);
								}
								if (extra > 0) {
									Toast toast = Toast.makeText(this, extra + " " + getResources().getString(LockStringIds.image_count_imported),
											Toast.LENGTH_SHORT);
									toast.show();
								}
							}
							// Cleared even when the count is 0, so a later resume does not read
							// the same result again.
							resultIntent = null;
						}
					}
					else {
						// With an empty or unreadable data folder, the empty description is shown
						// only if detailAdapter has no items.
						if (detailAdapter.isEmpty()) {
							emptyLayout.setVisibility(View.VISIBLE);
							gridView.setVisibility(View.GONE);
						}
						else {
							emptyLayout.setVisibility(View.GONE);
							gridView.setVisibility(View.VISIBLE);
						}
						// Nothing stored yet: return early.
						super.onResume();
						return;
					}
				}
				else {
					if (detailAdapter.isEmpty()) {
						emptyLayout.setVisibility(View.VISIBLE);
						gridView.setVisibility(View.GONE);
					}
					else {
						emptyLayout.setVisibility(View.GONE);
						gridView.setVisibility(View.VISIBLE);
					}
					// No data folder: return early.
					super.onResume();
					return;
				}
			}
		}
		// Reached when storage is not ready, a load is running, or the data folder has files.
		AppUtils2.finishIfHidden(this);
		super.onResume();
	}


}
