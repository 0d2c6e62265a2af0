package unnamed;

/**
 * One side of a widget of a constraint layout: the widget it belongs to, the anchor it is
 * connected to with its margin, and its variable in the layout equations.
 */
public final class Anchor {
    public final LayoutNode owner;
    public Anchor target;
    public int margin;
    /** The margin used instead when the target's widget is gone. */
    public int goneMargin;
    public SolverVar solverVariable;

    public Anchor(LayoutNode owner) {
        this.owner = owner;
    }

    /** The margin in effect: none for a gone widget, goneMargin when the target's widget is gone. */
    public int getMargin() {
        if (owner.visibility == 8) {
            return 0;
        }
        if (goneMargin > -1 && target != null && target.owner.visibility == 8) {
            return goneMargin;
        }
        return margin;
    }
}
