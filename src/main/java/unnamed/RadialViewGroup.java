/*
 * Places children on a circle around the circle_center child, at radius circleRadius and equal
 * angle steps, and draws a rounded ShapeBackgroundDrawable behind them. Arrangement runs once
 * after inflation. Later child additions and removals only post rotateRunnable, and because each
 * post first removes any earlier one, at most one stays pending.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;
import java.util.WeakHashMap;

public abstract class RadialViewGroup extends ConstraintLayout {

    /**
     * Pixel radius taken from the materialCircleRadius attribute, 0 when unset.
     */
    public int circleRadius;

    public final LayoutUpdateRunnable rotateRunnable;

    public ShapeBackgroundDrawable shapeDrawable;

    /**
     * There is no super call, so the background stays the rounded drawable and only its fill color
     * changes.
     */
    @Override
    public final void setBackgroundColor(int color) {
        shapeDrawable.setFillColor(ColorStateList.valueOf(color));
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {

        super.addView(child, index, params);

        // -1 is View.NO_ID. A generated id is needed because arrangement keys constraints by view
        // id.
        if (child.getId() == -1) {
            WeakHashMap viewMap = ViewSupport.viewMap;
            child.setId(ViewIdGenerator.generate());
        }
        // getHandler() returns null while the view is detached, and then nothing is posted.
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.rotateRunnable);
            handler.post(this.rotateRunnable);
        }

    }

    public final void arrangeChildrenInCircle() {
        float f = 0.0f;
        // i starts at 1 for the center child and rises for each skip-tagged child, so childCount -
        // i children are placed. With 5 children and one skipped, i = 2, the step is 360/3 = 120,
        // and the angles are 0, 120 and 240.
        int i = 1;
        int childCount = getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            if ("skip".equals(getChildAt(i2).getTag())) {
                i++;
            }
        }
        LayoutConstraints constraintSet = new LayoutConstraints();
        constraintSet.copyFrom(this);
        for (int i3 = 0; i3 < childCount; i3++) {
            View childAt = getChildAt(i3);
            if (!(childAt.getId() == ViewIds.circle_center || "skip".equals(childAt.getTag()))) {
                int id = childAt.getId();
                int centerId = ViewIds.circle_center;
                int radius = this.circleRadius;
                HashMap constraints = constraintSet.constraints;
                if (!constraints.containsKey(id)) {
                    constraints.put(id, new ConstraintEntry());
                }
                ChildLayout layout = ((ConstraintEntry) constraints.get(id)).layout;
                layout.circleConstraint = centerId;
                layout.circleRadius = radius;
                layout.circleAngle = f;
                f = 360.0f / (childCount - i) + f;
            }
        }
        constraintSet.applyTo(this);
        setConstraintSet(null);
        requestLayout();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        arrangeChildrenInCircle();
    }

    @Override
    public final void onViewRemoved(View child) {
        super.onViewRemoved(child);
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.rotateRunnable);
            handler.post(this.rotateRunnable);
        }
    }

    public RadialViewGroup(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflation runs addView before rotateRunnable is assigned. That is harmless, because the
        // handler is still null at that point.
        LayoutInflater.from(context).inflate(LayoutIds.material_radial_view_group, this);
        ShapeBackgroundDrawable shapeDrawable2 = new ShapeBackgroundDrawable();
        this.shapeDrawable = shapeDrawable2;
        // The same 0.5 corner size is set on all four corners.
        CornerFraction cornerSize = new CornerFraction(0.5f);
        ShapeModel model = shapeDrawable2.drawableState.shapeModel;
        ShapeModelBuilder builder = new ShapeModelBuilder(model);
        builder.topLeftCorner = cornerSize;
        builder.topRightCorner = cornerSize;
        builder.bottomRightCorner = cornerSize;
        builder.bottomLeftCorner = cornerSize;
        shapeDrawable2.setShapeAppearanceModel(new ShapeModel(builder));
        // -1 is opaque white as an ARGB color.
        this.shapeDrawable.setFillColor(ColorStateList.valueOf(-1));
        ShapeBackgroundDrawable shapeDrawable3 = this.shapeDrawable;
        WeakHashMap viewMap = ViewSupport.viewMap;
        BackgroundHelper.setBackground(this, shapeDrawable3);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, CalendarStyleIds.RadialViewGroup, i, 0);
        this.circleRadius = obtainStyledAttributes.getDimensionPixelSize(CalendarStyleIds.RadialViewGroup_materialCircleRadius, 0);
        this.rotateRunnable = new LayoutUpdateRunnable(this);
        obtainStyledAttributes.recycle();
    }
}
