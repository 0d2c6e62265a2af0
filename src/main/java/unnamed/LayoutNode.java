package unnamed;

/**
 * One widget of a constraint layout as the solver sees it: its anchors, size, position, chain
 * links and match-constraint settings for each orientation (0 horizontal, 1 vertical).
 */
public class LayoutNode {
    public Anchor left;
    public Anchor top;
    public Anchor right;
    public Anchor bottom;
    public Anchor baseline;
    /** left, right, top, bottom, baseline and centre anchors, indexed as the chain code expects. */
    public Anchor[] anchors;
    /** 0 fixed, 1 wrap content, 2 match parent, 3 match constraint; per orientation. */
    public int[] dimensionBehaviors = { 0, 0 };
    public int[] resolvedMatchConstraintDefault = new int[2];
    public float[] weight = { -1.0f, -1.0f };
    public boolean[] inBarrier = new boolean[2];
    public LayoutNode[] nextChainWidget = { null, null };
    public LayoutNode[] nextMatchConstraintWidget = { null, null };
    public int x;
    public int y;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public int baselineDistance;
    public int visibility;
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;
    public int horizontalChainStyle;
    public int verticalChainStyle;
    public int horizontalResolution = -1;
    public int verticalResolution = -1;

    public LayoutNode() {
        this.anchors = new Anchor[6];
    }

    /** The width for orientation 0, else the height; a gone widget has none. */
    public final int getLength(int orientation) {
        if (this.visibility == 8) {
            return 0;
        }
        return orientation == 0 ? this.width : this.height;
    }
}
