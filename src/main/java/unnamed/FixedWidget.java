/*
 * Computes one edge position from a group of children of a ConstraintContainer node. apply
 * chooses, by the container's side value 0 to 3, the horizontal or vertical start or end anchor of
 * each child and links them to this widget's start anchor. update resolves that anchor to the
 * smallest or largest child value plus the margin, and applyToWidget writes the result to the
 * node's X or Y. The node's own start and end anchors are made dependents of this anchor through
 * addDependency. apply and applyToWidget leave nodes that are not a ConstraintContainer untouched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class FixedWidget extends LayoutWidget {

    public FixedWidget(LayoutNode layoutNode) {
        super(layoutNode);
    }

    @Override
    public final boolean isWrapSupported() {
        return false;
    }

    /**
     * Makes the given anchor depend on this widget's start anchor. It joins start's dependents,
     * and start joins its targets, which is the reverse of the links apply builds from the
     * children.
     */
    public final void addDependency(LayoutAnchor layoutAnchor) {
        LayoutAnchor ownAnchor = this.start;
        ownAnchor.dependents.add(layoutAnchor);
        layoutAnchor.targets.add(ownAnchor);
    }

    /**
     * Reads the current value of each child anchor collected by apply. Sides 0 and 2 resolve to
     * the minimum plus margin, and sides 1 and 3 to the maximum plus margin. For example, targets
     * 10, 40 and 25 with margin 5 give 15 for side 0 and 45 for side 1. With no targets, side 0 or
     * 2 resolves to -1 plus margin and side 1 or 3 to the margin alone.
     */
    @Override
    public final void update(LayoutDependency layoutDependency) {
        ConstraintContainer constraintContainer = (ConstraintContainer) this.node;
        int side = constraintContainer.side;
        LayoutAnchor layoutAnchor = this.start;
        ArrayList<LayoutAnchor> arrayList = layoutAnchor.targets;
        Iterator<LayoutAnchor> it = arrayList.iterator();
        // -1 marks that no value has been seen yet, so the first target always sets the minimum.
        int min = -1;
        int max = 0;
        while (it.hasNext()) {
            int value = it.next().value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        if (side == 0 || side == 2) {
            layoutAnchor.resolve(min + constraintContainer.margin);
        } else {
            layoutAnchor.resolve(max + constraintContainer.margin);
        }
    }

    /**
     * Marks the start anchor delegated and sets its type from the side: 0 gives 4, 1 gives 5, 2
     * gives 6 and 3 gives 7. Any other side sets no type and links nothing.
     */
    @Override
    public final void apply() {
        LayoutNode layoutNode = this.node;
        if (layoutNode instanceof ConstraintContainer) {
            LayoutAnchor layoutAnchor = this.start;
            layoutAnchor.delegated = true;
            ConstraintContainer constraintContainer = (ConstraintContainer) layoutNode;
            int side = constraintContainer.side;
            boolean includeGone = constraintContainer.includeGone;
            ArrayList<LayoutAnchor> arrayList = layoutAnchor.targets;
            int index = 0;
            // Sides 0 and 1 read each child's horizontal start or end, and sides 2 and 3 its
            // vertical start or end. In every branch, children with visibility 8 are skipped
            // unless includeGone is set. Each kept child anchor lists this anchor as a dependent
            // and joins its targets, so update sees its value.
            if (side != 0) {
                if (side != 1) {
                    if (side != 2) {
                        if (side == 3) {
                            layoutAnchor.type = 7;
                            while (index < constraintContainer.childCount) {
                                LayoutNode child = constraintContainer.children[index];
                                if (includeGone || child.visibility != 8) {
                                    LayoutAnchor childAnchor = child.verticalRun.end;
                                    childAnchor.dependents.add(layoutAnchor);
                                    arrayList.add(childAnchor);
                                }
                                index++;
                            }
                            // The node's own start and end anchors in the same direction then
                            // depend on this anchor.
                            addDependency(this.node.verticalRun.start);
                            addDependency(this.node.verticalRun.end);
                        }
                    } else {
                        layoutAnchor.type = 6;
                        while (index < constraintContainer.childCount) {
                            LayoutNode child = constraintContainer.children[index];
                            if (includeGone || child.visibility != 8) {
                                LayoutAnchor childAnchor = child.verticalRun.start;
                                childAnchor.dependents.add(layoutAnchor);
                                arrayList.add(childAnchor);
                            }
                            index++;
                        }
                        addDependency(this.node.verticalRun.start);
                        addDependency(this.node.verticalRun.end);
                    }
                } else {
                    layoutAnchor.type = 5;
                    while (index < constraintContainer.childCount) {
                        LayoutNode child = constraintContainer.children[index];
                        if (includeGone || child.visibility != 8) {
                            LayoutAnchor childAnchor = child.horizontalRun.end;
                            childAnchor.dependents.add(layoutAnchor);
                            arrayList.add(childAnchor);
                        }
                        index++;
                    }
                    addDependency(this.node.horizontalRun.start);
                    addDependency(this.node.horizontalRun.end);
                }
            } else {
                layoutAnchor.type = 4;
                while (index < constraintContainer.childCount) {
                    LayoutNode child = constraintContainer.children[index];
                    if (includeGone || child.visibility != 8) {
                        LayoutAnchor childAnchor = child.horizontalRun.start;
                        childAnchor.dependents.add(layoutAnchor);
                        arrayList.add(childAnchor);
                    }
                    index++;
                }
                addDependency(this.node.horizontalRun.start);
                addDependency(this.node.horizontalRun.end);
            }
        }
    }

    /**
     * Side 0 or 1 writes the resolved value to X and any other side writes it to Y, matching the
     * horizontal or vertical anchors chosen in apply.
     */
    @Override
    public final void applyToWidget() {
        LayoutNode layoutNode = this.node;
        if (layoutNode instanceof ConstraintContainer) {
            int side = ((ConstraintContainer) layoutNode).side;
            LayoutAnchor layoutAnchor = this.start;
            if (side == 0 || side == 1) {
                layoutNode.X = layoutAnchor.value;
            } else {
                layoutNode.Y = layoutAnchor.value;
            }
        }
    }

    /**
     * Drops the group reference and resets the start anchor through its own clear method.
     */
    @Override
    public final void clear() {
        this.group = null;
        this.start.clear();
    }
}
