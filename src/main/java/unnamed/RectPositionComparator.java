/*
 * Orders NodeInfoHolder bounds for sorting by top edge, then horizontal start, then bottom edge,
 * then horizontal end. When rtl is true, both horizontal comparisons are mirrored so that
 * right-to-left layouts order from the right.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectPositionComparator implements Comparator
{
    public final boolean rtl;
    /**
     * Scratch rectangles reused by every compare call instead of allocating. Each call overwrites
     * both, so one comparator instance should not sort on two threads at once.
     */
    public final Rect rectA = new Rect();
    public final Rect rectB = new Rect();
    public final EmojiInputHelper owner;

    public RectPositionComparator(final boolean b, final EmojiInputHelper owner) {
        this.rtl = b;
        this.owner = owner;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final NodeInfoHolder nodeInfoHolder = (NodeInfoHolder)o;
        final Rect rectA = this.rectA;
        nodeInfoHolder.getBounds(rectA);
        final Rect rectB = this.rectB;
        ((NodeInfoHolder)o2).getBounds(rectB);
        final int top = rectA.top;
        final int top2 = rectB.top;
        if (top < top2) {
            return -1;
        }
        if (top > top2) {
            return 1;
        }
        // Equal tops fall through to the left edges. With rtl set, a smaller left sorts later:
        // lefts 10 and 40 return 1 instead of -1.
        final int left = rectA.left;
        final int left2 = rectB.left;
        if (left < left2) {
            return (rtl) ? 1 : -1;
        }
        if (left > left2) {
            return (rtl) ? -1 : 1;
        }
        final int bottom = rectA.bottom;
        final int bottom2 = rectB.bottom;
        if (bottom < bottom2) {
            return -1;
        }
        if (bottom > bottom2) {
            return 1;
        }
        final int right = rectA.right;
        final int right2 = rectB.right;
        if (right < right2) {
            return (rtl) ? 1 : -1;
        }
        if (right > right2) {
            return (rtl) ? -1 : 1;
        }
        return 0;
    }
}
