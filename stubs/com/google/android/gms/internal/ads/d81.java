// Stand-in for the ad SDK's web view load error callback.
package com.google.android.gms.internal.ads;

public interface d81 {
    void p(String url, int code, String description, boolean isMainFrame);
}
