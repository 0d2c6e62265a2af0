/*
 * When run, scrolls the RecyclerView held in the picker's i0 to the stored position through that
 * view's layout manager.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollRunnable implements Runnable {
	public final com.google.android.material.datepicker.l picker;
	public final int position;

	@Override
	public final void run() {
		com.google.android.material.datepicker.l picker = this.picker;
		int position = this.position;

		RecyclerView recyclerView = picker.i0;
		// Nothing happens while the view's z is true or its q is null; otherwise q receives the
		// view and the position.
		if (!recyclerView.z) {
			RecyclerLayoutManager layoutManager = recyclerView.q;

			if (layoutManager != null) {
				layoutManager.scrollToPosition(recyclerView, position);
			}
		}
	}

	public RecyclerScrollRunnable(com.google.android.material.datepicker.l picker, int position) {
		this.picker = picker;
		this.position = position;
	}
}
