package unnamed;

import com.braverex.safebox.image.ImagePrivateActivity;

/** The private image screen as its options menu's item listener (MenuItemClickListener) sees it. */
public final class ImageMenuCallback {
    public final ImagePrivateActivity activity;

    public ImageMenuCallback(ImagePrivateActivity activity) {
        this.activity = activity;
    }
}
