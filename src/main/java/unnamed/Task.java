package unnamed;

/** An asynchronous task as its completion listeners see it: finished, with its result or failure. */
public interface Task extends TaskHandle {
}
