package unnamed;

import androidx.lifecycle.Observer;

/**
 * A task waiting for a value: it keeps the last value it got and tells its callback.
 */
public final class TrackedTask {
    public Object result;
    public Object callback;

    public TrackedTask(Object callback) {
        this.callback = callback;
    }

    /** Passes the value to the callback: an Observer gets it, a Runnable just runs. */
    public final void updateCallback(Object callback, Object value) {
        if (callback instanceof Observer) {
            ((Observer) callback).onChanged(value);
        } else if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }
}
