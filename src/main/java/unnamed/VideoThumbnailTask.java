package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.braverex.safebox.video.BaseActivity;
import com.braverex.safebox.video.SendActionVideoImportActivity;
import com.braverex.safebox.video.VideoPrivateImportActivity;

import java.lang.ref.WeakReference;

/**
 * Loads the thumbnail of one video off the main thread for the video import screens. Arguments:
 * the video's path, the rotation in degrees and the media id. The thumbnail comes from the media
 * store, else it is made from the video, and it is kept in the screen's cache under the media id.
 */
public final class VideoThumbnailTask extends AsyncTask<String, Void, Bitmap> {
    public final BaseActivity activity;
    public final ThumbnailCache cache;
    public final WeakReference<ImageView> viewReference;
    public String path;

    public VideoThumbnailTask(BaseActivity activity, ImageView imageView) {
        this.activity = activity;
        if (activity instanceof SendActionVideoImportActivity) {
            this.cache = ((SendActionVideoImportActivity) activity).thumbnailCache;
        } else {
            this.cache = ((VideoPrivateImportActivity) activity).thumbnailCache;
        }
        this.viewReference = new WeakReference<>(imageView);
    }

    @Override
    public Bitmap doInBackground(String... params) {
        this.path = params[0];
        int rotation = Integer.parseInt(params[1]);
        String key = params[2];
        Bitmap bitmap = this.cache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        bitmap = MediaStore.Video.Thumbnails.getThumbnail(this.activity.getContentResolver(),
                Long.parseLong(key), MediaStore.Video.Thumbnails.MINI_KIND, null);
        if (bitmap == null && this.path != null) {
            bitmap = ThumbnailUtils.createVideoThumbnail(this.path, MediaStore.Video.Thumbnails.MINI_KIND);
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(this.activity.getResources(), DrawableIds.empty_photo);
        }
        if (bitmap != null && rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        if (bitmap != null && this.cache.get(key) == null) {
            this.cache.put(key, bitmap);
        }
        return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        if (isCancelled()) {
            return;
        }
        ImageView imageView = this.viewReference.get();
        if (imageView == null) {
            return;
        }
        // Only the task still bound to the view sets its image; a recycled view has a newer one.
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AsyncDrawable && ((AsyncDrawable) drawable).taskReference.get() == this) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
