package unnamed;

/**
 * Callback for changes to MarkupTokenPart items and for errors from NetworkStateNotifier.
 */
public interface ItemCallback {
    void onItemSelected(MarkupTokenPart cite);

    void onItemRemoved(MarkupTokenPart cite);

    void onError(NetworkStateNotifier networkStateNotifier);

    void onItemChanged(MarkupTokenPart cite);
}
