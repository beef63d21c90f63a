// Stand-in for the ad SDK's flag key; flags are told apart by identity.
package com.google.android.gms.internal.ads;

public class li {
}
