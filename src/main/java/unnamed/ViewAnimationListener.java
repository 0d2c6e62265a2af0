/*
 * Animation start and end callbacks whose behaviour is chosen by mode. Modes 0 and 1 make a
 * WindowDelegate's view visible at start and restore alpha 1 at end. Any other mode, at end, hides
 * and resets the delegate's view, dismisses its popup or refreshes its parent, and refreshes
 * parentGroup. At every end the delegate's animation listener is unhooked and cleared.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public final class ViewAnimationListener extends ProviderFactory {
    public final int mode;
    public final Object target;

    @Override // unnamed.ProviderFactory
    public final void onAnimationEnd() {
        // target must match mode: a CallbackTask wrapping a WindowDelegate for 0, a WindowDelegate
        // for 1, an ActionModeWrapper otherwise; a mismatch throws ClassCastException.
        switch (this.mode) {
            case 0:
                CallbackTask callbackTask = (CallbackTask) this.target;
                WindowDelegate fadeTarget = (WindowDelegate) callbackTask.target;
                fadeTarget.view.setAlpha(1.0f);
                WindowDelegate animatorOwner = (WindowDelegate) callbackTask.target;
                // Unhooked from the animator first, then the field is cleared, in the same order
                // in all three modes.
                animatorOwner.listener.setListener(null);
                animatorOwner.listener = null;
                return;
            case 1:
                WindowDelegate delegate = (WindowDelegate) this.target;
                delegate.view.setAlpha(1.0f);
                delegate.listener.setListener(null);
                delegate.listener = null;
                return;
            default:
                ActionModeWrapper actionModeWrapper = (ActionModeWrapper) this.target;
                // 8 is View.GONE.
                actionModeWrapper.target.view.setVisibility(8);
                WindowDelegate modeDelegate = actionModeWrapper.target;
                PopupWindow popupWindow = modeDelegate.popup;
                // A popup-hosted view is dismissed with its popup; an inline one has its parent
                // View refreshed instead.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (modeDelegate.view.getParent() instanceof View) {
                    ViewUtils.refresh((View) modeDelegate.view.getParent());
                }
                modeDelegate.view.reset();
                modeDelegate.listener.setListener(null);
                modeDelegate.listener = null;
                ViewGroup parentGroup = modeDelegate.parentGroup;
                // parentGroup is refreshed in both the popup and the inline case.
                ViewUtils.refresh(parentGroup);
                return;
        }
    }

    @Override // unnamed.ProviderFactory
    public final void onAnimationStart() {
        switch (this.mode) {
            case 0:
                ((WindowDelegate) ((CallbackTask) this.target).target).view.setVisibility(0);
                return;
            case 1:
                WindowDelegate delegate = (WindowDelegate) this.target;
                delegate.view.setVisibility(0);
                if (delegate.view.getParent() instanceof View) {
                    ViewUtils.refresh((View) delegate.view.getParent());
                    return;
                }
                return;
            default:
                // Other modes do nothing at start; their view only changes at end.
                return;
        }
    }

    public ViewAnimationListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
