/*
 * RecyclerView scroll callback base. Subclasses must implement onScrolled, while scroll state
 * changes are ignored unless overridden.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener {
    public abstract void onScrolled(RecyclerView recyclerView, int i, int i2);

    /**
     * Empty on purpose, so subclasses need to override it only when they care about state changes.
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
    }
}
