package unnamed;

import android.widget.ExpandableListView;

public final class EmptyGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    @Override
    public final void onGroupExpand(int groupPosition) {}
}
