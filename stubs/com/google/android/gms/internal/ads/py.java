// Stand-in for the ad SDK's ad web view: counts the load errors it is told of.
package com.google.android.gms.internal.ads;

public class py {
    public int errors;

    public void k0() {
        errors++;
    }
}
