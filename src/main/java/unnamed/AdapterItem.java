package unnamed;

/** One item of a multi-type list: its view type and whether it can be selected. */
public final class AdapterItem {
    public final int viewType;
    public final boolean selectable;
    public final Object data;

    public AdapterItem(int viewType, boolean selectable, Object data) {
        this.viewType = viewType;
        this.selectable = selectable;
        this.data = data;
    }
}
