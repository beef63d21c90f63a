/*
 * Adds nothing to NodeProviderBase, so every call goes to the same Delegate.
 */
package accessibility;

import compat.Delegate;

public class NodeProviderApi26 extends NodeProviderBase {
    public NodeProviderApi26(Delegate delegate) {
        super(delegate);
    }
}
