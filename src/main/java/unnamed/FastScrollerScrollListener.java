/*
 * Recomputes the fast scroller's fields from the recycler view's scroll offsets and scroll ranges
 * on every scroll. It first decides per axis whether that axis qualifies, then sets two values for
 * each axis that does. Finally it calls e, using v as the guard.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Updates the fast scroller's thumbs when the recycler view scrolls.
 */
public final class FastScrollerScrollListener extends OnScrollListener {
    public final FastScroller scrollBar;

   public FastScrollerScrollListener(FastScroller scrollBar) {
        this.scrollBar = scrollBar;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        int offx = recyclerView.computeHorizontalScrollOffset();
        int offy = recyclerView.computeVerticalScrollOffset();

        int verticalRange = scrollBar.s.computeVerticalScrollRange();
        scrollBar.t = ((verticalRange - scrollBar.r) > 0 &&
                (scrollBar.r >= scrollBar.a));
        int horizontalRange = scrollBar.s.computeHorizontalScrollRange();
        scrollBar.u = ((horizontalRange - scrollBar.q) > 0 &&
                (scrollBar.q >= scrollBar.a));

        if (scrollBar.t || scrollBar.u) {
            if (scrollBar.t) {
                // E.g. r 1000, offset 600, range 4000: l = (500 + 600) * 1000 / 4000 = 275 and k =
                // min(1000, 1000000 / 4000) = min(1000, 250) = 250.
                scrollBar.l = (int) ((scrollBar.r / 2f + offy) * scrollBar.r / verticalRange);
                scrollBar.k = Math.min(scrollBar.r, scrollBar.r * scrollBar.r / verticalRange);
            }
            if (scrollBar.u) {
                scrollBar.o = (int) ((scrollBar.q / 2f + offx) * scrollBar.q / horizontalRange);
                scrollBar.n = Math.min(scrollBar.q, scrollBar.q * scrollBar.q / horizontalRange);
            }

            // state 0 hides the scrollbars, state 1 shows them
            if (scrollBar.v == 0 || scrollBar.v == 1) {
                // Any other v value leaves e uncalled on this branch.
                scrollBar.e(1);
            }


        } else {
            if (scrollBar.v != 0) {
                scrollBar.e(0);
            }
        }
    }
}
