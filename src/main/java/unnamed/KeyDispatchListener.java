/*
 * Passes key events to the wrapped activity's internal dispatch method and returns whether it
 * handled them.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyDispatchListener implements SuperKeyDispatcher {
  public final BaseKeyActivity activity;

  public KeyDispatchListener(BaseKeyActivity baseKeyActivity) {
    this.activity = baseKeyActivity;
  }

  @Override
  public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
    return activity.dispatchKeyEventInternal(keyEvent);
  }
}
