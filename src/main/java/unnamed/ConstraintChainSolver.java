/*
 * Propagates a position bound through a graph of layout anchors: propagateMin pushes a lower bound
 * along each anchor's dependency list, adding the dependent anchor's margin at every hop, and from
 * a widget's end anchor it also crosses to that widget's start anchor by subtracting its size;
 * propagateMax mirrors this upward from start to end. Recursion has no visited set, so the anchor
 * graph must be acyclic.
 */
package unnamed;

import java.util.ArrayList;

public final class ConstraintChainSolver {
    public LayoutWidget anchor = null;
	
	public ConstraintChainSolver(LayoutWidget widget) {
		this.anchor = widget;
	}
	
	public final ArrayList<LayoutWidget> dependents = new ArrayList<LayoutWidget>();
    
    
    public static long propagateMin(LayoutAnchor anchor, long min) {
        LayoutWidget owner = anchor.owner;
        // Anchors owned by a FixedWidget do not move, so the bound is returned unchanged and
        // recursion stops here.
        if (owner instanceof FixedWidget) {
            return min;
        }
        final ArrayList<LayoutDependency> deps = anchor.dependencies;
        final int size = deps.size();
        long result = min;
        for (int i = 0; i < size; i++) {
            LayoutDependency dep = deps.get(i);
            if (dep instanceof LayoutAnchor) {
                LayoutAnchor other = (LayoutAnchor) dep;
                // Links back to the same widget are skipped because the start/end crossing below
                // covers them with the size taken into account.
                if (other.owner == owner) {
                    continue;
                }
                result = Math.min(result, propagateMin(other, other.margin + min));
            }
        }
        if (anchor == owner.end) {
            // Example: min 100 on the end anchor of a 40-wide widget gives startDist 60, and a
            // start margin of 8 makes 52 the extra candidate.
            long startDist = min - owner.getSize();
            LayoutAnchor start = owner.start;
            result = Math.min(Math.min(result, propagateMin(start, startDist)), startDist - start.margin);
        }
        return result;
    }
    
    public static long propagateMax(LayoutAnchor anchor, long max) {
        LayoutWidget owner = anchor.owner;
        if (owner instanceof FixedWidget) {
            return max;
        }
        final ArrayList<LayoutDependency> deps = anchor.dependencies;
        final int size = deps.size();
        long result = max;
        for (int i = 0; i < size; i++) {
            LayoutDependency dep = deps.get(i);
            if (dep instanceof LayoutAnchor) {
                LayoutAnchor other = (LayoutAnchor) dep;
                if (other.owner == owner) {
                    continue;
                }
                result = Math.max(result, propagateMax(other, other.margin + max));
            }
        }
        if (anchor == owner.start) {
            long endDist = max + owner.getSize();
            LayoutAnchor end = owner.end;
            result = Math.max(Math.max(result, propagateMax(end, endDist)), endDist - end.margin);
        }
        return result;
    }
}
