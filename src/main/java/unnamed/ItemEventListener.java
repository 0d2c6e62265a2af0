package unnamed;

/** Told when the items it follows were reset. */
public interface ItemEventListener {
    void onReset();
}
