package unnamed;

import android.view.View;

import com.braverex.safebox.image.ImagePrivateActivity;

import java.util.ArrayList;

/**
 * Buttons of the private image screen: action 0 goes back, 1 restores the checked images of the
 * album shown, 2 asks before deleting them (DialogOkListener kind 4 deletes), and 3 leaves or
 * enters edit mode.
 */
public final class ImageDeleteListener implements View.OnClickListener {
    public final ImagePrivateActivity host;
    public final int action;

    public ImageDeleteListener(ImagePrivateActivity host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        ImagePrivateActivity host = this.host;
        switch (this.action) {
            case 0:
                host.onBackPressed();
                break;
            case 1:
                if (host.selectedPaths.size() <= host.pageCount) {
                    break;
                }
                // labels and extras are parallel: a checked label marks the image entry at i.
                RuleDataHolder album = (RuleDataHolder) host.selectedPaths.get(host.pageCount);
                ArrayList checked = new ArrayList();
                for (int i = 0; i < album.labels.size(); i++) {
                    if (((GalleryItem) album.labels.get(i)).enabled) {
                        checked.add(album.extras.get(i));
                    }
                }
                if (checked.size() > 0) {
                    new ImportTask(host, host, checked).execute(new ArrayList[]{checked});
                }
                break;
            case 2:
                AppUtils.showDialogWithListener(host, "",
                        host.getString(LockStringIds.confirm_delete_private_picture),
                        new DialogOkListener(this, 4));
                break;
            default:
                host.onClickEdit(view);
                break;
        }
    }
}
