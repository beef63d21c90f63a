// Stand-in for the ad SDK's tagged value holder; the custom tab launcher keeps its browser candidates in value.
package com.google.android.gms.internal.ads;

public class x6_2 {
    public final int kind;
    public final Object value;

    public x6_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
