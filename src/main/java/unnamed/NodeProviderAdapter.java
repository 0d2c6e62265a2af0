/*
 * Adapts a NodeProviderDelegate to the platform AccessibilityNodeProvider. Node creation returns
 * the info held by the delegate's NodeHolder, or null when the delegate gives no holder. Actions
 * are forwarded to the delegate unchanged. Search by text touches the delegate only through
 * getClass and always returns null.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public abstract class NodeProviderAdapter
extends AccessibilityNodeProvider {
    public final NodeProviderDelegate delegate;

    public NodeProviderAdapter(NodeProviderDelegate nodeProviderDelegate) {
        this.delegate = nodeProviderDelegate;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeHolder nodeHolder = this.delegate.createNode(virtualViewId);
        if (nodeHolder == null) {
            // A null holder means the delegate has no node for this virtual view id, so the
            // platform receives null.
            return null;
        }
        return nodeHolder.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        this.delegate.getClass();
        return null;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.delegate.performNodeAction(virtualViewId, action, arguments);
    }
}
