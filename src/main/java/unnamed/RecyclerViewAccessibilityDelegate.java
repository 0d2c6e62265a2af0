/*
 * Accessibility delegate for a RecyclerView. It offers scroll actions 4096 (forward) and 8192
 * (backward), marks the node scrollable, reports row and column counts as collection info, and
 * performs page-sized scrolls when those actions arrive. Each override acts only when the same
 * RecyclerView state check passes and a layout manager is attached. The constructor also creates
 * an item-level delegate that refers back to this one.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAccessibilityDelegate extends ViewAccessibilityDelegate {
    public final RecyclerView recyclerView;
    public ItemAccessibilityDelegate accessibilityDelegate;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The field is still null on a new object, so this always stores a fresh
        // ItemAccessibilityDelegate bound to this delegate.
        ItemAccessibilityDelegate existing = this.accessibilityDelegate;
        if (existing != null) {
            this.accessibilityDelegate = existing;
        } else {
            this.accessibilityDelegate = new ItemAccessibilityDelegate(this);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        // Only events whose source is a RecyclerView reach the layout manager, and only when one
        // is attached.
        if (view instanceof RecyclerView) {
            // only while the RecyclerView's state flags report it as settled
            if (this.recyclerView.w && !this.recyclerView.D && !this.recyclerView.i.g()) {
                RecyclerView source = (RecyclerView) view;
                if (source.getLayoutManager() != null) {
                    source.getLayoutManager().onInitializeAccessibilityEvent(accessibilityEvent);
                }
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoHolder nodeInfoHolder) {
        // The platform delegate fills the base node first, and the scroll actions and collection
        // info are added on top of it.
        this.platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoHolder.nodeInfo);
        if (this.recyclerView.w && !this.recyclerView.D && !this.recyclerView.i.g()
                && this.recyclerView.getLayoutManager() != null) {
            RecyclerLayoutManager layoutManager = this.recyclerView.getLayoutManager();
            RecyclerView recyclerView = layoutManager.recyclerView;
            ViewRecycler recycler = recyclerView.g;
            RecyclerState recyclerState = recyclerView.h0;
            // Direction -1 asks whether content lies before the current position on either axis;
            // if it does, backward action 8192 is offered.
            if (recyclerView.canScrollVertically(-1) || layoutManager.recyclerView.canScrollHorizontally(-1)) {
                nodeInfoHolder.addAction(8192);
                nodeInfoHolder.nodeInfo.setScrollable(true);
            }
            if (layoutManager.recyclerView.canScrollVertically(1) || layoutManager.recyclerView.canScrollHorizontally(1)) {
                nodeInfoHolder.addAction(4096);
                nodeInfoHolder.nodeInfo.setScrollable(true);
            }
            // Non-hierarchical collection info with selection mode 0, built from the layout
            // manager's row and column counts for the current recycler and state.
            nodeInfoHolder.nodeInfo.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(layoutManager.getRowCountForAccessibility(recycler, recyclerState), layoutManager.getColumnCountForAccessibility(recycler, recyclerState), false, 0));
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        int scrollY;
        int scrollX;
        boolean handled = true;
        // Actions the base class handles take priority; only the two scroll ids are handled below.
        if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        if (this.recyclerView.w && !this.recyclerView.D && !this.recyclerView.i.g()
                && this.recyclerView.getLayoutManager() != null) {
            RecyclerLayoutManager layoutManager = this.recyclerView.getLayoutManager();
            RecyclerView recyclerView = layoutManager.recyclerView;
            ViewRecycler recycler = recyclerView.g;
            int amount = 0;
            if (i == 4096) {
                // A forward scroll moves one page: the height less top and bottom padding (height
                // 1000 with padding 20 and 30 gives 950), and likewise the width on the horizontal
                // axis, each only if that direction can scroll.
                scrollY = recyclerView.canScrollVertically(1) ? (layoutManager.height - layoutManager.getPaddingTop()) - layoutManager.getPaddingBottom() : 0;
                if (layoutManager.recyclerView.canScrollHorizontally(1)) {
                    amount = (layoutManager.width - layoutManager.getPaddingLeft()) - layoutManager.getPaddingRight();
                }
                // amount is reused: it ends as the vertical offset, while scrollX holds the
                // horizontal one.
                scrollX = amount;
                amount = scrollY;
            } else if (i != 8192) {
                scrollX = 0;
            } else {
                // Backward uses the same page sizes negated, so the example above gives -950.
                scrollY = recyclerView.canScrollVertically(-1) ? -((layoutManager.height - layoutManager.getPaddingTop()) - layoutManager.getPaddingBottom()) : 0;
                if (layoutManager.recyclerView.canScrollHorizontally(-1)) {
                    amount = -((layoutManager.width - layoutManager.getPaddingLeft()) - layoutManager.getPaddingRight());
                }
                scrollX = amount;
                amount = scrollY;
            }
            // With nothing to scroll on either axis, the action is reported as not handled.
            if (amount == 0 && scrollX == 0) {
                return false;
            }
            // Passes the horizontal offset, then the vertical one, to a0 with true, after which
            // the action counts as handled.
            layoutManager.recyclerView.a0(scrollX, amount, true);
            return handled;
        }
        handled = false;
        return handled;
    }
}
