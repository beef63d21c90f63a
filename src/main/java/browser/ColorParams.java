/*
 * Holds up to four optional Custom Tabs colors and turns them into a Bundle keyed by the Custom
 * Tabs extra names. TabIntentBuilder stores that Bundle under a color scheme id.
 */
package browser;

import android.os.Bundle;

public class ColorParams {
    public Integer toolbar, secondaryToolbar, navigationBar, navigationBarDivider;

    public ColorParams(Integer toolbar, Integer secondaryToolbar, Integer navigationBar, Integer navigationBarDivider) {
        this.toolbar = toolbar;
        this.secondaryToolbar = secondaryToolbar;
        this.navigationBar = navigationBar;
        this.navigationBarDivider = navigationBarDivider;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        put(bundle, "android.support.customtabs.extra.TOOLBAR_COLOR", toolbar);
        put(bundle, "android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", secondaryToolbar);
        put(bundle, "androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", navigationBar);
        put(bundle, "androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", navigationBarDivider);
        return bundle;
    }

    private static void put(Bundle bundle, String key, Integer color) {
        // A null color leaves its key out of the Bundle entirely, and no placeholder value is
        // written for it.
        if (color != null) {
            bundle.putInt(key, color);
        }
    }
}
