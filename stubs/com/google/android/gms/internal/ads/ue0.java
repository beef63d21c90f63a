// Stand-in for the ad SDK's event reporter: keeps the events reported.
package com.google.android.gms.internal.ads;

import android.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ue0 {
    public final List<Pair<String, Map<String, String>>> events = new ArrayList<>();

    public void a(String name, Map<String, String> params) {
        events.add(new Pair<>(name, params));
    }
}
