/*
 * A ColorDrawable of color -1 that holds its ImageLoadTask only through a weak reference, so the
 * task can still be garbage-collected.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

import java.lang.ref.WeakReference;

public final class WeakDrawable extends ColorDrawable {
    public final WeakReference<ImageLoadTask> callbackRef;

    public WeakDrawable(ImageLoadTask task) {
        super(-1);
        callbackRef = new WeakReference<ImageLoadTask>(task);
    }
}
