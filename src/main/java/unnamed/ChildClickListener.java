/*
 * Reacts to a tap on a child row of the network monitor's expandable list by starting a
 * MultiModeLoaderTask for that row's text.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.braverex.networkmoniter.Networkmoniter;

public final class ChildClickListener implements ExpandableListView.OnChildClickListener {
    public final Networkmoniter owner;

    @Override // android.widget.ExpandableListView.OnChildClickListener
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i2, long j) {
        Networkmoniter networkmoniter = this.owner;
        ChildItem childItem = networkmoniter.adapter.getChild(i, i2);
        // The row whose text matches the ip_connect string starts nothing. Both paths return
        // false, so the tap is not reported as consumed.
        if (!childItem.text.equals(networkmoniter.getString(StringResources.ip_connect))) {
            MultiModeLoaderTask multiModeLoaderTask = new MultiModeLoaderTask(childItem.text, this.owner);
            String[] strArr = new String[0];
            multiModeLoaderTask.execute(strArr);
            return false;
        }
        return false;
    }

    public ChildClickListener(Networkmoniter networkmoniter) {
        this.owner = networkmoniter;
    }
}
