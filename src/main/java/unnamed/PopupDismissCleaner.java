/*
 * Cleans up after a popup closes: onDismiss removes the stored global-layout listener from the
 * owner's anchor view tree observer, and does nothing when getViewTreeObserver returns null.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissCleaner implements PopupWindow.OnDismissListener {

  public final PopupHost owner;
  public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

  public PopupDismissCleaner(PopupHost owner, LayoutListenerDispatcher listener) {
    this.owner = owner;
    this.layoutListener = listener;
  }

  @Override
  public final void onDismiss() {
    ViewTreeObserver observer = owner.anchorView.getViewTreeObserver();
    if (observer == null) {
      return;
    }
    observer.removeGlobalOnLayoutListener(layoutListener);
  }
}
