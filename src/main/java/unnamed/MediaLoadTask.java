/*
 * Imports shared media into the app, reading images for mediaType 0 and videos otherwise, from one
 * content URI or a list of them through the ContentResolver. onPreExecute shows a non-cancelable
 * progress dialog. The background pass walks each cursor and turns every row whose parent folder
 * passes AppUtils.isDirWritable into a GalleryItem added to the hosting activity's list, calling
 * publishProgress so the activity's adapter refreshes. onPostExecute dismisses the dialog and
 * either reports that nothing was found or enables the import button labelled with importedCount.
 * The activity must be the image import activity for type 0 and the video one otherwise, or the
 * casts throw.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.braverex.safebox.image.SendActionImageImportActivity;
import com.braverex.safebox.video.BaseActivity;
import com.braverex.safebox.video.SendActionVideoImportActivity;

import java.io.File;
import java.util.ArrayList;

public final class MediaLoadTask extends AsyncTask<Void, Void, Void> {

	public final BaseActivity activity;
	/**
	 * Created in onPreExecute and dismissed in finishImport, so the task must be started through
	 * execute for it to be non-null at the end.
	 */
	public Dialog progressDialog;
	/**
	 * Written on the background thread and read in onPostExecute; it drives both the empty-result
	 * dialog and the button label.
	 */
	public int importedCount;
	public final Uri uri;
	public final ArrayList<Uri> uris;

	/* 0 = images, anything else = videos */
	public final int mediaType;

	/**
	 * Single-URI form; uris stays null, so loadMedia takes the uri branch.
	 */
	public MediaLoadTask(final BaseActivity activity, final Uri uri, final int mediaType) {
		this.mediaType = mediaType;
		this.activity = activity;
		this.uri = uri;
		uris = null;
		importedCount = 0;
	}

	/**
	 * List form; uri stays null, so loadMedia loops over every entry.
	 */
	public MediaLoadTask(final BaseActivity activity, final ArrayList<Uri> uris, final int mediaType) {
		this.mediaType = mediaType;
		this.activity = activity;
		uri = null;
		this.uris = uris;
		importedCount = 0;
	}

	/**
	 * Both branches build the same layout and differ only in the activity cast and the title
	 * string; setCancelable(false) keeps the dialog up until finishImport dismisses it.
	 */
	public final void showProgressDialog() {
		switch (mediaType) {
		case 0:
			/* khoi tao dialog */
			SendActionImageImportActivity imageActivity = (SendActionImageImportActivity) activity;
			View progressBar = View.inflate(imageActivity.getApplicationContext(), R.layout.dialog_progressbar, null);
			TextView tvTitle = (TextView) progressBar.findViewById(R.id.tvTitle);
			progressDialog = new Dialog(imageActivity);
			tvTitle.setText(imageActivity.getString(R.string.image_finding));
			StringUtils.setWindowBackground(progressDialog, android.R.color.transparent);
			progressDialog.setContentView(progressBar);
			progressDialog.setCancelable(false);
			progressDialog.show();
			break;
		default:
			/* khoi tao dialog */
			SendActionVideoImportActivity videoActivity = (SendActionVideoImportActivity) activity;
			View progressBarVideo = View.inflate(videoActivity.getApplicationContext(),
					R.layout.dialog_progressbar, null);
			TextView tvTitleVideo = (TextView) progressBarVideo.findViewById(R.id.tvTitle);
			progressDialog = new Dialog(videoActivity);
			tvTitleVideo.setText(videoActivity.getString(R.string.video_finding));
			StringUtils.setWindowBackground(progressDialog, android.R.color.transparent);
			progressDialog.setContentView(progressBarVideo);
			progressDialog.setCancelable(false);
			progressDialog.show();
			break;
		}
	}

	@Override
	public final Void doInBackground(Void... params) {
		loadMedia();
		return null;
	}

	@Override
	public final void onPostExecute(final Void result) {
		finishImport(result);
	}

	/**
	 * Runs on the UI thread for each publishProgress call from collectImages or collectVideos, one
	 * per added item.
	 */
	@Override
	public final void onProgressUpdate(final Void... values) {
		refreshProgress(values);
	}

	@Override
	public final void onPreExecute() {
		super.onPreExecute();
		showProgressDialog();
	}

	/**
	 * Example: three accepted rows give an enabled button reading the import label followed by "
	 * (3)"; zero rows show the no-photo or no-video dialog and leave the button disabled with the
	 * bare label.
	 */
	public final void finishImport(Void result) {
		switch (mediaType) {
		case 0:
			super.onPostExecute(result);
			progressDialog.dismiss();
			SendActionImageImportActivity imageActivity = (SendActionImageImportActivity) activity;
			if (importedCount == 0) {
				AppUtils2.showCustomDialog(imageActivity, imageActivity.getString(R.string.image_no_photo));
			} else {
				imageActivity.adapter.notifyDataSetChanged();
			}
			if (importedCount > 0) {
				imageActivity.restoreButton.setEnabled(true);
				imageActivity.restoreButton.setText(imageActivity.getString(R.string.button_import) + " ("
						+ importedCount + ")");
			} else {
				imageActivity.restoreButton.setEnabled(false);
				imageActivity.restoreButton.setText(imageActivity.getString(R.string.button_import));
			}

			break;
		default:
			super.onPostExecute(result);
			progressDialog.dismiss();
			SendActionVideoImportActivity videoActivity = (SendActionVideoImportActivity) activity;
			if (importedCount == 0) {
				AppUtils2.showCustomDialog(videoActivity, videoActivity.getString(R.string.video_no_video));
			} else {
				videoActivity.adapter.notifyDataSetChanged();
			}
			if (importedCount > 0) {
				videoActivity.restoreButton.setEnabled(true);
				videoActivity.restoreButton.setText(videoActivity.getString(R.string.button_import) + " ("
						+ importedCount + ")");
			} else {
				videoActivity.restoreButton.setEnabled(false);
				videoActivity.restoreButton.setText(videoActivity.getString(R.string.button_import));
			}
			break;
		}
	}

	/**
	 * Only refreshes the adapter, since the items were already added to the activity's list on the
	 * background thread.
	 */
	public final void refreshProgress(final Void... values) {
		switch (mediaType) {
		case 0:
			super.onProgressUpdate(values);
			((SendActionImageImportActivity) activity).adapter.notifyDataSetChanged();
			break;
		default:
			super.onProgressUpdate(values);
			((SendActionVideoImportActivity) activity).adapter.notifyDataSetChanged();
			break;
		}
	}

	/**
	 * Chooses by mediaType, then by which constructor field is set: uri is checked first, and when
	 * both are null nothing is queried and importedCount stays 0. Images are sorted newest first
	 * by DATE_ADDED, videos by BUCKET_ID.
	 */
	public final void loadMedia() {
		switch (mediaType) {
		case 0:
			String[] IMAGE_PROJECTION = { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.BUCKET_ID,
					MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
					MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.ImageColumns.DISPLAY_NAME,
					MediaStore.Images.ImageColumns.MINI_THUMB_MAGIC, };
			if (uri != null) {
				try {
					Cursor cursor = ((SendActionImageImportActivity) activity).getContentResolver().query(uri,
							IMAGE_PROJECTION, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
					BoxUtils.log("SafeBox:ImageImport:LoadImageTask::cursor :" + cursor);
					// The second query on the internal store only feeds the log lines. Its cursor
					// is closed once counted.
					Cursor cursor2 = ((SendActionImageImportActivity) activity).getContentResolver().query(
							MediaStore.Images.Media.INTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null,
							MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
					if (cursor2 == null) {
						BoxUtils.log("SafeBox:ImageImport:LoadImageTask::cursor2 null return ;");
					} else {
						BoxUtils.log("SafeBox:ImageImport:LoadImageTask::cursor2 count : " + cursor2.getCount());
						cursor2.close();
					}
					// Reset before counting so a rerun starts from zero; an exception anywhere in
					// this block is logged and also leaves the count at 0.
					importedCount = 0;
					if (cursor == null) {
						BoxUtils.log("SafeBox:ImageImport:LoadImageTask::cursor null return ;");
					} else if(cursor.getCount() == 0) {
						importedCount = 0;
						BoxUtils.log("SafeBox:ImageImport:LoadImageTask:: not found image- return!!!!");
					}else if (cursor.getCount() != 0) {
						collectImages(cursor);
					}

				} catch (Exception e) {
					BoxUtils.log("SafeBox:ImageImport:LoadImageTask::error :" + e.getMessage());
					importedCount = 0;
				}
			} else if (uris != null) {
				// In the list form the count accumulates across URIs; a URI whose cursor is null,
				// empty or throws is logged and skipped, and the loop moves on.
				importedCount = 0;
				for (Uri url : uris) {
					try {
						Cursor cursor = ((SendActionImageImportActivity) activity).getContentResolver().query(url,
								IMAGE_PROJECTION, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
						BoxUtils.log("SafeBox:ImageImport:LoadImageTask::cursor :" + cursor);
						Cursor cursor2 = ((SendActionImageImportActivity) activity).getContentResolver().query(
								MediaStore.Images.Media.INTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null,
								MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
						if (cursor2 == null) {
							BoxUtils.log("SafeBox:ImageImport:LoadImageTask::cursor2 null return ;");
						} else {
							BoxUtils.log("SafeBox:ImageImport:LoadImageTask::cursor2 count : " + cursor2.getCount());
							cursor2.close();
						}
						if (cursor == null) {
							BoxUtils.log("SafeBox:ImageImport:LoadImageTask::cursor null return ;");
							continue;
						}
						if(cursor.getCount() == 0) {
							BoxUtils.log("SafeBox:ImageImport:LoadImageTask:: not found image- return!!!!");
							continue;
						}
						if (cursor.getCount() != 0) {
							collectImages(cursor);
						}

					} catch (Exception e) {
						BoxUtils.log("SafeBox:ImageImport:LoadImageTask::error :" + e.getMessage());
					}
				}
			}
			break;
		default:
			String[] VIDEO_PROJECTION = { MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.BUCKET_ID,
					MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
					MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.MINI_THUMB_MAGIC,
					MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.SIZE, };
			// Videos reset the count once for both forms; collectVideos accepts the raw query
			// result because it checks for null itself.
			importedCount = 0;
			if (uri != null) {
				try {
					// An exception here is swallowed, keeping whatever items and count were
					// reached before it.
					collectVideos(((SendActionVideoImportActivity) activity).getContentResolver().query(uri,
							VIDEO_PROJECTION, null, null, MediaStore.Video.VideoColumns.BUCKET_ID));
				} catch (Exception e) {
				}
			} else if (uris != null) {
				for (Uri url : uris) {
					try {
						collectVideos(((SendActionVideoImportActivity) activity).getContentResolver().query(url,
								VIDEO_PROJECTION, null, null, MediaStore.Video.VideoColumns.BUCKET_ID));
					} catch (Exception e) {
						// An exception on any URI ends loading early; items from earlier URIs stay
						// in the list and in the count.
						return;
					}
				}
			}
			break;
		}
	}

	/**
	 * The caller has already ruled out a null cursor. Each row is kept only when the parent folder
	 * of its DATA path passes AppUtils.isDirWritable, and the cursor is closed at the end whether
	 * or not rows were read.
	 */
	public final void collectImages(final Cursor cusome) {
		if (cusome.getCount() > 0) {
			cusome.moveToFirst();
			// The orientation column index is looked up once outside the loop; the other columns
			// are resolved on every row.
			int orientationColumn = cusome.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);
			do {
				String mPath = cusome.getString(cusome.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
				if (AppUtils.isDirWritable(new File(mPath).getParentFile())) {
					int mId = cusome.getInt(cusome.getColumnIndex(MediaStore.Images.ImageColumns._ID));
					String disName = cusome.getString(cusome.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME));
					int orientation = cusome.getInt(orientationColumn);
					int thumbMagic = cusome.getInt(cusome
							.getColumnIndex(MediaStore.Images.ImageColumns.MINI_THUMB_MAGIC));
					final SendActionImageImportActivity mc = (SendActionImageImportActivity) activity;
					SendActionImageImportActivity.getThumbnailPath(mc, mId);
					GalleryItem item = new GalleryItem(mId, disName, mPath, true, 0, orientation);
					// Accepted images go into selectedItems and are counted; publishProgress then
					// triggers refreshProgress on the UI thread.
					mc.selectedItems.add(item);
					importedCount++;
					publishProgress();
				}
			} while (cusome.moveToNext());
		}
		cusome.close();
	}

	/**
	 * Mirrors collectImages for videos, but also records duration, size and a thumbnail path in
	 * each GalleryItem, adds to items, and does nothing when handed a null cursor.
	 */
	public final void collectVideos(final Cursor videocursor) {
		if (videocursor != null) {
			if (videocursor.getCount() > 0) {
				videocursor.moveToFirst();
				int columnDuration = videocursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
				int columnSize = videocursor.getColumnIndex(MediaStore.Video.VideoColumns.SIZE);
				do {
					String mPath = videocursor.getString(videocursor
							.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
					if (AppUtils.isDirWritable(new File(mPath).getParentFile())) {
						int mId = videocursor.getInt(videocursor.getColumnIndex(MediaStore.Video.VideoColumns._ID));
						String displayName = videocursor.getString(videocursor
								.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME));
						long duration = videocursor.getLong(columnDuration);
						long size = videocursor.getLong(columnSize);
						BaseActivity baseActivity = activity;
						final SendActionVideoImportActivity videoActivity = (SendActionVideoImportActivity) baseActivity;
						// The thumbnail path is looked up per accepted row by its media id and
						// stored in the item.
						String thumbnail = SendActionVideoImportActivity.getVideoThumbnailPath(videoActivity, mId);
						int moduleId = 0;
						GalleryItem item = new GalleryItem(mId, displayName, mPath, thumbnail, true, moduleId,
								duration, size);
						videoActivity.items.add(item);
						importedCount++;
						publishProgress();
					}
				} while (videocursor.moveToNext());
			}
			videocursor.close();
		}
	}
}
