/*
 * Passes a task's completion to one listener by running a runnable on a given executor; the
 * constructor used fixes mode and so which outcome is delivered. Modes 0 to 3 wrap a cancel,
 * complete, failure or success listener and post work only for the matching outcome, and only when
 * the listener is not null. Mode 4 binds a continuation to a CompletableTask. In that mode
 * onComplete always posts work, and onSuccess, onFailure and onCancelled settle that task.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCallbackDispatcher implements CompletionHandler, CancelListener, FailureListener, SuccessListener {
    public final int mode;

    public final Object lock;
    public final Executor executor;
    public final Object target;

    /**
     * Mode 1: posts for every completed task, whatever its outcome.
     */
    private void dispatchSuccess(Task task) {
        synchronized (lock) {
            if ((CompleteListener)target == null)
                return;
        }
        executor.execute(new SmsNotifier(11, this, task));
    }

    /**
     * Mode 2: posts only when the task neither succeeded nor was canceled.
     */
    private void dispatchFailure(final Task task) {
        if (!task.isSuccessful() && !((CompletableTask)task).canceled) {
            synchronized (lock) {
                if ((FailureListener)target == null) {
                    return;
                }
            }
            executor.execute(new SmsNotifier(12,this,task));
        }
    }

    /**
     * Mode 3: posts only for a successful task.
     */
    private void dispatchCancel(Task task) {
        if (task.isSuccessful()) {
            synchronized (lock) {
                if ((SuccessListener)target == null)
                    return;
            }
            executor.execute(new SmsNotifier(13,this,task));
        }
    }

    /**
     * These three callbacks cast target to CompletableTask, so they work only on a mode 4
     * instance.
     */
    @Override
    public final void onFailure(Exception e) {
        ((CompletableTask)target).setException(e);
    }
    @Override
    public final void onSuccess(Object obj) {
        ((CompletableTask)target).setResult(obj);
    }
    @Override
    public final void onCancelled() {
        ((CompletableTask)target).setCanceled();
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                // Mode 0: only a canceled task is passed on.
                if (((CompletableTask)task).canceled) {
                    synchronized (lock) {
                        if ((CancelListener)target == null) {
                            return;
                        }
                    }
                    executor.execute(new SpamSyncTask(this, 5));
                }
                return;
            case 1:
                dispatchSuccess(task);
                return;
            case 2:
                dispatchFailure(task);
                return;
            case 3:
                dispatchCancel(task);
                return;
        }
        executor.execute(new SmsNotifier(14,this,task));
    }

    public ExecutorCallbackDispatcher(TaskExecutor taskExecutor, CancelListener listener) {
        mode = 0;
        lock = new Object();
        executor = taskExecutor;
        target = listener;
    }

    public ExecutorCallbackDispatcher(TaskExecutor taskExecutor, FailureListener listener) {
        mode = 2;
        lock = new Object();
        executor = taskExecutor;
        target = listener;
    }

    public ExecutorCallbackDispatcher(Executor executor, CompleteListener listener) {
        mode = 1;
        lock = new Object();
        this.executor = executor;
        target = listener;
    }

    public ExecutorCallbackDispatcher(Executor executor, SuccessListener listener) {
        mode = 3;
        lock = new Object();
        this.executor = executor;
        target = listener;
    }

    /**
     * In mode 4, lock holds the continuation instead of a new object, and onComplete makes no null
     * check before posting.
     */
    public ExecutorCallbackDispatcher(Executor executor, TaskContinuation continuation, CompletableTask task) {
        mode = 4;
        this.executor = executor;
        lock = continuation;
        target = task;
    }
}
