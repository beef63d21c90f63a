// Stand-in for androidx.lifecycle's ViewModelProvider.Factory.
package androidx.lifecycle;

import extras.CreationExtras;

public interface m0_2 {
    l0_2 create(Class modelClass, CreationExtras extras);
}
