package unnamed;

import android.graphics.Bitmap;

/**
 * Receives a loaded bitmap along with where it came from and the request that produced it.
 */
public interface BitmapCallback {

    void onResult(Bitmap bitmap, LoadedFrom loadedFrom, Request request);
}
