// Stand-in for the ad SDK's result callback (success, failure).
package com.google.android.gms.internal.ads;

public interface lz {
    void d(Object result);

    void n(Throwable error);
}
