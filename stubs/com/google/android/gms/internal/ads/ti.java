// Stand-in for the ad SDK's flag constants: n9 gates the web view init events and retries, o9 caps the retries.
package com.google.android.gms.internal.ads;

public class ti {
    public static final li n9 = new li();
    public static final li o9 = new li();
}
