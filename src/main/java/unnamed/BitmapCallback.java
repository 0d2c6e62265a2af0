package unnamed;

import android.graphics.Bitmap;

/**
 * Receives a loaded bitmap along with the view it is for and where it came from.
 */
public interface BitmapCallback {

    void onResult(Bitmap bitmap, ImageTarget imageAware, LoadSource loadedFrom);
}
