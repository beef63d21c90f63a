/*
 * Holds two static helpers. One chooses which browser package a custom tab intent should target
 * from a list of candidate packages. The other collects name-value pairs into a map and reports
 * them under an event name.
 */
package util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Pair;

import com.google.android.gms.internal.ads.ue0;
import com.google.android.gms.internal.ads.x6_2;
import com.google.android.gms.internal.measurement.p5_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Helpers {
    // The default browser if allowed and a candidate, else known browsers first, else the first candidate.
    public static void openCustomTab(p5_2 tab, Activity activity, List known, boolean ignoreDefault, x6_2 candidates) {
        // The candidate browser package names are held in the value slot of the last argument.
        List<?> list = (List<?>) candidates.value;
        String chosen = null;
        if (!ignoreDefault) {
            // Asks the package manager which activity would handle a browsable http link by
            // default.
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://")).addCategory(Intent.CATEGORY_BROWSABLE);
            ResolveInfo info = activity.getPackageManager().resolveActivity(browse, PackageManager.MATCH_DEFAULT_ONLY);
            // The default handler is used only if it is also a candidate; otherwise the search
            // falls through to the known list.
            if (info != null && list.contains(info.activityInfo.packageName)) {
                chosen = info.activityInfo.packageName;
            }
        }
        // The known packages are checked in list order, and the loop stops at the first one that
        // is a candidate; for example, known [a, b] with candidates [b, a] picks a.
        for (int i = 0; chosen == null && i < known.size(); i++) {
            if (list.contains(known.get(i))) {
                chosen = (String) known.get(i);
            }
        }
        // With no match so far, the first candidate is chosen; an empty candidate list leaves
        // chosen null.
        if (chosen == null && !list.isEmpty()) {
            chosen = (String) list.get(0);
        }
        // If no package was chosen, the tab's intent keeps whatever package it had before.
        if (chosen != null) {
            ((Intent) tab.A).setPackage(chosen);
        }
    }

    public static void logEvent(ue0 reporter, String name, Pair... params) {
        Map<String, String> map = new HashMap<>();
        // A repeated key keeps the value from the last pair; both parts are cast to String, so a
        // pair of any other type throws ClassCastException.
        for (Pair pair : params) {
            map.put((String) pair.first, (String) pair.second);
        }
        reporter.a(name, map);
    }
}
