package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A job's state, changed atomically through stateUpdater: an incomplete state (such as
 * EmptyJobState or a single handler node) until the job completes, then the Throwable it failed
 * with or COMPLETED. Completion handlers added with invokeOnCompletion run once, when it ends.
 */
public class JobSupportState implements Job, Activatable {
    /** State of a job that ended normally. */
    public static final Object COMPLETED = new Object();

    public static final AtomicReferenceFieldUpdater<JobSupportState, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(JobSupportState.class, Object.class, "state");

    public volatile Object state;
    private final List<JobSupportBase> handlers = new ArrayList<>();

    public JobSupportState(boolean active) {
        this.state = active ? new EmptyJobState(true) : AppUtils.cryptoOptions;
    }

    public final Object getState() {
        return state;
    }

    public final boolean isCompleted() {
        Object current = state;
        return current == COMPLETED || current instanceof Throwable;
    }

    @Override
    public boolean isActive() {
        Object current = state;
        return current instanceof EmptyJobState ? ((EmptyJobState) current).active
                : !isCompleted();
    }

    /**
     * Registers a handler told when the job ends (or, with onCancelling, when it is cancelled).
     * A job already over tells the handler at once when invokeImmediately is set.
     */
    public final Job invokeOnCompletion(boolean onCancelling, boolean invokeImmediately,
            JobSupportBase handler) {
        handler.job = this;
        synchronized (handlers) {
            if (!isCompleted()) {
                handlers.add(handler);
                return handler;
            }
        }
        if (invokeImmediately) {
            Object current = state;
            handler.onCancelled(current instanceof Throwable ? (Throwable) current : null);
        }
        return handler;
    }

    /** Ends the job, failed when cause is set, and tells every handler once. */
    public final boolean complete(Throwable cause) {
        List<JobSupportBase> toNotify;
        synchronized (handlers) {
            if (isCompleted()) {
                return false;
            }
            state = cause != null ? cause : COMPLETED;
            toNotify = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (JobSupportBase handler : toNotify) {
            handler.onCancelled(cause);
        }
        return true;
    }

    public final boolean cancel(Throwable cause) {
        return complete(cause != null ? cause : new CancellationException("Job was cancelled"));
    }

    /** Why the job was cancelled, as a CancellationException. */
    public final CancellationException getCancellationException() {
        Object current = state;
        if (current instanceof CancellationException) {
            return (CancellationException) current;
        }
        CancellationException e = new CancellationException(
                current instanceof Throwable ? "Job failed" : "Job is not cancelled");
        if (current instanceof Throwable) {
            e.initCause((Throwable) current);
        }
        return e;
    }
}
