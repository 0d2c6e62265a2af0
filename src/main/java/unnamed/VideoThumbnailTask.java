package unnamed;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.braverex.safebox.video.BaseActivity;
import com.braverex.safebox.video.SendActionVideoImportActivity;
import com.braverex.safebox.video.VideoPrivateImportActivity;

/**
 * Loads the thumbnail of one video off the main thread for the video import screens (see
 * MediaThumbnailTask); without one in the media store, it is made from the video.
 */
public final class VideoThumbnailTask extends MediaThumbnailTask {
    public VideoThumbnailTask(BaseActivity activity, ImageView imageView) {
        super(activity, activity instanceof SendActionVideoImportActivity
                ? ((SendActionVideoImportActivity) activity).thumbnailCache
                : ((VideoPrivateImportActivity) activity).thumbnailCache, imageView);
    }

    @Override
    public Bitmap storeThumbnail(long id) {
        return MediaStore.Video.Thumbnails.getThumbnail(this.activity.getContentResolver(), id,
                MediaStore.Video.Thumbnails.MINI_KIND, null);
    }

    @Override
    public Bitmap fileThumbnail(String path) {
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
    }
}
