/*
 * Supplies NodeInfo wrappers and action handling by virtual view id for NodeProviderBase.
 */
package compat;

import android.os.Bundle;

import accessibility.NodeInfo;

public interface Delegate {
    NodeInfo createNodeInfo(int virtualViewId);
    NodeInfo findFocus(int focus);
    boolean performAction(int virtualViewId, int action, Bundle arguments);
}
