/*
 * A LinearLayoutManager for a calendar list that keeps the calendar object and a second
 * orientation value, stored apart from the one passed to the superclass. One override starts a
 * smooth scroll toward a given position. The other fills a two-slot array with the width or height
 * of the calendar's i0, chosen by the stored orientation.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CalendarLayoutManager extends LinearLayoutManager {
  public final com.google.android.material.datepicker.l calendar;
  public final int orientation;

  /**
   * The first int goes to the superclass and the second is stored as orientation, which v0 alone
   * reads. The two values may differ.
   */
  public CalendarLayoutManager(com.google.android.material.datepicker.l calendar, int i, int i1) {
    super(i);
    this.calendar = calendar;
    this.orientation = i1;
  }

  @Override // androidx.recyclerview.widget.LinearLayoutManager
  public void s0(RecyclerView recyclerView, int i) {
    SmoothScrollToTarget smoothScrollToTarget = new SmoothScrollToTarget(this, recyclerView.getContext(), 1);
    // The target position is set before the scroller is handed to t0.
    smoothScrollToTarget.targetPosition = i;
    t0(smoothScrollToTarget);
  }

  // Extra layout space spans one full width or height of the calendar's list.
  @Override // androidx.recyclerview.widget.LinearLayoutManager
  public void v0(RecyclerState state, int[] iArr) {
    int i = this.orientation;
    com.google.android.material.datepicker.l calendar = this.calendar;
    // Orientation 0 selects the width and any other value selects the height. Both array slots
    // always receive the same number.
    if (i == 0) {
      iArr[0] = calendar.i0.getWidth();
      iArr[1] = calendar.i0.getWidth();
      return;
    }
    iArr[0] = calendar.i0.getHeight();
    iArr[1] = calendar.i0.getHeight();
  }
}
