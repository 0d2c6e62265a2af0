package unnamed;

/** Told when a background task succeeded, with its result. */
public interface SuccessListener {
    void onSuccess(Object result);
}
