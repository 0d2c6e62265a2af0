/*
 * Answers accessibility focus lookups by asking the wrapped delegate and unwrapping the node info
 * it returns.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public class FocusNodeProvider extends NodeProviderAdapter {

    public FocusNodeProvider(LifecycleObserver delegate) {
        super(delegate);
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focusType) {
        NodeInfoHolder holder = delegate.findFocus(focusType);
        // With no focused node for this focus type, null is returned instead of dereferencing the
        // holder.
        if (holder == null) {
            return null;
        }
        return holder.info;
    }
}
