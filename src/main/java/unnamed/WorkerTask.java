package unnamed;

/**
 * One run of a worker: the spec it runs for, the call that starts its work, the value that call
 * gave and the result the work ended with. cleanup runs once the run is over.
 */
public final class WorkerTask {
    public static final int TAG = Logger3.createTag("WorkerWrapper").hashCode();

    /** The work a run is for. */
    public static final class Spec {
        public final String name;

        public Spec(String name) {
            this.name = name;
        }
    }

    /** Starts the work and gives back what it returns. */
    public interface Launcher {
        Object run() throws Exception;
    }

    public final Spec workSpec;
    public final Launcher launcher;
    public Object result;
    public WorkerResult outputResult = new WorkerResult(WorkerResult.FAILURE);
    public boolean finished;
    public Runnable onFinished;

    public WorkerTask(Spec workSpec, Launcher launcher) {
        this.workSpec = workSpec;
        this.launcher = launcher;
    }

    public final void cleanup() {
        if (finished) {
            return;
        }
        finished = true;
        if (onFinished != null) {
            onFinished.run();
        }
    }
}
