package unnamed;

/** A finished asynchronous task: whether it succeeded, its result, or the exception it failed with. */
public interface TaskHandle {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
