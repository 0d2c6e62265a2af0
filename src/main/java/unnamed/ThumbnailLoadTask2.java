/*
 * Loads a thumbnail off the UI thread for an image import screen and shows it only if the target
 * ImageView still belongs to this task. doInBackground takes a path, a rotation in degrees and a
 * numeric thumbnail id. It first checks the activity's memory cache under the id, then tries the
 * MediaStore thumbnail, a fallback decode of the file and finally a placeholder drawable, rotating
 * and caching the result. onPostExecute runs on the UI thread and compares this task with the one
 * held by the view's WeakCallbackDrawable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.braverex.safebox.image.ImagePrivateImportActivity;

import java.lang.ref.WeakReference;

public final class ThumbnailLoadTask2 extends AsyncTask<String, Integer, Bitmap> {
    public final ImagePrivateImportActivity activity;
    public String path;
    /**
     * Held weakly so a pending task doesn't keep a discarded view alive.
     */
    public final WeakReference<ImageView> viewRef;

    public ThumbnailLoadTask2(ImagePrivateImportActivity imagePrivateImportActivity, ImageView imageView) {
        this.activity = imagePrivateImportActivity;
        this.viewRef = new WeakReference<>(imageView);
    }

    @Override // android.os.AsyncTask
    public final Bitmap doInBackground(String[] params) {
        // params are path, rotation and thumbnail id in that order; the id must parse as an int
        // for the MediaStore lookup.
        int rotation = Integer.parseInt(params[1]);
        this.path = params[0];
        ImagePrivateImportActivity imagePrivateImportActivity = this.activity;
        String thumbnailId = params[2];
        Bitmap bitmap = (Bitmap) imagePrivateImportActivity.memoryCache.get(thumbnailId);
        if (bitmap == null) {
            // Kind 1 is MINI_KIND.
            bitmap = MediaStore.Images.Thumbnails.getThumbnail(imagePrivateImportActivity.getContentResolver(), Integer.parseInt(params[2]), 1, null);
            if (bitmap == null && (bitmap = BoxUtils.loadFallbackBitmap(new java.io.File(params[0]))) == null) {
                bitmap = BitmapFactory.decodeResource(imagePrivateImportActivity.getResources(), DrawableIds.empty_photo);
            }
            // Both branches cache under the id, an unrotated bitmap as decoded and a rotated one
            // as its rotated copy; an entry another task has already cached is left in place.
            if (rotation == 0) {
                String cacheKey = String.valueOf(params[2]);
                if ((Bitmap) imagePrivateImportActivity.memoryCache.get(cacheKey) == null) {
                    imagePrivateImportActivity.memoryCache.put(cacheKey, bitmap);
                }
            } else {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                // For example, rotation 90 on a 200×100 thumbnail yields a 100×200 filtered copy.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                String cacheKey = String.valueOf(params[2]);
                if ((Bitmap) imagePrivateImportActivity.memoryCache.get(cacheKey) == null) {
                    imagePrivateImportActivity.memoryCache.put(cacheKey, bitmap);
                }
            }
        }
        return bitmap;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Bitmap bitmap) {
        WeakReference<ImageView> weakReference;
        Bitmap result = bitmap;
        // A cancelled task passes null, which clears the image if the view is still attached to
        // this task.
        if (isCancelled()) {
            result = null;
        }
        if ((weakReference = this.viewRef) != null) {
            ImageView imageView = weakReference.get();
            int noneValue = ImagePrivateImportActivity.noneValue;
            ThumbnailLoadTask2 attachedTask = null;
            if (imageView != null) {
                Drawable drawable = imageView.getDrawable();
                if (drawable instanceof WeakCallbackDrawable) {
                    // The drawable holds its task weakly; a collected or replaced task leaves
                    // attachedTask different from this.
                    attachedTask = (ThumbnailLoadTask2) ((WeakCallbackDrawable) drawable).callbackRef.get();
                }
            }
            // only the task still attached to the view may set its image
            if (this == attachedTask) {
                imageView.setImageBitmap(result);
            }
        }
    }
}
