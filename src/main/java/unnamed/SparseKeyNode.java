package unnamed;

import android.util.SparseArray;

/**
 * A node of the emoji lookup tree: one child per next codepoint. The node reached by the last
 * codepoint of an emoji holds that emoji's entry.
 */
public final class SparseKeyNode {
    public final SparseArray children;
    public TableSlotAccessor data;

    public SparseKeyNode(int capacity) {
        this.children = new SparseArray(capacity);
    }

    /** Adds the path of the entry's codepoints from start to end. */
    public final void addPath(TableSlotAccessor entry, int start, int end) {
        int codepoint = entry.getCodepoint(start);
        SparseKeyNode node = (SparseKeyNode) children.get(codepoint);
        if (node == null) {
            node = new SparseKeyNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.addPath(entry, start + 1, end);
        } else {
            node.data = entry;
        }
    }
}
