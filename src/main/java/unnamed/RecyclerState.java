package unnamed;

/**
 * The state of a list during a layout pass: how many items its adapter has.
 */
public final class RecyclerState {
    public int itemCount;

    public RecyclerState(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemCount() {
        return itemCount;
    }
}
