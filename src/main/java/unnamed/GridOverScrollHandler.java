/*
 * Grid view that first runs its own over-scroll handling and then drives the owning
 * pull-to-refresh view's header when a non-touch scroll goes past an edge. It reads the refresh
 * view's scroll direction to pick X or Y values. It then checks the refresh view's t flag, its o
 * view's over-scroll mode, its f() result and the pull mode. Depending on these, it either moves
 * the header and enters OVERSCROLLING or returns the refresh view to RESET. The grid's own
 * overScrollBy result is returned unchanged.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public final class GridOverScrollHandler extends RefreshableGridView {

    /**
     * Owning pull-to-refresh view; it is passed to the superclass constructor too and kept here
     * for the over-scroll callback.
     */
    public final PullToRefreshGridView refreshView;

    public GridOverScrollHandler(final PullToRefreshGridView refreshView, Context context, AttributeSet attrs) {
        super(refreshView, context, attrs);
        this.refreshView = refreshView;
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Super runs first so the grid scrolls normally; its result is returned as is at the end,
        // whatever the refresh logic below does.
        boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);

        // Take the values along the refresh view's scroll axis (ordinal 1 is horizontal)
        final int deltaValue;
        final int scrollValue;
        final int currentScrollValue;
        // Any direction other than ordinal 1 uses the vertical values, so only a horizontal
        // refresh view reads X.
        if (refreshView.getPullToRefreshScrollDirection().ordinal() != 1) {
            currentScrollValue = refreshView.getScrollY();
            scrollValue = scrollY;
            deltaValue = deltaY;
        } else {
            currentScrollValue = refreshView.getScrollX();
            scrollValue = scrollX;
            deltaValue = deltaX;
        }

        // Check PullToRefreshBase properties
        if (refreshView.t && refreshView.o.getOverScrollMode() != View.OVER_SCROLL_NEVER && !refreshView.f()) {

            PullMode mode = refreshView.getMode();
            // MANUAL_REFRESH_ONLY is excluded along with DISABLED, so a view in either mode gets
            // no header motion from over-scroll.
            boolean pullEnabled = mode != PullMode.DISABLED && mode != PullMode.MANUAL_REFRESH_ONLY;

            // Only non-touch scrolls with a non-zero delta move the header; touch-driven
            // over-scroll is handled only by the reset branch below.
            if (pullEnabled && !isTouchEvent && deltaValue != 0) {
                // Example: scrollY 0 and deltaY -30 give -30, the start-edge case; scrollY 10 and
                // deltaY 5 give 15, the end-edge case, since any positive sum takes that branch.
                final int newScrollValue = deltaValue + scrollValue;

                if (newScrollValue < 0) {
                    // Over-scrolling past the start edge
                    if (mode.permitsPullFromStart()) {
                        // The state switches to OVERSCROLLING only when the refresh view is still
                        // at rest; later calls just keep moving the header.
                        if (currentScrollValue == 0) {
                            refreshView.l(RefreshState.OVERSCROLLING);
                        }
                        // The header offset is the refresh view's current scroll plus the new
                        // value; for example, current -20 and new -30 put the header at -50.
                        refreshView.setHeaderScroll((int) (1.0f * (currentScrollValue + newScrollValue)));
                    }
                } else if (newScrollValue > 0) {
                    // Over-scrolling past the end edge
                    if (mode.permitsPullFromEnd()) {
                        if (currentScrollValue == 0) {
                            refreshView.l(RefreshState.OVERSCROLLING);
                        }
                        refreshView.setHeaderScroll((int) (1.0f * (currentScrollValue + newScrollValue - 0)));
                    }
                } else if (Math.abs(newScrollValue) <= 0 || Math.abs(newScrollValue - 0) <= 0) {
                    refreshView.l(RefreshState.RESET);
                }
            } else if (isTouchEvent && RefreshState.OVERSCROLLING == refreshView.getState()) {
                refreshView.l(RefreshState.RESET);
            }
        }

        return returnValue;
    }
}
