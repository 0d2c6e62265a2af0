/*
 * A ColorDrawable of color -1 that holds its OwnerDrawableHost weakly, so the drawable alone never
 * keeps that owner reachable.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

import java.lang.ref.WeakReference;

public final class WeakColorDrawable extends ColorDrawable {
  public final WeakReference<OwnerDrawableHost> ownerRef;

  public WeakColorDrawable(OwnerDrawableHost ownerDrawableHost) {
    super(-1);
    this.ownerRef = new WeakReference<>(ownerDrawableHost);
  }
}
