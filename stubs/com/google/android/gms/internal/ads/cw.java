// Stand-in for the ad SDK's event listener: keeps the events it gets.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class cw {
    public final List<b9_2> events = new ArrayList<>();

    public void c(b9_2 event) {
        events.add(event);
    }
}
