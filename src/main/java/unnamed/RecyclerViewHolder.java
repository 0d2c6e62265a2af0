/*
 * Immutable wrapper holding one RecyclerView reference set at construction.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewHolder {

    public final RecyclerView recyclerView;

    public RecyclerViewHolder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
