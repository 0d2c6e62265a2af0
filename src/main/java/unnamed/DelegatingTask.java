/*
 * Passes selection events to its target, choosing the behaviour by kind. Kind 0 treats the target
 * as m and sets whether its K0 view is enabled. Any other kind treats the target as a
 * SelectionFragment and forwards each event to every listener in its list, in iteration order.
 */
package unnamed;

import java.util.Iterator;

public final class DelegatingTask extends SelectionListener {
  public final int kind;
  public final androidx.fragment.app.b target;

  public DelegatingTask(final androidx.fragment.app.b target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onIncompleteSelection() {
    switch (this.kind) {
      default:
        final Iterator iterator = ((SelectionFragment) this.target).listeners.iterator();
        while (iterator.hasNext()) {
          ((SelectionListener) iterator.next()).onIncompleteSelection();
        }
        return;
      // Kind 0 disables K0 directly instead of forwarding the event to listeners.
      case 0:
        ((com.google.android.material.datepicker.m) this.target).K0.setEnabled(false);
        return;
    }
  }

  @Override
  public final void onSelectionChanged(Object value) {
    switch (this.kind) {
      default:
        final Iterator iterator = ((SelectionFragment) this.target).listeners.iterator();
        while (iterator.hasNext()) {
          ((SelectionListener) iterator.next()).onSelectionChanged(value);
        }
        return;
      // Kind 0 calls C on the target first, then enables K0 exactly when x().i() returns true.
      case 0:
        value = (com.google.android.material.datepicker.m) this.target;
        final int m0 = com.google.android.material.datepicker.m.M0;
        ((com.google.android.material.datepicker.m) value).C();
        ((com.google.android.material.datepicker.m) value)
            .K0.setEnabled(((com.google.android.material.datepicker.m) value).x().i());
        return;
    }
  }
}
