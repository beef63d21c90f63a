// Stand-in for the ad SDK's precondition helper.
package com.google.android.gms.internal.ads;

public class cr1 {
    public static void q(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
