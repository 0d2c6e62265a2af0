/*
 * Wraps a view that implements CollapsibleActionView in a FrameLayout so it can act as an
 * expandable action view, forwarding each expand and collapse call to that view's own callbacks.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class ActionViewWrapper extends FrameLayout implements ExpandableActionView {
    public final CollapsibleActionView actionView;

    public ActionViewWrapper(View actionView) {
        super(actionView.getContext());
        this.actionView = (CollapsibleActionView) actionView;
        this.addView(actionView);
    }

    @Override
    public final void expandActionView() {
        this.actionView.onActionViewExpanded();
    }

    @Override
    public final void collapseActionView() {
        this.actionView.onActionViewCollapsed();
    }
}
