package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a value and the tasks that wait for it; publishing hands the value to each of them.
 */
public final class TaskOwner {
    public volatile Object value;
    public final List<TrackedTask> tasks = new ArrayList<>();

    public TaskOwner(Object value) {
        this.value = value;
    }

    /** Sets the value and passes it to every waiting task (TaskRunnable3 kind 8). */
    public final void publish(Object newValue) {
        this.value = newValue;
        List<TrackedTask> copy;
        synchronized (tasks) {
            copy = new ArrayList<>(tasks);
        }
        new TaskRunnable3(copy, this, 8).run();
    }
}
