package unnamed;

/**
 * The spec of one piece of work: its id, the worker class that does it, its constraints, whether
 * it is expedited and, for periodic work, its interval.
 */
public final class WorkDefinition extends WorkParams {
    public String id;
    public final String workerClassName;
    public WorkConstraints constraints = new WorkConstraints();
    public boolean expedited;

    public WorkDefinition(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    public WorkDefinition(WorkDefinition other) {
        this.id = other.id;
        this.workerClassName = other.workerClassName;
        this.constraints = other.constraints;
        this.expedited = other.expedited;
        this.intervalDuration = other.intervalDuration;
        this.flexDuration = other.flexDuration;
    }
}
