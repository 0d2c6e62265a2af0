package unnamed;

/**
 * Callback for changes to ItemData items and for each element a DocumentNode parser reads.
 */
public interface ItemCallback {
    void onItemSelected(ItemData cite);

    void onItemRemoved(ItemData cite);

    void onError(DocumentNode networkStateNotifier);

    void onItemChanged(ItemData cite);
}
