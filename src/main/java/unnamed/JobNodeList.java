package unnamed;

/** The head of the list of handlers waiting on a job. */
public final class JobNodeList extends LinkedListNode {
}
