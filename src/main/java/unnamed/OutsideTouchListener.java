/*
 * Touch listener that sends touches landing outside a dialog's content area to the dialog, and
 * lets touches inside it pass through untouched.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect windowRect) {
        this.dialog = dialog;
        this.left = windowRect.left;
        this.top = windowRect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View rootView = view.findViewById(android.R.id.content);
        // The content bounds are offset by the left and top of the window rectangle given at
        // construction, then tested against the event's coordinates.
        int windowLeft = rootView.getLeft() + this.left;
        int windowRight = rootView.getWidth() + windowLeft;
        int windowTop = rootView.getTop() + this.top;
        int windowBottom = windowTop + rootView.getHeight();
        boolean inside = new RectF(windowLeft, windowTop, windowRight, windowBottom).contains(event.getX(), event.getY());
        if (inside) {
            return false;
        } else {
            // The event is copied before its action is changed, so the caller's event is not
            // altered.
            MotionEvent modified = MotionEvent.obtain(event);
            if (event.getAction() == 1) {
                modified.setAction(4);
            }
            // Below API 28 the copy becomes action 0, placed one pixel beyond the window touch
            // slop up and to the left, so a slop of 16 gives (-17, -17). This overrides the action
            // 4 set above.
            if (Build.VERSION.SDK_INT < 28) {
                modified.setAction(0);
                int distance = this.touchSlop;
                modified.setLocation(-distance - 1, -distance - 1);
            }

            view.performClick();
            return this.dialog.onTouchEvent(modified);
        }
    }
}
