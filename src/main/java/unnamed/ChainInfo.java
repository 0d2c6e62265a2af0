package unnamed;

import java.util.ArrayList;

/**
 * A chain of widgets in one orientation: its ends, visible ends, match-constraint widgets and
 * weights, gathered once (initialized) before the chain's equations are added.
 */
public final class ChainInfo {
    public LayoutNode first;
    public LayoutNode last;
    public LayoutNode firstVisible;
    public LayoutNode lastVisible;
    public LayoutNode firstMatchConstraint;
    public LayoutNode lastMatchConstraint;
    public LayoutNode head;
    public ArrayList<LayoutNode> weightedMatchConstraints;
    public int orientation;
    public boolean isRtl;
    public boolean initialized;
    public boolean hasUndefinedWeights;
    public boolean hasDefinedWeights;
    public boolean hasComplexMatchWeights;
    public float totalWeight = -1.0F;
    public int widgetsCount;
    public int widgetsMatchCount;

    public ChainInfo(LayoutNode first, int orientation, boolean isRtl) {
        this.first = first;
        this.orientation = orientation;
        this.isRtl = isRtl;
    }
}
