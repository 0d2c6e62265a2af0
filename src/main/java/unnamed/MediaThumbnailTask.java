package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.braverex.safebox.video.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * Loads the thumbnail of one image or video off the main thread for the import screens.
 * Arguments: the file's path, the rotation in degrees and the media id. The thumbnail comes from
 * the media store, else from the file itself, and it is kept in the screen's cache under the media
 * id.
 */
public abstract class MediaThumbnailTask extends AsyncTask<String, Void, Bitmap> {
    public final BaseActivity activity;
    public final ThumbnailCache cache;
    public final WeakReference<ImageView> viewReference;
    public String path;

    public MediaThumbnailTask(BaseActivity activity, ThumbnailCache cache, ImageView imageView) {
        this.activity = activity;
        this.cache = cache;
        this.viewReference = new WeakReference<>(imageView);
    }

    /** The media store's thumbnail of the media id, or null. */
    public abstract Bitmap storeThumbnail(long id);

    /** A thumbnail made from the file at path, or null. */
    public abstract Bitmap fileThumbnail(String path);

    @Override
    public Bitmap doInBackground(String... params) {
        this.path = params[0];
        int rotation = Integer.parseInt(params[1]);
        String key = params[2];
        Bitmap bitmap = this.cache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        bitmap = storeThumbnail(Long.parseLong(key));
        if (bitmap == null && this.path != null) {
            bitmap = fileThumbnail(this.path);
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
