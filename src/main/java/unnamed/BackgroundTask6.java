/*
 * A Runnable whose taskType picks one of two jobs. Type 0 hands a work item to its processor once.
 * Any other type keeps re-posting itself for the next animation frame while a swipe-dismiss drag
 * helper is still settling a view.
 */
package unnamed;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class BackgroundTask6 implements Runnable {
    public final Object arg1;
    public final Object arg2;
    /**
     * Set once the processor has run, so the type-0 job does nothing if the same instance is
     * posted again.
     */
    public boolean smsReset;
    public final int taskType;

    public BackgroundTask6(final Object arg1, final Object arg2, final boolean smsReset, final int taskType) {
        this.taskType = taskType;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.smsReset = smsReset;
    }

    public BackgroundTask6(final ItemProcessor arg2, final WorkItem arg1) {
        this.taskType = 0;
        this.smsReset = false;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    @Override
    public final void run() {
        final int taskType = this.taskType;
        final Object arg1 = this.arg1;
        final Object arg2 = this.arg2;
        switch (taskType) {
            default: {
                final DragHelper dragHelper = ((SwipeDismissBehavior)arg1).a;
                // Re-posting this same runnable moves the settle animation on by one frame each
                // time, until continueSettling reports false or the helper is null.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    final View view = (View)arg2;
                    final WeakHashMap viewMap = ViewHelper.viewMap;
                    AnimationPoster.postOnAnimation(view, this);
                }
                return;
            }
            case 0: {
                // The flag is set only after process returns, so an exception thrown by process
                // leaves it false.
                if (!this.smsReset) {
                    ((ItemProcessor)arg2).process((WorkItem)arg1);
                    this.smsReset = true;
                }
                return;
            }
        }
    }
}
