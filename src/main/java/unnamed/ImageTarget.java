package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * The image view a loaded bitmap goes to, held weakly so that a pending load does not keep a
 * discarded view alive.
 */
public final class ImageTarget {
    private final WeakReference<ImageView> viewReference;

    public ImageTarget(ImageView view) {
        this.viewReference = new WeakReference<>(view);
    }

    /**
     * The view, or null once it is gone.
     */
    public View getWrappedView() {
        return this.viewReference.get();
    }

    /**
     * Shows bitmap; false when the view is gone.
     */
    public boolean setImageBitmap(Bitmap bitmap) {
        ImageView view = this.viewReference.get();
        if (view == null) {
            return false;
        }
        view.setImageBitmap(bitmap);
        return true;
    }

    /**
     * Shows the drawable resource resId; false when the view is gone.
     */
    public boolean setImageResource(int resId) {
        ImageView view = this.viewReference.get();
        if (view == null) {
            return false;
        }
        view.setImageResource(resId);
        return true;
    }
}
