// Stand-in for an ad SDK type that TypedHolder kind 17 only holds.
package com.google.android.gms.internal.ads;

public class fj {
}
