/*
 * Links task callbacks to completionSource: cancellation, failure and success are forwarded
 * directly on the calling thread. onComplete instead posts the task to executor, wrapped in an
 * SmsNotifier that also receives this listener.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskListener implements CompletionListener, CancelListener, FailureListener, SuccessListener {
    public final int kind;
    public final Executor executor;
    public final ResultCallback2 callback;
    public final CompletionTask completionSource;


    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        Executor executor = this.executor;
        // kind 0 selects SmsNotifier mode 9; every other kind uses 10.
        switch (kind) {
            case 0:
                executor.execute(new SmsNotifier(9, this, task));
                return;
            default:
                executor.execute(new SmsNotifier(10, this, task));
                return;
        }
    }

    public TaskListener(Executor executor, ResultCallback2 callback, CompletionTask completionSource,int kind) {
        this.kind = kind;
        this.executor = executor;
        this.callback = callback;
        this.completionSource = completionSource;
    }

    // INSTANCE METHODS



    @Override
    public final void onCanceled() {
        this.completionSource.setCanceled();
    }

    @Override
    public final void onFailure(Exception e) {
        this.completionSource.setException(e);
    }

    @Override
    public final void onSuccess(Object o) {
        // The value is passed to setResult as given, with no conversion or null check here.
        this.completionSource.setResult(o);
    }
}
