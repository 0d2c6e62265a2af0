/*
 * Per-node layout record: size, weight, visibility and interaction flags, links to neighbouring
 * nodes on six sides, and a child list, all left for callers to fill in.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutParams {
    public int height;
    public final int index;
    public boolean visible;
    public float weight = 0.0f;
    public int width;
    public boolean fixed = false;
    public boolean enabled;
    public boolean focusable;
    public boolean clickable;
    public final LayoutNode parent;
    public LayoutNode left;
    public LayoutNode right;
    public LayoutNode top;
    public LayoutNode bottom;
    public LayoutNode start;
    public LayoutNode end;
    public ArrayList children;

    /**
     * Fixes parent and index for the object's life; children stays null until assigned.
     */
    public LayoutParams(LayoutNode layoutNode, int i, boolean z) {
        this.parent = layoutNode;
        this.index = i;
        this.fixed = z;
    }
}
