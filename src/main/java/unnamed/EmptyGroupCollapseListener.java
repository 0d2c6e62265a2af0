/*
 * Ignores group collapse events of an expandable list, doing nothing.
 */
package unnamed;

import android.widget.ExpandableListView;

public final class EmptyGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    @Override
    public final void onGroupCollapse(int groupPosition) {}
}
