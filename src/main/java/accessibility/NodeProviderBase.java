/*
 * Adapts a Delegate to the platform AccessibilityNodeProvider. Node creation and focus lookup go
 * to the delegate, and the NodeInfo wrapper it returns is unwrapped. Actions pass straight
 * through, with the delegate's result returned unchanged.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import compat.Delegate;

public class NodeProviderBase extends AccessibilityNodeProvider {
    public final Delegate delegate;

    public NodeProviderBase(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo node = delegate.createNodeInfo(virtualViewId);
        // A delegate that has no node for this id returns null, and the platform then receives
        // null rather than a wrapper.
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        NodeInfo node = delegate.findFocus(focus);
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return delegate.performAction(virtualViewId, action, arguments);
    }
}
