package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class JobSupportBase extends LinkedListNode implements Job, Incomplete, ChildNotifier {
    public JobSupportState job;

    public abstract void onCancelled(Throwable cause);

    @Override
    public final void detachFromParent() {
        JobSupportState job = getJob();
        while (true) {
            Object state = job.getState();
            if (!(state instanceof JobSupportBase)) {
                if (state instanceof Incomplete && ((Incomplete) state).getParentHandle() != null) {
                    unlink();
                }
                return;
            }
            if (state != this) {
                return;
            }
            // Swap this node out for the empty state; retry from the top if the state changed meanwhile
            EmptyJobState emptyjobstate = AppUtils.cryptoOptions;
            boolean flag;
            while (true) {
                AtomicReferenceFieldUpdater updater = JobSupportState.stateUpdater;
                if (updater.compareAndSet(job, state, emptyjobstate)) {
                    flag = true;
                    break;
                }
                if (updater.get(job) != state) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                return;
            }
        }
    }

    public final JobSupportState getJob() {
        JobSupportState lateinitvar = job;
        if (lateinitvar != null) {
            return lateinitvar;
        } else {
            MissingFieldsException lateinitexception2 = new MissingFieldsException("lateinit property job has not been initialized");
            AppState.sanitizeStackTrace(AppState.class.getName(), lateinitexception2);
            throw lateinitexception2;
        }
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final DisposableHandle getParentHandle() {
        return null;
    }

    @Override
    public final String toString() {
        String simpleName = getClass().getSimpleName();
        String selfAddress = AppState.hexAddress(this);
        String jobAddress = AppState.hexAddress(getJob());
        String address = selfAddress;
        String name = simpleName;
        return (new StringBuilder()).append(name).append('@').append(address).append("[job@").append(jobAddress).append(']').toString();
    }
}
