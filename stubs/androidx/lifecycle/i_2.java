// Stand-in for androidx.lifecycle's HasDefaultViewModelProviderFactory (its default extras).
package androidx.lifecycle;

import extras.CreationExtras;

public interface i_2 {
    CreationExtras b();
}
