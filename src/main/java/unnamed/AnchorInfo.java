/*
 * Records a layout anchor along one axis: an item position, a pixel coordinate, and whether layout
 * grows from the end. The assign methods read view edges through helper, which must be set first.
 * When anchoring from the end, they add the change in total space since lastTotalSpace was saved.
 * reset restores the unset sentinels.
 */
package unnamed;

import android.view.View;

public final class AnchorInfo {
    public AxisHelper helper;
    public int coordinate;
    public int position;
    public boolean layoutFromEnd;
    public boolean valid;

    public AnchorInfo() {
        reset();
    }

    public final void assignCoordinateFromPadding() {
        // Anchors to the padded edge on the side that layout grows from, without any view.
        int i = this.layoutFromEnd ? this.helper.getEndBound() : this.helper.getStartBound();
        this.coordinate = i;
    }

    public final void assignFromView(View view, int pos) {
        int end;
        if (this.layoutFromEnd) {
            end = this.helper.getViewEnd(view);
            // Shift by how much the total space changed since it was last recorded.
            int spaceChange = 0;
            AxisHelper helper = this.helper;
            // Integer.MIN_VALUE means no earlier total space was saved, so no shift applies; e.g.
            // saved 1000 and now 1200 moves the end coordinate by 200.
            if (Integer.MIN_VALUE != helper.lastTotalSpace) {
                spaceChange = helper.getTotalSpace() - helper.lastTotalSpace;
            }
            this.coordinate = end + spaceChange;
        } else {
            this.coordinate = this.helper.getViewStart(view);
        }
        this.position = pos;
    }

    // Like assignFromView, but when the total space shrank, moves the coordinate so the
    // anchor view stays within the layout bounds.
    public final void assignFromViewAnchor(View view, int pos) {
        int spaceChange = 0;
        AxisHelper helper = this.helper;
        if (Integer.MIN_VALUE != helper.lastTotalSpace) {
            spaceChange = helper.getTotalSpace() - helper.lastTotalSpace;
        }

        // Space grew or stayed the same, so the plain assignment cannot push the view out of
        // bounds.
        if (spaceChange >= 0) {
            assignFromView(view, pos);
            return;
        }

        this.position = pos;
        if (this.layoutFromEnd) {
            // Example: end bound 1000, change -200 and view end 900 give endMargin 300 and
            // coordinate 700. A view of size 800 would then start at -100, so with start bound 0
            // and view start 100 the coordinate moves by min(300, 100) to 800.
            int endMargin = this.helper.getEndBound() - spaceChange - this.helper.getViewEnd(view);
            this.coordinate = this.helper.getEndBound() - endMargin;

            if (endMargin > 0) {
                int size = this.helper.getViewSize(view);
                int start = this.coordinate - size;
                int startBound = this.helper.getStartBound();
                int minStart = startBound + Math.min(this.helper.getViewStart(view) - startBound, 0);

                start = start - minStart;
                if (start < 0) {
                    this.coordinate += Math.min(endMargin, -start);
                }
            }
            return;
        }

        int start = this.helper.getViewStart(view);
        int startMargin = start - this.helper.getStartBound();

        this.coordinate = start;
        if (startMargin > 0) {
            int size = this.helper.getViewSize(view);
            int endMargin = this.helper.getEndBound() - spaceChange - this.helper.getViewEnd(view);
            // Example: bounds 0 to 1000, change -200, view 300 to 1100: startMargin 300, endMargin
            // 100 and overflow -100, so the coordinate becomes 300 - 100 = 200.
            int endLimit = this.helper.getEndBound() - Math.min(0, endMargin);

            int overflow = endLimit - (size + start);
            if (overflow < 0) {
                this.coordinate -= Math.min(startMargin, -overflow);
            }
        }
    }

    public final void reset() {
        // -1 and Integer.MIN_VALUE mean no position and no coordinate; the constructor starts from
        // this state.
        this.position = -1;
        this.coordinate = Integer.MIN_VALUE;
        this.layoutFromEnd = false;
        this.valid = false;
    }

    @Override
    public final String toString() {
        return "AnchorInfo{mPosition=" + this.position + ", mCoordinate=" + this.coordinate + ", mLayoutFromEnd=" + this.layoutFromEnd + ", mValid=" + this.valid + "}";
    }
}
