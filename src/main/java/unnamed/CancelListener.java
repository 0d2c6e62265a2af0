package unnamed;

/** Told when a background task ended without a result because it was cancelled. */
public interface CancelListener {
    void onFinish();
}
