// Stand-in for the ad SDK's event listener interface.
package com.google.android.gms.internal.ads;

public interface z8_2 {
    void o(b9_2 event);
}
