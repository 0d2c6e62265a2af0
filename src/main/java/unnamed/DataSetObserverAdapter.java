/*
 * Forwards data-set events to one target chosen by kind. Kind 0 re-shows a popup that is showing
 * on change and dismisses it on invalidation. Kind 1 sets the list adapter's dataValid flag before
 * notifying it, and any other kind calls the pager's e method for both events.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

public final class DataSetObserverAdapter extends DataSetObserver {

  @Override public final void onChanged() {
    switch (kind) { case 0:
      final DropDownPopup dialog = (DropDownPopup) target; if (dialog.isShowing()) { dialog.show(); } return; case 1:
      final ListDataAdapter adapter = (ListDataAdapter) target;
      adapter.dataValid = true;
      adapter.notifyDataSetChanged(); return; default:
      ((ViewPager) target).e(); break;
    }
  }

  public DataSetObserverAdapter(final Object target, final int kind) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override public final void onInvalidated() {
    switch (kind) { case 0: ((DropDownPopup) target).dismiss(); return; case 1:
      final ListDataAdapter adapter = (ListDataAdapter) target;
      adapter.dataValid = false;
      adapter.notifyDataSetInvalidated(); return; default:
      ((ViewPager) target).e(); break;
    }
  }

  public final int kind;

  public final Object target;

}
