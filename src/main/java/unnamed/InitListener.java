package unnamed;

/** Told when the scan engine has finished (or lost) its initialisation. */
public interface InitListener {
    void notifyInitialized(boolean initialized);
}
