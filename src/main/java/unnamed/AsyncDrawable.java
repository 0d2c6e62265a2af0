package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * White placeholder shown while a thumbnail loads; it keeps only a weak reference to the task
 * loading into its view, so that a recycled view can find and cancel that task.
 */
public final class AsyncDrawable extends ColorDrawable {
    public final WeakReference<AsyncTask> taskReference;

    public AsyncDrawable(AsyncTask task) {
        super(Color.WHITE);
        this.taskReference = new WeakReference<>(task);
    }
}
