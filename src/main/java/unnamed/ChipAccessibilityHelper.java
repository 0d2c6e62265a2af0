/*
 * Exposes a Chip to accessibility as two virtual views, id 0 for the chip body and id 1 for its
 * close icon, so the icon can be reached and activated on its own. Hit testing and the
 * visible-view list decide when id 1 exists, the action handler routes clicks by id, the two
 * populate methods fill text, bounds and actions for the host and each virtual view, and a
 * keyboard focus change on id 1 updates the chip's drawable state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends VirtualViewTouchHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip view) {
        super(view);
        this.chip = chip;
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        int chipFlags = Chip.C;
        Chip chip = this.chip;
        boolean hasCloseIcon = chip.d();
        if (hasCloseIcon) {
            RectF closeIconBounds = Chip.a(chip);
            boolean contains = closeIconBounds.contains(x, y);
            if (contains) return 1;
        }
        return 0;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList virtualViewIds) {
        Integer chipIndex = 0;
        virtualViewIds.add(chipIndex);
        int chipFlags = Chip.C;
        Chip chip = this.chip;
        boolean hasCloseIcon = chip.d();
        if (hasCloseIcon) {
            ChipBackground background = chip.j;
            if (background != null && background.closeIconVisible && chip.m != null) {
                Integer closeIndex = 1;
                virtualViewIds.add(closeIndex);
            }
        }
    }

    @Override
    public final boolean onPerformActionForVirtualView(int virtualViewId, int action) {
        boolean handled = false;
        // 16 is AccessibilityNodeInfo.ACTION_CLICK; any other action, or an id other than 0 or 1,
        // returns false.
        boolean isClickAction = action == 16;
        if (isClickAction) {
            Chip chip = this.chip;
            if (virtualViewId == 0) {
                handled = chip.performClick();
            } else if (virtualViewId == 1) {
                // For id 1 the click sound plays even with no listener, but true is returned only
                // when chip.m is set; if chip.y is true, chip.x is then sent an event for virtual
                // view 1 with event type 1.
                chip.playSoundEffect(0);
                View.OnClickListener listener = chip.m;
                if (listener != null) {
                    listener.onClick(chip);
                    handled = true;
                }
                if (chip.y) {
                    chip.x.sendEventForVirtualView(1, 1);
                }
            }
        }
        return handled;
    }

    @Override
    public final void onPopulateNodeForHost(AccessibilityNodeInfoWrapper nodeInfo) {
        Chip chip = this.chip;
        boolean hasCheckableBehavior = false;
        ChipBackground behavior = chip.j;
        // The host is checkable only when chip.j exists and reports checkable.
        if (behavior != null && behavior.checkable) {
            hasCheckableBehavior = true;
        }
        nodeInfo.info.setCheckable(hasCheckableBehavior);
        boolean isClickable = chip.isClickable();
        nodeInfo.info.setClickable(isClickable);
        CharSequence className = chip.getAccessibilityClassName();
        nodeInfo.info.setClassName(className);
        CharSequence text = chip.getText();
        nodeInfo.setText(text);
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo rawInfo = nodeInfo.info;
        Integer closeIndex = 1;
        final String EMPTY_STRING = "";
        // The Integer unboxes for this comparison, so only id 1 takes this branch.
        if (virtualViewId == closeIndex) {
            Chip chipRef = this.chip;
            CharSequence closeContentDescription = chipRef.getCloseIconContentDescription();
            if (closeContentDescription != null) {
                rawInfo.setContentDescription(closeContentDescription);
            } else {
                CharSequence chipText = chipRef.getText();
                int chipIconCdResId = MaterialStringIds.mtrl_chip_close_icon_content_description;
                Context context = chipRef.getContext();
                // Without a close-icon description, the resource string is formatted with the chip
                // text, or "" when the text is empty, and the result is trimmed.
                String closeIconCd2 = context.getString(chipIconCdResId, !TextUtils.isEmpty(chipText) ? chipText : EMPTY_STRING);
                rawInfo.setContentDescription(closeIconCd2.trim());
            }
            // The bounds come from Chip.b(chipRef), and the node gets a click action and the
            // chip's enabled state.
            Rect closeIconBounds = Chip.b(chipRef);
            rawInfo.setBoundsInParent(closeIconBounds);
            NodeAction clickAction = NodeAction.CLICK;
            nodeInfo.addAction(clickAction);
            boolean chipEnabled = chipRef.isEnabled();
            rawInfo.setEnabled(chipEnabled);
        } else {
            // Id 0 and any other id get an empty description and the bounds held in Chip.D.
            rawInfo.setContentDescription(EMPTY_STRING);
            rawInfo.setBoundsInParent(Chip.D);
        }
    }

    @Override
    public final void onVirtualViewKeyboardFocusChanged(int virtualViewId, boolean focused) {
        // Only id 1 reacts: chip.s takes the focus state and refreshDrawableState makes the chip
        // re-read its drawable states.
        boolean closeIcon = virtualViewId == 1;
        if (closeIcon) {
            Chip chipRef = this.chip;
            chipRef.s = focused;
            chipRef.refreshDrawableState();
        }
    }
}
