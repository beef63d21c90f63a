// Stand-in for androidx.lifecycle's ViewModelStoreOwner.
package androidx.lifecycle;

import runtime.ModelStore;

public interface n0_2 {
    ModelStore c();
}
