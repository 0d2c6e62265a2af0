package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.braverex.safebox.image.SendActionImageImportActivity;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Loads the thumbnail of one shared image off the main thread. Arguments: the image's path, the
 * rotation in degrees and the media id. The thumbnail comes from the media store, else from the
 * file itself, and it is kept in the screen's cache under the media id.
 */
public final class ThumbnailLoadTask extends AsyncTask<String, Void, Bitmap> {
    public final SendActionImageImportActivity activity;
    public final WeakReference<ImageView> viewReference;
    public String loadingPath;

    public ThumbnailLoadTask(SendActionImageImportActivity activity, ImageView imageView) {
        this.activity = activity;
        this.viewReference = new WeakReference<>(imageView);
    }

    @Override
    public Bitmap doInBackground(String... params) {
        this.loadingPath = params[0];
        int rotation = Integer.parseInt(params[1]);
        String key = params[2];
        ThumbnailCache cache = this.activity.mImageCache;
        Bitmap bitmap = cache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        bitmap = MediaStore.Images.Thumbnails.getThumbnail(this.activity.getContentResolver(),
                Long.parseLong(key), MediaStore.Images.Thumbnails.MINI_KIND, null);
        if (bitmap == null && this.loadingPath != null) {
            bitmap = BoxUtils.loadFallbackBitmap(new File(this.loadingPath));
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(this.activity.getResources(), DrawableIds.empty_photo);
        }
        if (bitmap != null && rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        if (bitmap != null && cache.get(key) == null) {
            cache.put(key, bitmap);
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
