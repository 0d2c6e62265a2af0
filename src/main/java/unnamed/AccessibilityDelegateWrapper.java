/*
 * Adjusts the accessibility node of a view after the wrapped platform delegate has filled it,
 * picking the change by the integer type given at construction. Type 1 casts the target to l and
 * sets a hint chosen from the visibility of its k0 view. Types 0 and any other value clear the
 * node's collection info.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityDelegateWrapper extends AccessibilityDelegateBase {
    public final int type;
    public final Object target;

    public AccessibilityDelegateWrapper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoWrapper node) {
        AccessibilityNodeInfo rawInfo = node.info;
        int typeBranch = this.type;
        // The inherited platform delegate fills the node first in every branch, so each type only
        // adjusts what the default produced.
        View.AccessibilityDelegate delegate = this.originalDelegate;
        switch (typeBranch) {
            case 0:
                delegate.onInitializeAccessibilityNodeInfo(v, rawInfo);
                // Passing null removes any collection info, so the node is no longer reported as a
                // collection.
                rawInfo.setCollectionInfo(null);
                return;
            case 1: {
                delegate.onInitializeAccessibilityNodeInfo(v, rawInfo);
                com.google.android.material.datepicker.l fragmentRef = (com.google.android.material.datepicker.l) this.target;
                View toggleView = fragmentRef.k0;
                // 0 is View.VISIBLE: a visible view selects the year-selection hint string, and
                // any other visibility selects the day-selection string.
                boolean isVisible = toggleView.getVisibility() == 0;
                if (isVisible) {
                    String toggleText = fragmentRef.getString(MaterialStringIds.mtrl_picker_toggle_to_year_selection);
                    node.setHintText(toggleText);
                } else {
                    String toggleText = fragmentRef.getString(MaterialStringIds.mtrl_picker_toggle_to_day_selection);
                    node.setHintText(toggleText);
                }
                return;
            }
            default:
                delegate.onInitializeAccessibilityNodeInfo(v, rawInfo);
                rawInfo.setCollectionInfo(null);
                return;
        }
    }
}
