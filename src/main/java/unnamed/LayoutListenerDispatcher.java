/*
 * Global-layout listener that keeps an open popup in step with its anchor view; type chooses which
 * popup kind target holds. Types 0 and 1 act only while the popup is showing and its pinned flag
 * is clear: they call show again while the anchor is non-null and shown, and dismiss the popup
 * otherwise. The default type makes the same choice based on whether the anchor is attached and
 * partly visible, recomputing the content width first. Type 2 instead opens a spinner's popup with
 * the spinner's text direction and alignment.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class LayoutListenerDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int type;

    public LayoutListenerDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int visibility = 0;
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                CascadingPopup cascadingPopup = (CascadingPopup) target;
                if (cascadingPopup.isShowing()) {
                    ArrayList list = cascadingPopup.showingMenus;
                    // Only the first cascaded menu's pinned flag decides for the whole stack; an
                    // empty list does nothing.
                    if (list.size() > 0 && !((MenuEntry) list.get(0)).popup.pinned) {
                        View view = cascadingPopup.anchorView;
                        if (view != null && view.isShown()) {
                            Iterator it = list.iterator();
                            // Every cascaded menu is shown again, not just the first.
                            while (it.hasNext()) {
                                ((MenuEntry) it.next()).popup.show();
                            }
                            return;
                        }
                        cascadingPopup.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SpinnerPopup spinnerPopup = (SpinnerPopup) target;
                if (spinnerPopup.isShowing()) {
                    ListPopup listPopup = spinnerPopup.popup;
                    if (!listPopup.pinned) {
                        View view2 = spinnerPopup.anchorView;
                        // A null anchor counts as hidden and dismisses the popup.
                        if (view2 == null || !view2.isShown()) {
                            spinnerPopup.dismiss();
                            return;
                        } else {
                            listPopup.show();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                AppCompatSpinner spinner = (AppCompatSpinner) target;
                // This guard keeps the listener from reopening a popup that is already showing.
                if (!spinner.getInternalPopup().isShowing()) {
                    int textDirection = spinner.getTextDirection();
                    int textAlignment = spinner.getTextAlignment();
                    spinner.mPopup.show(textDirection, textAlignment);
                }
                // one-shot listener: detach after the first layout pass
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            default:
                AnchoredPopup anchoredPopup = (AnchoredPopup) target;
                View view3 = anchoredPopup.anchorView;
                WeakHashMap weakHashMap = ViewCompatCache.tags;
                // getGlobalVisibleRect writes the anchor's on-screen rectangle into
                // anchoredPopup.visibleRect and returns false when no part is visible, so a
                // detached or fully clipped anchor dismisses the popup.
                if (ViewAttachHelper.isAttachedToWindow(view3) && view3.getGlobalVisibleRect(anchoredPopup.visibleRect)) {
                    visibility = 1;
                }
                if (visibility != 0) {
                    // The width is recomputed before show so the popup is sized for the current
                    // layout.
                    anchoredPopup.computeContentWidth();
                    anchoredPopup.show();
                    return;
                }
                anchoredPopup.dismiss();
                return;
        }
    }
}
