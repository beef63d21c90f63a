// Stand-in for the ad SDK's link-handler helper: which installed activities answer an intent.
package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashSet;
import java.util.List;

public class lb1 {
    public final int kind;
    public final Object value;

    public lb1(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public static HashSet<String> k(List<ResolveInfo> infos) {
        HashSet<String> packages = new HashSet<>();
        for (ResolveInfo info : infos) {
            packages.add(info.activityInfo.packageName);
        }
        return packages;
    }

    // 131072 is MATCH_ALL: every matching activity, not only the defaults.
    public static List<ResolveInfo> o(PackageManager packageManager, Intent intent) {
        return packageManager.queryIntentActivities(intent, 131072);
    }
}
