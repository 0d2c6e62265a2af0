package unnamed;

/** The state of a job that has not finished: whether it is active, and its link to a parent job. */
public interface Incomplete {
    boolean isActive();

    DisposableHandle getParentHandle();
}
