package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A coordinator layout behaviour that moves its child by an offset and handles the touches it
 * intercepts itself.
 */
public abstract class BehaviorBase extends CoordinatorLayout.Behavior {
    public int offset;

    public BehaviorBase() {
    }

    public BehaviorBase(int offset) {
        this.offset = offset;
    }

    /** Handles a touch on the child after onInterceptTouchEvent took the gesture. */
    public abstract boolean onTouchEvent(View view, MotionEvent event);
}
