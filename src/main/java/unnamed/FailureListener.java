package unnamed;

/** Told when a background task failed. */
public interface FailureListener {
    void onFailure(Exception e);
}
