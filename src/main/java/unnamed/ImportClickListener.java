package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.braverex.safebox.image.ImagePrivateImportActivity;
import com.braverex.safebox.image.SendActionImageImportActivity;

import java.util.ArrayList;

/**
 * Buttons of the two image import screens. On the picker, action 0 goes back, 1 imports the
 * checked images of the album shown and 2 closes; on the screen for images shared from another
 * app, action 0 imports the checked images and 1 closes.
 */
public final class ImportClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int action;

    public ImportClickListener(ImagePrivateImportActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    public ImportClickListener(SendActionImageImportActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (this.activity instanceof SendActionImageImportActivity) {
            SendActionImageImportActivity sendActivity = (SendActionImageImportActivity) this.activity;
            if (this.action == 0) {
                ArrayList<GalleryItem> selected = new ArrayList<>();
                for (Object item : sendActivity.selectedItems) {
                    if (((GalleryItem) item).enabled) {
                        selected.add((GalleryItem) item);
                    }
                }
                if (selected.size() > 0) {
                    new ImageImportTask2(sendActivity, sendActivity, selected).execute(selected);
                }
            } else {
                sendActivity.finish();
            }
            return;
        }
        ImagePrivateImportActivity importActivity = (ImagePrivateImportActivity) this.activity;
        switch (this.action) {
            case 0:
                // The same as the back key: from an album back to the albums, else close.
                importActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                break;
            case 1:
                if (importActivity.importedPaths.size() <= importActivity.totalCount) {
                    break;
                }
                ArrayList selected = new ArrayList();
                RuleDataHolder album = (RuleDataHolder) importActivity.importedPaths.get(importActivity.totalCount);
                for (Object item : album.labels) {
                    if (((GalleryItem) item).enabled) {
                        selected.add(item);
                    }
                }
                if (selected.size() > 0) {
                    importActivity.importTask = new ImageImportTask(importActivity, importActivity, selected);
                    importActivity.importTask.execute(new ArrayList[]{selected});
                }
                break;
            default:
                importActivity.finish();
                break;
        }
    }
}
