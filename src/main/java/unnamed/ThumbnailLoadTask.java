package unnamed;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.braverex.safebox.image.SendActionImageImportActivity;

import java.io.File;

/**
 * Loads the thumbnail of one shared image off the main thread (see MediaThumbnailTask); without
 * one in the media store, it is read from the file itself.
 */
public final class ThumbnailLoadTask extends MediaThumbnailTask {
    public ThumbnailLoadTask(SendActionImageImportActivity activity, ImageView imageView) {
        super(activity, activity.mImageCache, imageView);
    }

    @Override
    public Bitmap storeThumbnail(long id) {
        return MediaStore.Images.Thumbnails.getThumbnail(this.activity.getContentResolver(), id,
                MediaStore.Images.Thumbnails.MINI_KIND, null);
    }

    @Override
    public Bitmap fileThumbnail(String path) {
        return BoxUtils.loadFallbackBitmap(new File(path));
    }
}
