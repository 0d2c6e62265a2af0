/*
 * Job state whose isLeaf value is fixed at construction. It is true only if a job reached by
 * following ChildHandleNode parent handles upward reports isLeaf.
 */
package unnamed;

public final class LeafNode extends JobSupportState {
    public final boolean isLeaf;

    public LeafNode(Activatable parent) {
        super(true);
        initParent(parent);
        ParentHandle handle = getParentHandle();
        JobNode node;
        // Without a ChildHandleNode handle there is no chain to walk, so isLeaf stays false.
        if (handle instanceof ChildHandleNode) {
            node = (ChildHandleNode) handle;
        } else {
            node = null;
        }
        boolean result = false;
        // Walk up the parent chain until a job that handles it is found.
        if (node != null) {
            JobSupportState originParent = node.getJob();

            while (true) {
                if (originParent.isLeaf()) {
                    result = true;
                    break;
                }

                ParentHandle parentHandle = originParent.getParentHandle();
                JobNode parentNode;
                if (parentHandle instanceof ChildHandleNode) {
                    parentNode = (ChildHandleNode) parentHandle;
                } else {
                    parentNode = null;
                }

                // The walk ends at the first handle that is not a ChildHandleNode, which leaves
                // result false when no job matched.
                if (parentNode == null) {
                    break;
                }

                originParent = parentNode.getJob();
            }
        }

        this.isLeaf = result;
    }

    @Override
    public final boolean isLeaf() {
        return this.isLeaf;
    }
}
