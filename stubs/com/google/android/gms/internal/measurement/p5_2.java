// Stand-in for a Play services two-slot holder: kind 25 is the scheduler-settings builder (A clock,
// B priority -> config map); the custom tab builder fills A with the intent and B with the start options.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;

public class p5_2 {
    public Object A, B;

    public p5_2(int kind) {
        if (kind == 25) {
            B = new HashMap<>();
        }
    }

    public void e(Activity activity, Uri uri) {
        Intent intent = (Intent) A;
        intent.setData(uri);
        activity.startActivity(intent, (Bundle) B);
    }
}
