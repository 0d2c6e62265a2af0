/*
 * Passes touch events to the gesture detector only while the touched view is checked; for an
 * unchecked view it returns false, so the view handles the touch normally.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

/**
 * Lắng nghe hành động touch của 1 thành viên trong GridView/ListView
 */
public final class CheckableTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public CheckableTouchListener(final GestureDetector gestureDetector) {
        detector = gestureDetector;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        // The view must implement Checkable, or the cast throws.
        return ((Checkable) view).isChecked() ? detector.onTouchEvent(event) : false;
    }
}
