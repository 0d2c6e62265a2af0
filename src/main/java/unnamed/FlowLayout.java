/*
 * A ViewGroup that places children from the start edge onward and wraps them onto a new row when
 * the next child would pass the available width, unless singleLine is set. onMeasure walks the
 * visible children to find the farthest right edge and the bottom of the last child, then resolves
 * that against the measure specs. onLayout repeats the walk at the final width, positioning each
 * child and tagging it with its row index. itemSpacing separates children within a row and
 * lineSpacing separates rows; both come from the FlowLayout styleable attributes and default to 0.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.ChipGroup;

import java.util.WeakHashMap;

public abstract class FlowLayout extends ViewGroup {
    public int itemSpacing;
    public int lineSpacing;
    /**
     * Written by onLayout: 0 when there are no children, otherwise at least 1, even if every child
     * is gone.
     */
    public int rowCount;
    public boolean singleLine = false;

    public FlowLayout(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(set, TextAppearanceStyleable.FlowLayout, 0, 0);
        this.lineSpacing = obtainStyledAttributes.getDimensionPixelSize(TextAppearanceStyleable.FlowLayout_lineSpacing, 0);
        this.itemSpacing = obtainStyledAttributes.getDimensionPixelSize(TextAppearanceStyleable.FlowLayout_itemSpacing, 0);
        obtainStyledAttributes.recycle();
    }

    public int getItemSpacing() {
        return this.itemSpacing;
    }

    public int getLineSpacing() {
        return this.lineSpacing;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        if (this.getChildCount() == 0) {
            this.rowCount = 0;
            return;
        }
        this.rowCount = 1;
        final WeakHashMap viewMap = ViewHelper.viewMap;
        int isRtl;
        // Direction 1 is right-to-left. Start and end padding then swap, so the walk always runs
        // from the start edge.
        if (LayoutDirectionHelper.getLayoutDirection(this) == 1) {
            isRtl = 1;
        }
        else {
            isRtl = 0;
        }
        int startPadding;
        if (isRtl != 0) {
            startPadding = this.getPaddingRight();
        }
        else {
            startPadding = this.getPaddingLeft();
        }
        final int endPadding = isRtl != 0 ? this.getPaddingLeft() : this.getPaddingRight();
        // bottom edge of the last placed child; the next row starts below it
        int childBottom = this.getPaddingTop();
        // The end edge inside the padding, in this view's own coordinates. Positions are compared
        // against it, and right-to-left layouts are mirrored around it.
        final int limit = right - left - endPadding;
        int childStart = startPadding;
        int childTop = childBottom;
        for (int i = 0; i < this.getChildCount(); ++i) {
            final View child = this.getChildAt(i);
            // GONE children (visibility 8) take no space and are tagged with row -1.
            if (child.getVisibility() == 8) {
                child.setTag(TagIds.row_index_key, Integer.valueOf(-1));
            }
            else {
                final ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                int startMargin;
                int endMargin;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    startMargin = marginLayoutParams.getMarginStart();
                    endMargin = marginLayoutParams.getMarginEnd();
                }
                else {
                    endMargin = 0;
                    startMargin = 0;
                }
                final int marginedStart = childStart + startMargin;
                final int marginedEnd = child.getMeasuredWidth() + marginedStart;
                // A child wraps when its margined right edge would pass limit. The new row starts
                // lineSpacing below the bottom of the last placed child, not below the tallest
                // child of the row. Example: limit 300, childStart 250, start margin 0 and width
                // 80 give 330 > 300, so the child moves to startPadding on the next row.
                if (!this.singleLine && marginedEnd > limit) {
                    childTop = this.lineSpacing + childBottom;
                    ++this.rowCount;
                    childStart = startPadding;
                }
                child.setTag(TagIds.row_index_key, Integer.valueOf(this.rowCount - 1));
                final int childLeft = childStart + startMargin;
                final int childRight = child.getMeasuredWidth() + childLeft;
                childBottom = child.getMeasuredHeight() + childTop;
                // In right-to-left mode the start-based box is mirrored around limit. A child
                // spanning 10 to 90 with limit 300 is laid out from 210 to 290.
                if (isRtl != 0) {
                    child.layout(limit - childRight, childTop, limit - childStart - startMargin, childBottom);
                }
                else {
                    child.layout(childLeft, childTop, childRight, childBottom);
                }
                final int horizontalMargins = startMargin + endMargin;
                // Advance past the child's width, both margins and itemSpacing, whether or not the
                // next child wraps.
                childStart += child.getMeasuredWidth() + horizontalMargins + this.itemSpacing;
            }
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        final int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        final int mode2 = View.MeasureSpec.getMode(heightMeasureSpec);
        int max;
        // MIN_VALUE is AT_MOST and 1073741824 is EXACTLY. For UNSPECIFIED there is no width to
        // wrap against, so max is Integer.MAX_VALUE and all children stay on one row.
        if (mode != Integer.MIN_VALUE && mode != 1073741824) {
            max = Integer.MAX_VALUE;
        }
        else {
            max = width;
        }
        int childLeft = this.getPaddingLeft();
        // bottom edge of the last measured child
        int childBottom = this.getPaddingTop();
        final int limit = max - this.getPaddingRight();
        int childTop = childBottom;
        int maxChildRight = 0;
        for (int i = 0; i < this.getChildCount(); ++i) {
            final View child = this.getChildAt(i);
            if (child.getVisibility() != 8) {
                // Children are measured with this view's own specs before their sizes are read, so
                // the widths and heights below are current.
                this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
                final ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                int leftMargin;
                int rightMargin;
                // Unlike onLayout, this pass works in left/right margins and left padding
                // regardless of layout direction.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    leftMargin = marginLayoutParams.leftMargin + 0;
                    rightMargin = marginLayoutParams.rightMargin + 0;
                }
                else {
                    rightMargin = 0;
                    leftMargin = 0;
                }
                final int marginedLeft = childLeft + leftMargin;
                // The same wrap rule as onLayout: back to the left padding, lineSpacing below the
                // last child's bottom.
                if (child.getMeasuredWidth() + marginedLeft > limit && !((ChipGroup) this).singleLine) {
                    childLeft = this.getPaddingLeft();
                    childTop = this.lineSpacing + childBottom;
                }
                final int left = childLeft + leftMargin;
                final int childRight = child.getMeasuredWidth() + left;
                childBottom = child.getMeasuredHeight() + childTop;
                // maxChildRight holds the farthest right edge over all rows. The last child's
                // right margin is added only on the final index, and only when that child is not
                // GONE.
                if (childRight > maxChildRight) {
                    maxChildRight = childRight;
                }
                final int horizontalMargins = leftMargin + rightMargin;
                childLeft = child.getMeasuredWidth() + horizontalMargins + this.itemSpacing + childLeft;
                if (i == this.getChildCount() - 1) {
                    maxChildRight += rightMargin;
                }
            }
        }
        // The desired size is the content extent plus the right and bottom padding.
        final int measuredWidth = this.getPaddingRight() + maxChildRight;
        final int measuredHeight = this.getPaddingBottom() + childBottom;
        // EXACTLY keeps the spec size, AT_MOST caps the desired size at the spec, and UNSPECIFIED
        // takes the desired size. Height is resolved the same way. Example: AT_MOST 400 with a
        // desired 250 gives 250.
        if (mode != Integer.MIN_VALUE) {
            if (mode != 1073741824) {
                width = measuredWidth;
            }
        }
        else {
            width = Math.min(measuredWidth, width);
        }
        if (mode2 != Integer.MIN_VALUE) {
            if (mode2 != 1073741824) {
                height = measuredHeight;
            }
        }
        else {
            height = Math.min(measuredHeight, height);
        }
        this.setMeasuredDimension(width, height);
    }

    public void setItemSpacing(final int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(final int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSingleLine(final boolean singleLine) {
        this.singleLine = singleLine;
    }
}
