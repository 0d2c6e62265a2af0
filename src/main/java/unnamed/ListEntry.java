package unnamed;

/**
 * A row of the app-lock lists: the item it shows (data, item and value are the same object).
 */
public final class ListEntry {
    public final Object data;
    public final Object item;
    public final Object value;

    public ListEntry(Object data) {
        this.data = data;
        this.item = data;
        this.value = data;
    }
}
