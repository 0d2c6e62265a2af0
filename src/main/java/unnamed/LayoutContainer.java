package unnamed;

/**
 * The root widget of a constraint layout: a widget that also holds the chains found among its
 * children, per orientation.
 */
public class LayoutContainer extends LayoutNode {
    public ChainInfo[] horizontalChains = new ChainInfo[4];
    public ChainInfo[] verticalChains = new ChainInfo[4];
    public int horizontalChainsSize;
    public int verticalChainsSize;

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
}
