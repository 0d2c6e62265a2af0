package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.lang.ref.WeakReference;

/**
 * White drawable that keeps only a weak reference to its load task.
 */
public final class WeakCallbackDrawable extends ColorDrawable {
  public final WeakReference callbackRef;

  public WeakCallbackDrawable(ThumbnailLoadTask2 thumbnailLoadTask) {
    super(Color.WHITE);
    callbackRef = new WeakReference<>(thumbnailLoadTask);
  }

}
