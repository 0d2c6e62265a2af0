/*
 * Handles clicks for FilePrivateImportActivity according to a mode: 0 goes back, 1 opens
 * FilePrivateActivity and finishes this activity, any other rebuilds selectedFiles from the items
 * marked selected and starts an ImportFilesTask on them.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.safebox.file.FilePrivateActivity;
import com.braverex.safebox.file.FilePrivateImportActivity;

/**
 * Listener xử lý các sự kiện với item Import trong FilePrivateImportActivity.
 */
public final class ImportActivityClickListener implements View.OnClickListener {

	public final FilePrivateImportActivity mActivity;
	public int mode;

	public ImportActivityClickListener(FilePrivateImportActivity activity) {
		// Defaults to mode 2, which lands in the import branch.
		this(activity, 2);
	}

	public ImportActivityClickListener(FilePrivateImportActivity activity, int mode) {
		this.mode = mode;
		this.mActivity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(View v) {
		switch (mode) {
		case 0:
			mActivity.onBackPressed();
			break;

		case 1:
			Intent intent2 = new Intent(mActivity.getApplicationContext(), FilePrivateActivity.class);
			mActivity.startActivity(intent2);
			mActivity.finish();
			break;

		default:
			// Rebuilt from scratch on each click so items unselected since the last click drop out
			// and none are added twice.
			mActivity.selectedFiles.clear();
			for (int i = 0; i < mActivity.items.size(); i++) {
				if (((FileImportItem) mActivity.items.get(i)).selected) {
					mActivity.selectedFiles.add((FileImportItem) mActivity.items.get(i));
				} else {
					mActivity.selectedFiles.remove(mActivity.items.get(i));
				}
			}

			// A new task is created per click and kept in scanTask, replacing any earlier
			// reference.
			mActivity.scanTask = new ImportFilesTask(mActivity, mActivity, mActivity.selectedFiles);
			mActivity.scanTask.execute();
			break;
		}

	}
}
