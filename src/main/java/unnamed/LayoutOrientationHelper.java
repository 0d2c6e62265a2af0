package unnamed;

import android.view.View;

/**
 * Measures rows along one direction of a list (0 horizontal, 1 vertical): where a row starts and
 * ends with its decorations and margins, and the space inside the padding.
 */
public final class LayoutOrientationHelper {
    public final ViewBoundsHelper layout;
    public final int orientation;

    public LayoutOrientationHelper(ViewBoundsHelper layout, int orientation) {
        this.layout = layout;
        this.orientation = orientation;
    }

    public int getDecoratedStart(View view) {
        InsetsLayoutParams params = (InsetsLayoutParams) view.getLayoutParams();
        return orientation == 0
                ? view.getLeft() - params.decorInsets.left - params.leftMargin
                : view.getTop() - params.decorInsets.top - params.topMargin;
    }

    public int getDecoratedEnd(View view) {
        InsetsLayoutParams params = (InsetsLayoutParams) view.getLayoutParams();
        return orientation == 0
                ? view.getRight() + params.decorInsets.right + params.rightMargin
                : view.getBottom() + params.decorInsets.bottom + params.bottomMargin;
    }

    public int getStartAfterPadding() {
        return orientation == 0 ? layout.getPaddingLeft() : layout.getPaddingTop();
    }

    public int getEndAfterPadding() {
        return orientation == 0 ? layout.width - layout.getPaddingRight() : layout.height - layout.getPaddingBottom();
    }

    public int getTotalSpace() {
        return getEndAfterPadding() - getStartAfterPadding();
    }
}
