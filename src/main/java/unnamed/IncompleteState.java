package unnamed;

/** A job state before completion, with the list of handlers waiting on the job (null when none). */
public interface IncompleteState {
    JobNodeList getList();
}
