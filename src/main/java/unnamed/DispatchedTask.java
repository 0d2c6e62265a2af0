/*
 * Resumes a dispatched continuation on the current thread. It installs the continuation's thread
 * context and takes the stored result. It then resumes with a cancellation failure, the stored
 * exception, or the plain value. The thread context is restored in a finally block, and afterTask
 * of the task context runs once on both the normal and the failing path. Failures from resuming
 * and from afterTask are reported together through handleException, and run casts this to
 * DispatchedContinuation, so any other subclass fails there.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class DispatchedTask extends SchedulerTask {

    /**
     * Set to -1 by the constructor; only modes 1 and 2 make run look up the job and check that it
     * is still active.
     */
    public int resumeMode;

    /**
     * Does nothing when both are null. With both present, the afterTask failure is added as
     * suppressed to the resume failure, and the remaining throwable is wrapped in CoroutinesError
     * and passed to the context's coroutine exception handler.
     */
    public final void handleException(Throwable exception, Throwable finallyException) {
        if (exception != null || finallyException != null) {
            if (exception != null && finallyException != null) {
                AppState.addSuppressed(exception, finallyException);
            }
            if (exception == null) {
                exception = finallyException;
            }
            AppState.checkNotNull(exception);
            BoxUtils.handleCoroutineException(((DispatchedContinuation) this).getContext(), new CoroutinesError("Fatal exception in coroutines machinery for " + this + ". " + ("Please read KDoc to 'handleFatalException' method and report this incident to maintainers"), exception));
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stays the unit success unless afterTask throws, so exceptionOrNull yields either null or
        // that afterTask error.
        Object outcome = UnitValue.INSTANCE;
        TaskContext taskContext = this.taskContext;
        try {
            DispatchedContinuation dispatched = (DispatchedContinuation) this;
            Continuation continuation = dispatched.continuation;
            Object countOrElement = dispatched.countOrElement;
            CoroutineContext context = continuation.getContext();
            // oldValue is kept for the finally block; NO_THREAD_ELEMENTS means nothing was
            // installed, so the undispatched completion is updated only otherwise.
            Object oldValue = BoxUtils.updateThreadContext(context, countOrElement);
            if (oldValue != BoxUtils.NO_THREAD_ELEMENTS) {
                UndispatchedUtil.updateUndispatchedCompletion(continuation, context);
            }
            try {
                CoroutineContext resumeContext = continuation.getContext();
                DispatchedContinuation current = (DispatchedContinuation) this;
                Object state = current.result;
                current.result = Markers.UNDEFINED;
                CompletedExceptionally exceptionally;
                if (state instanceof CompletedExceptionally) {
                    exceptionally = (CompletedExceptionally) state;
                } else {
                    exceptionally = null;
                }
                Throwable cause = exceptionally == null ? null : exceptionally.cause;
                Activatable job = null;
                // A stored exception skips the job check, so an exceptional result is delivered
                // as-is even if the job is no longer active.
                if (cause == null) {
                    int mode = this.resumeMode;
                    if (mode == 1 || mode == 2) {
                        job = (Activatable) resumeContext.get(AppUtils.JOB_KEY);
                    }
                }
                // An inactive job overrides the stored value: a CompletedWithCancellation state
                // first has its handler invoked with the cancellation, then the continuation fails
                // with it.
                if (job != null && !job.isActive()) {
                    CancellationException cancellation = ((JobSupportState) job).getCancellationException();
                    if (state instanceof CompletedWithCancellation) {
                        ((CompletedWithCancellation) state).onCancellation.invoke(cancellation);
                    }
                    continuation.resumeWith(new FailureResult(cancellation));
                } else if (cause != null) {
                    continuation.resumeWith(new FailureResult(cause));
                } else {
                    continuation.resumeWith(state);
                }
            } finally {
                BoxUtils.restoreThreadContext(context, oldValue);
            }
        } catch (Throwable error) {
            try {
                taskContext.afterTask();
            } catch (Throwable afterError) {
                outcome = new FailureResult(afterError);
            }
            handleException(error, ResultUtils.exceptionOrNull(outcome));
            return;
        }
        try {
            taskContext.afterTask();
        } catch (Throwable afterError) {
            outcome = new FailureResult(afterError);
        }
        handleException(null, ResultUtils.exceptionOrNull(outcome));
    }

    public DispatchedTask() {
        super(0L, AppUtils.UNDEFINED_TIME);
        this.resumeMode = -1;
    }
}
