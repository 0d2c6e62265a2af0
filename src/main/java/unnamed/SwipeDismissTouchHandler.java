/*
 * Tracks vertical drags on a CoordinatorLayout child. onInterceptTouchEvent reads the touch slop
 * lazily and claims a move of an ongoing drag once it travels more than the slop from lastMotionY.
 * onTouchEvent updates lastMotionY, ends the drag on up or cancel, and moves tracking to the
 * remaining pointer when one lifts. Both methods share activePointerId, lastMotionY, isDragging
 * and velocityTracker.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class SwipeDismissTouchHandler extends BehaviorBase {

    /**
     * -1 means no pointer is tracked; both methods return false when the pointer cannot be found
     * in the event.
     */
    public int activePointerId = -1;
    public int lastMotionY;
    /**
     * Stays -1 until the first intercept call fills it from ViewConfiguration.
     */
    public int touchSlop = -1;
    public boolean isDragging;
    public VelocityTracker velocityTracker;

    public SwipeDismissTouchHandler() {}

    public SwipeDismissTouchHandler(int i) {
        super(0);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && isDragging) {
            if (activePointerId == -1) {
                return false;
            }
            int activePointerIndex = event.findPointerIndex(activePointerId);
            if (activePointerIndex == -1) {
                return false;
            }
            int y = (int) event.getY(activePointerIndex);
            // For example, with slop 8 and lastMotionY 100, y 109 intercepts and becomes the new
            // reference, while y 105 does not.
            if (Math.abs(y - lastMotionY) > touchSlop) {
                lastMotionY = y;
                return true;
            }
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activePointerId = -1;
            event.getX();
            event.getY();
            StringUtils.prepareDrag(child);
            throw null;
        }
        // The event is recorded only if a tracker exists; no code in this class creates one.
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int activePointerIndex = event.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }
                lastMotionY = (int) event.getY(activePointerIndex);
                StringUtils.applyDrag(view);
                throw null;
            }
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000);
                    velocityTracker.getYVelocity(activePointerId);
                    StringUtils.applyDrag(view);
                    throw null;
                }
                // fall through: without a tracker, an up ends the drag like a cancel
            case MotionEvent.ACTION_CANCEL:
                // A cancel, or an up without a tracker, clears the drag state and releases the
                // tracker.
                isDragging = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // Switch to the other pointer when the first one goes up
                int newPointerIndex = event.getActionIndex() == 0 ? 1 : 0;
                activePointerId = event.getPointerId(newPointerIndex);
                lastMotionY = (int) (event.getY(newPointerIndex) + 0.5f);
                break;
            }
        }
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        // Reports whether a drag is still in progress, so it is false after an up or a cancel.
        return isDragging;
    }
}
