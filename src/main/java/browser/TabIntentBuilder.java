/*
 * Collects Custom Tabs settings on a VIEW intent. In build, it copies them into the intent's
 * extras and pairs the intent with the start-animation options. Color schemes are stored per
 * scheme id as Bundles from ColorParams, and the other fields are written directly. build mutates
 * the one intent field, so calling it twice writes the extras again onto the same object.
 */
package browser;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.google.android.gms.internal.measurement.p5_2;

public class TabIntentBuilder {
    public Intent intent = new Intent(Intent.ACTION_VIEW);
    public Bundle defaultColorScheme;
    public int shareState;
    public Boolean instantAppsEnabled = true;
    public ActivityOptions startAnimation;
    private SparseArray<Bundle> colorSchemes;

    public void setColorSchemeParams(int scheme, ColorParams params) {
        // The sparse array is created lazily, so build can tell that no scheme was ever set and
        // skip that extra.
        if (colorSchemes == null) {
            colorSchemes = new SparseArray<>();
        }
        // Setting the same scheme id twice replaces the earlier Bundle.
        colorSchemes.put(scheme, params.toBundle());
    }

    public p5_2 build() {
        // A null session binder still marks the intent as a custom tab for the browser.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(session);
        }
        if (colorSchemes != null) {
            Bundle schemes = new Bundle();
            schemes.putSparseParcelableArray("androidx.browser.customtabs.extra.COLOR_SCHEME_PARAMS", colorSchemes);
            intent.putExtras(schemes);
        }
        if (defaultColorScheme != null) {
            // Its keys overwrite any earlier extras of the same name. The share state and
            // instant-apps extras are written after it, so they win over this Bundle.
            intent.putExtras(defaultColorScheme);
        }
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", shareState);
        // A null value leaves the flag unwritten. The field starts as true, so the flag is written
        // unless a caller sets it to null.
        if (instantAppsEnabled != null) {
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", instantAppsEnabled.booleanValue());
        }
        p5_2 result = new p5_2(0);
        result.A = intent;
        // Without start animation options, the result carries null instead of an options Bundle.
        result.B = startAnimation != null ? startAnimation.toBundle() : null;
        return result;
    }
}
