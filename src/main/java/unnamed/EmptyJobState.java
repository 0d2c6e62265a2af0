/*
 * Job state with no node list that is either active or new. toString renders it as Empty{Active}
 * or Empty{New}.
 */
package unnamed;

public final class EmptyJobState implements IncompleteState {
    public final boolean active;

    /**
     * The active flag is fixed at construction; a change of state needs a new instance.
     */
    public EmptyJobState(boolean z) {
        this.active = z;
    }

    @Override
    public JobNodeList getList() {
        return null;
    }

    public boolean isActive() {
        return this.active;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Empty{");
        sb.append(this.active ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }
}
