package unnamed;

/** Told when an asynchronous task has finished, successfully or not. */
public interface ResultHandler {
    void onComplete(TaskHandle task);
}
