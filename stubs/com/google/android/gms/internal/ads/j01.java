// Stand-in for the ad SDK's request outcome callback (success, failure).
package com.google.android.gms.internal.ads;

public interface j01 {
    void e(long startMillis, int code);

    void i(long startMillis, String message, int code);
}
