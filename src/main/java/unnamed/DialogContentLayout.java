/*
 * Content frame that lets a WindowDelegate handle key events before normal dispatch, and closes
 * the delegate's panel 0 when a touch goes down outside the view's bounds. Background resources
 * are loaded through AnimationBase.loadDrawable.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogContentLayout extends ContentFrameLayout {
    public final WindowDelegate mDelegate;

    public DialogContentLayout(WindowDelegate delegate, ThemedContext context) {
        super(context, null);
        this.mDelegate = delegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The delegate gets first chance; super dispatches only when it returns false.
        return this.mDelegate.handleKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean outside = false;
        // Action 0 is ACTION_DOWN, so only the first touch of a gesture is checked.
        if (motionEvent.getAction() == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A 5-pixel margin still counts as inside; with width 100, x from -5 to 105 passes.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                outside = true;
            }
            if (outside) {
                this.mDelegate.closePanel(this.mDelegate.getPanel(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        setBackgroundDrawable(AnimationBase.loadDrawable(getContext(), resId));
    }
}
