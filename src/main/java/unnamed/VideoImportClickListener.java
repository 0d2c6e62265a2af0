/*
 * Handles a button in the video import screen: action 0 goes back, 1 imports the enabled items of
 * the current selection group in a background ImportTask, and any other value finishes the
 * activity.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.video.VideoPrivateImportActivity;

import java.util.ArrayList;

public final class VideoImportClickListener implements View.OnClickListener {

	public final VideoPrivateImportActivity activity;
	public final int action;

	@Override
	public final void onClick(View view) {
		VideoPrivateImportActivity activity = this.activity;
		int action = this.action;

		ArrayList tempList;

		switch (action) {
		case 0: {
			int i = VideoPrivateImportActivity.mode;
			activity.goBack();
			break;
		}

		case 1: // import the selected items
			// The group is the AdConfig at index importCount of selectedItems, holding GalleryItem
			// entries; an index out of range throws out of onClick.
			int size = ((AdConfig)activity.selectedItems.get(activity.importCount)).entries.size();
			
			if (size > 0) {
				tempList = new ArrayList();

				for (int i = 0; i < size; i++) {
					// select item to import
					if (((GalleryItem)((AdConfig)activity.selectedItems.get(activity.importCount)).entries.get(i)).enabled) {
						try {
							tempList.add(((GalleryItem)((AdConfig)activity.selectedItems.get(activity.importCount)).entries.get(i)));
						} catch (Exception e) {
						}
					}
				}
				// import selected items
				if (tempList.size() > 0) {
					ImportTask importTask = new ImportTask(activity, activity, tempList);
					importTask.execute(new ArrayList[]{tempList, null, null});
				}
			}
			break;

		default:
			activity.finish();
			break;
		}
	}

	public VideoImportClickListener(VideoPrivateImportActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}
}
