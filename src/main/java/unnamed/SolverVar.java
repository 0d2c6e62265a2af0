package unnamed;

/**
 * A variable of the layout equations: the position of one anchor. Once fixed it holds its value.
 */
public final class SolverVar {
    public static int counter;

    public final int id;
    /** The anchor whose position this variable is, or null for a helper variable. */
    public final Object owner;
    public float computedValue;
    public boolean fixed;

    public SolverVar(Object owner) {
        this.id = ++counter;
        this.owner = owner;
    }

    @Override
    public String toString() {
        return "var" + id + (fixed ? "=" + computedValue : "");
    }
}
