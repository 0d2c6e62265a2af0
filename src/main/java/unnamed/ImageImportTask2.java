/*
 * Background import that encrypts a list of gallery images into the app's private image directory
 * while a progress dialog shows the file and count progress. Each item goes through
 * createThumbnail, then encryptFile, then a name read back from the encrypted file. That name is
 * used to rename the thumbnail, insert an image row and delete and rescan the original. The fields
 * outputFile, thumbnailDir and importedCount carry state between these steps and the UI callbacks.
 * The background thread publishes a -1 marker to set the per-file maximum, and normal updates
 * carry bytes and count.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.image.SendActionImageImportActivity;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ImageImportTask2 extends AsyncTask<ArrayList<GalleryItem>, Integer, Void>
		implements DialogInterface.OnCancelListener {
	/**
	 * The lifecycle callbacks check this reference so the dialog is shown or dismissed only while
	 * the activity exists and is not finishing.
	 */
	public final WeakReference<Activity> activityRef;

	public final ProgressBar fileProgressBar, countProgressBar;
	public final TextView percentText, percentNumberText;
	/**
	 * Incremented on the background thread after each successful encryption, and read on the UI
	 * thread for the percent text and the final toast.
	 */
	public int importedCount;
	public Dialog progressDialog;
	public final SendActionImageImportActivity sendActivity;
	public final Activity activity;
	public File thumbnailDir;
	public final int totalCount;
	/**
	 * Set by createThumbnail to the thumbnail file for the current item; doInBackground later
	 * moves it to a name derived from the encrypted file.
	 */
	public File outputFile;

	public ImageImportTask2(SendActionImageImportActivity sender, SendActionImageImportActivity restoreAct,
			ArrayList<?> items) {
		this.sendActivity = sender;
		this.activity = restoreAct;
		this.activityRef = new WeakReference<Activity>(restoreAct);
		this.importedCount = 0;

		View dialogView = View.inflate(this.activity, LayoutIds.file_dialog_progress, null);
		this.totalCount = items.size();
		this.percentText = (TextView) dialogView.findViewById(ViewIds4.progress_horizen_percent);
		this.percentNumberText = (TextView) dialogView.findViewById(ViewIds4.progress_horizen_percent_number);
		this.countProgressBar = (ProgressBar) dialogView.findViewById(ViewIds4.progress_count_horizen_progressbar);
		this.fileProgressBar = (ProgressBar) dialogView.findViewById(ViewIds4.progress_file_horizen_progressbar);

		((TextView) dialogView.findViewById(ViewIds4.progress_horizen_percent_total))
				.setText("/" + Integer.toString(items.size()));
		int screenWidth = sender.getResources().getDisplayMetrics().widthPixels;

		this.countProgressBar.setMax(this.totalCount);
		this.progressDialog = new Dialog(this.activity);
		StringUtils.setWindowBackground(this.progressDialog, android.R.color.transparent);
		this.progressDialog.setContentView(dialogView);
		this.progressDialog.setCancelable(false);
		this.progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		StringUtils.setWindowSize(screenWidth, 13, 14, this.progressDialog.getWindow(), ViewGroup.LayoutParams.WRAP_CONTENT);
		this.progressDialog.setCancelable(false);
	}

	/**
	 * Prefers the MediaStore thumbnail path when that file exists. With rotation 0 it uses that
	 * file directly; otherwise it saves a rotated copy under the source file's name in
	 * thumbnailDir. Without a cached thumbnail it rotates the source image or asks MediaStore for
	 * a MINI_KIND thumbnail, falls back to loadFallbackBitmap when either gives null, and saves
	 * the result. Exceptions are printed, not rethrown.
	 */
	public final void createThumbnail(GalleryItem item, File file) {
		this.outputFile = null;
		this.thumbnailDir = AppUtils.getThumbnailCacheDir(this.activity);

		int mediaId = item.id;
		String thumbnailPath = SendActionImageImportActivity.getThumbnailPath(this.sendActivity, mediaId);

		if (thumbnailPath != null) {
			try {
				if (!new File(thumbnailPath).exists()) {
					thumbnailPath = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				// If the existence check throws, the method returns with outputFile still null.
				return;
			}
		}

		int rotation = item.level;
		try {
			Bitmap thumbBitmap = null;
			if (thumbnailPath != null) {
				if (rotation == 0) {
					// With no rotation, outputFile refers to the cached thumbnail file itself
					// rather than to a copy.
					this.outputFile = new File(thumbnailPath);
				} else {
					thumbBitmap = BoxUtils.loadRotatedBitmap(new File(thumbnailPath), rotation);
					this.outputFile = new File(this.thumbnailDir, file.getName());
					if (thumbBitmap != null) {
						AppUtils.saveBitmap(thumbBitmap, this.outputFile);
					}
				}
			} else {
				if (rotation != 0) {
					thumbBitmap = BoxUtils.loadRotatedBitmap(new File(file.getAbsolutePath()), rotation);
				} else {
					thumbBitmap = MediaStore.Images.Thumbnails.getThumbnail(this.activity.getContentResolver(),
							mediaId, MediaStore.Images.Thumbnails.MINI_KIND, null);
				}
				if (thumbBitmap == null) {
					thumbBitmap = BoxUtils.loadFallbackBitmap(new File(file.getAbsolutePath()));
				}
				this.outputFile = new File(this.thumbnailDir, file.getName());
				AppUtils.saveBitmap(thumbBitmap, this.outputFile);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies through the cipher in 8 KB chunks. After every read it publishes the running byte
	 * total and the imported count. Exceptions are printed and rethrown as a RuntimeException, so
	 * the caller can tell whether encryption succeeded.
	 */
	public final void encryptFile(File sourceFile, File destFile, Crypto crypto) {
		try {
			Entity entity = new Entity("");
			byte[] buffer = new byte[8192];
			OutputStream fileOutputStream = new BufferedOutputStream(new FileOutputStream(destFile));
			OutputStream cipherOutputStream = crypto.getCipherOutputStream(fileOutputStream, entity);
			FileInputStream fileInputStream = new FileInputStream(sourceFile);
			InputStream inputStream = new BufferedInputStream(fileInputStream);
			long totalBytesRead = 0L;
			int bytesRead;

			// The loop ends when read returns 0 or -1, and progress is published after every read,
			// including the final one.
			do {
				bytesRead = inputStream.read(buffer);
				totalBytesRead += bytesRead;
				if (bytesRead > 0) {
					cipherOutputStream.write(buffer, 0, bytesRead);
				}
				// The byte total goes to the file bar, whose maximum was set earlier from the file
				// length by the -1 marker.
				publishProgress(new Integer[] { (int) totalBytesRead, this.importedCount });
			} while (bytesRead > 0);

			inputStream.close();
			cipherOutputStream.close();
			fileOutputStream.close();
			fileInputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	@Override
	public final Void doInBackground(ArrayList<GalleryItem>[] array) {
		long freeSpace;
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
		// Free space is blocks × block size, then divided by 1024, so it is in kilobytes.
		freeSpace = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
		freeSpace /= 1024;
		BoxUtils.logDebug("SafeBox::ImageImport:ImportTask:free Space:" + freeSpace);
		ArrayList<GalleryItem> galleryItems = array[0];
		int itemCount = galleryItems.size();
		// With an empty lock key no item is processed, and onPostExecute reports 0 imported.
		if (this.sendActivity.lockKey.equals("")) {
			return null;
		}
		for (int i = 0; i < itemCount; ++i) {
			try {
				if (isCancelled()) {
					return null;
				}
				BoxUtils.logDebug(
						"SafeBox::ImageImport::ImportTask::crypto: " + this.sendActivity.lockKey.equals("") + ","
								+ (this.sendActivity.lockKey == null));
				// Items are taken from the end of the list: i = 0 reads the last element.
				GalleryItem galleryItem = galleryItems.get(itemCount - 1 - i);
				String mediaPath = galleryItem.summary;
				String imageId = galleryItem.title;
				File mediaFile = new File(mediaPath);
				File destFile = new File(AppUtils.getPrivateImageDir(this.activity), imageId);
				// A new Crypto keyed by the lock key is created for each item.
				Crypto crypto = new Crypto(new CryptoKeyParams(this.activity, this.sendActivity.lockKey),
						new SystemNativeCryptoLibrary());

				// Names containing ".bk" are skipped before any thumbnail or encryption work, and
				// importedCount is not incremented.
				if (mediaFile.getName().contains(".bk")) {
					continue;
				}
				this.outputFile = null;
				this.thumbnailDir = this.activity.getDir("image_thumbnail", Context.MODE_PRIVATE);

				String thumbnailPath;
				try {
					thumbnailPath = SendActionImageImportActivity.getThumbnailPath(this.sendActivity,
							galleryItem.id);
					createThumbnail(galleryItem, mediaFile);
					this.thumbnailDir = this.activity.getDir("image_thumbnail", Context.MODE_PRIVATE);
					// A -1 in the first slot tells onProgressUpdate to use the second value, the
					// file length, as the file bar's maximum.
					publishProgress(new Integer[] { -1, (int) mediaFile.length() });
					encryptFile(mediaFile, destFile, crypto);
				} catch (RuntimeException e) {
					destFile.delete();
					e.printStackTrace();
					return null;
				} catch (Exception e) {
					destFile.delete();
					e.printStackTrace();
					return null;
				}

				this.importedCount++;
				// A null name skips the thumbnail move, the database row and the deletion of the
				// original.
				String originalFileName = AppUtils.readEncodedName(destFile);
				BoxUtils.saveThumbnailRecord(this.sendActivity, mediaPath, thumbnailPath);

				if (originalFileName != null) {
					File thumbFile = new File(this.thumbnailDir,
							originalFileName.substring(0, originalFileName.length() - 3));
					AppUtils.moveFile(this.outputFile, thumbFile);

					// replace() results are not kept, so the full parent path is stored
					String parentDir = mediaFile.getParentFile().getAbsolutePath();
					parentDir.replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");

					StorageVolume internalSdCard = this.sendActivity.internalSdCard;
					if (internalSdCard != null) {
						parentDir.replace(internalSdCard.getPath(), "");
					}
					StorageVolume externalSdCard = this.sendActivity.externalSdCard;
					if (externalSdCard != null) {
						parentDir.replace(externalSdCard.getPath(), "");
					}

					String thumbPathNew = thumbFile.getAbsolutePath();
					// The first 13 characters are parsed as the stored time. A name that is not
					// numeric there throws, the outer catch logs it, and the original is kept.
					long mtime = Long.parseLong(originalFileName.substring(0, 13));
					String phoneNo = this.sendActivity.prefs.getPhoneNumber();

					// When no DAO instance is returned, no row is written, yet the original below
					// is still deleted because the name was not null.
					if (ImageDao.getInstance(this.sendActivity.getApplicationContext()) != null) {
						ImageDao.ensureOpen();
						try {
							ContentValues values = new ContentValues();
							values.put(ImageDao.columns[1], imageId);
							values.put(ImageDao.columns[2], originalFileName);
							values.put(ImageDao.columns[3], parentDir);
							values.put(ImageDao.columns[4], thumbPathNew);
							values.put(ImageDao.columns[5], Long.valueOf(mtime));
							values.put("phoneNo", phoneNo);
							// Insert errors are rethrown, so a missing row keeps the original
							// from being deleted.
							ImageDao.database.insertOrThrow("image", null, values);
						} catch (Exception e) {
							// Rethrowing reaches the outer catch, which logs and moves on to the
							// next item without deleting the original.
							throw new RuntimeException(e);
						}
					}
				}

				if (originalFileName != null) {
					// After the delete, a scan is requested for the path so the media index drops
					// the removed file.
					mediaFile.delete();
					AppUtils2.scanMediaFile(this.activity, mediaFile);
				}
			} catch (Exception e) {
				e.printStackTrace();
				BoxUtils.logDebug("SafeBox::ImageImport::ImportTask::exception: " + e.getMessage());
			} 
		}

		// These run only when the loop finishes; cancellation or an encryption failure returns
		// earlier.
		AppUtils2.broadcastMediaScan(this.activity);
		BackupHelper.startAutoRestore(this.activity);
		return null;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		cancel(true);
	}

	@Override
	public final void onCancelled() {
		// The dialog is dismissed only while the activity is alive, not finishing, and the dialog
		// is showing.
		if (this.activityRef != null) {
			Activity activity = this.activityRef.get();
			if (activity != null && !activity.isFinishing() && this.progressDialog != null
					&& this.progressDialog.isShowing()) {
				this.progressDialog.dismiss();
			}
		}
		super.onCancelled();
	}

	@Override
	public final void onPostExecute(Void result) {
		// The toast and finish() run even if the dialog was not dismissed because the activity was
		// gone.
		Activity activity = this.activityRef.get();
		if (activity != null && !activity.isFinishing()) {
			try {
				if (this.progressDialog != null && this.progressDialog.isShowing()) {
					this.progressDialog.dismiss();
				}
				this.progressDialog = null;
			} catch (Exception e) {
			}
		}
		Toast.makeText(this.sendActivity,
				this.importedCount + " " + this.sendActivity.getResources().getString(LockStringIds.image_count_imported),
				Toast.LENGTH_SHORT).show();
		this.sendActivity.finish();
		super.onPostExecute(result);
	}

	@Override
	public final void onPreExecute() {
		Activity activity = this.activityRef.get();
		// The dialog is shown only when the activity is usable and the dialog is not already
		// visible.
		if (activity == null || activity.isFinishing() || this.progressDialog == null
				|| this.progressDialog.isShowing()) {
		} else {
			this.progressDialog.show();
		}
		super.onPreExecute();
	}

	@Override
	public final void onProgressUpdate(Integer[] values) {
		if (values[0] == -1) {
			this.fileProgressBar.setMax(values[1]);
		} else {
			this.fileProgressBar.setProgress(values[0]);
			this.countProgressBar.setProgress(values[1]);
			// Integer arithmetic truncates, so 3 of 8 imported gives 300 / 8 = 37%.
			String percent = (this.importedCount * 100 / this.totalCount) + "%";
			this.percentText.setText(percent);
			String count = Integer.toString(this.importedCount);
			this.percentNumberText.setText(count);
		}
		super.onProgressUpdate(values);
	}
}
