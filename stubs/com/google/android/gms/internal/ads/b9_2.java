// Stand-in for the ad SDK's event type.
package com.google.android.gms.internal.ads;

public class b9_2 {
}
