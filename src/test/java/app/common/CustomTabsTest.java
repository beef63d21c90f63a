/*
 * Robolectric tests for custom tab intents. They check that each option is turned into the
 * expected extras, that out-of-range options throw, that the target browser is picked from the
 * installed handlers, and that launches carry the expected flags, extras or request code. The last
 * test checks that closing a custom tab task brings the app's base activity back to the top.
 */
package app.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Bundle;
import browser.LaunchException;
import java.util.*;
import java.util.stream.Stream;
import launcher.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppTask;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsTest {
    /**
     * X and Y are the support and androidx prefixes for extra keys; H is the key of the headers
     * bundle.
     */
    static final String X = "android.support.customtabs.extra.", Y = "androidx.browser.customtabs.extra.",
            H = "com.android.browser.headers";
    /**
     * A fresh activity is built and set up for each test instance, and its shadow records every
     * activity it starts.
     */
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Launches and closes need an activity in the third slot, which each test assigns only when it
     * needs one.
     */
    TypedHolder h = new TypedHolder(12);

    /**
     * Registers package p as a browser through an activity that handles browsable, default http
     * VIEW intents; when t is set, the package also gets a service for the custom tabs connection
     * action.
     */
    void add(String p, boolean t) {
        var s = shadowOf(a.getPackageManager());
        var c = new ComponentName(p, "A");
        var f = new IntentFilter(Intent.ACTION_VIEW);
        f.addCategory(Intent.CATEGORY_BROWSABLE);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addDataScheme("http");
        s.addActivityIfNotPresent(c);
        s.addIntentFilterForActivity(c, f);
        if (t) {
            s.addServiceIfNotPresent(c = new ComponentName(p, "S"));
            s.addIntentFilterForService(c, new IntentFilter(TypedHolder.ACTION_CUSTOM_TABS_CONNECTION));
        }
    }

    Intent build(CustomTabsOptions o) {
        // Builds the intent directly, with no launch, so only its extras and package are checked.
        return (Intent) new MultiDelegate(15).buildCustomTabIntent(a, o).A;
    }

    /**
     * Returns the next activity the shadow recorded as started, or null if nothing was started.
     */
    Intent launch(String u, boolean t, CustomTabsOptions o) {
        h.launchCustomTab(u, t, o);
        return shadowOf(a).getNextStartedActivity();
    }

    ColorSchemeParams color(long c) {
        var p = new ColorSchemeParams();
        // Uses one value for all three colors, so each key can be checked against a single input.
        p.toolbarColor = p.navigationBarColor = p.navigationBarDividerColor = c;
        return p;
    }

    /**
     * Builds options that set only the activity height parameters.
     */
    CustomTabsOptions height(double dp, long resize, long radius) {
        var o = new CustomTabsOptions();
        var p = o.height = new ActivityHeightParams();
        p.initialHeight = dp;
        p.resizeBehavior = resize;
        p.cornerRadius = radius;
        return o;
    }

    ExtraHeaders headers() {
        var e = new ExtraHeaders();
        e.headers = Map.of("K", "v");
        return e;
    }

    /**
     * The 420dpi qualifier fixes the screen density that the height conversion below depends on.
     */
    @Test
    @Config(qualifiers = "420dpi")
    public void intentCarriesEveryOption() {
        var o = height(300, 1, 8);
        o.colors = new CustomTabColors();
        o.colors.colorScheme = 2L;
        o.colors.lightParams = color(0x11223344L);
        o.colors.darkParams = color(0x55667788L);
        o.colors.defaultParams = color(0x99aabbL);
        o.closeButton = new CloseButtonParams();
        o.closeButton.position = 2L;
        o.urlBarHidingEnabled = o.showTitle = true;
        o.instantAppsEnabled = false;
        var n = o.animations = new AnimationParams();
        n.startEnter = n.exitEnter = "android:anim/fade_in";
        n.startExit = n.exitExit = "android:anim/fade_out";
        o.headers = headers();
        Bundle e = null;
        // Runs share states 2, 1 and 0 in that order: 1 must set the share menu extra to true, 2
        // must set it to false, and 0 must leave it out; the build for state 0 is the one checked
        // below.
        for (int s = 3; --s >= 0; ) {
            o.shareState = (long) s;
            e = build(o).getExtras();
            assertEquals(s, e.get(Y + "SHARE_STATE"));
            assertEquals(s == 0 ? null : s == 1, e.get(X + "SHARE_MENU_ITEM"));
        }
        // Only the presence of the exit animation bundle is checked; the header value must arrive
        // as a nested bundle under H.
        assertNotNull(e.getBundle(X + "EXIT_ANIMATION_BUNDLE"));
        assertEquals("v", e.getBundle(H).getString("K"));
        // Keys 1 and 2 of the sparse array are expected to hold the light and dark color params.
        var p = e.<Bundle>getSparseParcelableArray(Y + "COLOR_SCHEME_PARAMS");
        // Toolbar and navigation bar colors are expected with alpha forced to 0xff, while the
        // divider color keeps its alpha; for example, 0x55667788 stays as it is.
        assertEquals(List.of(0xff223344, 0xff667788, 0x55667788), List.of(p.get(1).getInt(X + "TOOLBAR_COLOR"),
                p.get(2).getInt(Y + "NAVIGATION_BAR_COLOR"), p.get(2).getInt(Y + "NAVIGATION_BAR_DIVIDER_COLOR")));
        // 300 dp * 2.625 = 787.5, rounded to 788
        assertEquals(List.of(2, 0xff99aabb, 0x99aabb, 2, true, 1, false, 788, 1, 8),
                Stream.of(Y + "COLOR_SCHEME", X + "TOOLBAR_COLOR", Y + "NAVIGATION_BAR_DIVIDER_COLOR",
                        Y + "CLOSE_BUTTON_POSITION", X + "ENABLE_URLBAR_HIDING", X + "TITLE_VISIBILITY",
                        X + "EXTRA_ENABLE_INSTANT_APPS", Y + "INITIAL_ACTIVITY_HEIGHT_PX",
                        Y + "ACTIVITY_HEIGHT_RESIZE_BEHAVIOR", Y + "TOOLBAR_CORNER_RADIUS_DP").map(e::get).toList());
    }

    @Test
    public void outOfRangeOptionsThrow() {
        // Each option has one bad value: color scheme 3, close position -1, share state 3, resize
        // behavior 3, corner radius 17 and an initial height of 0, while the other fields keep
        // values that pass in the first test.
        CustomTabsOptions[] bad = {new CustomTabsOptions(), new CustomTabsOptions(), new CustomTabsOptions(),
                height(300, 3, 8), height(300, 1, 17), height(0, 1, 8)};
        bad[0].colors = new CustomTabColors();
        bad[0].colors.colorScheme = 3L;
        bad[1].closeButton = new CloseButtonParams();
        bad[1].closeButton.position = -1L;
        bad[2].shareState = 3L;
        for (var o : bad) assertThrows(IllegalArgumentException.class, () -> build(o));
    }

    @Test
    public void browserChoice() {
        var o = new CustomTabsOptions();
        // A browser without the custom tabs service must not be targeted, so the package stays
        // null.
        add("org.mozilla.firefox", false);
        assertNull(build(o).getPackage());
        add("b.tabs", true);
        add("com.android.chrome", true);
        // With two custom tab browsers installed, chrome is preferred over b.tabs.
        assertEquals("com.android.chrome", build(o).getPackage());
        o.headers = new ExtraHeaders();
        o.headers.preferDefaultBrowser = true;
        // Robolectric's default browser: the first by package name
        assertEquals("b.tabs", build(o).getPackage());
        // a.web becomes the default by name but lacks the custom tabs service, so chrome is picked
        // again.
        add("a.web", false);
        assertEquals("com.android.chrome", build(o).getPackage());
        // An explicit package list wins even though x.y is not installed.
        o.headers.browserPackages = List.of("x.y");
        assertEquals("x.y", build(o).getPackage());
    }

    @Test
    public void launchCustomTab() {
        // Launching fails with LaunchException while no activity is attached.
        assertThrows(LaunchException.class, () -> launch("http://a", false, null));
        h.third = a;
        var i = launch("http://a", true, null);
        assertEquals("http://a", i.getDataString());
        // The true flag gives a plain VIEW launch with these two flags set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER, i.getFlags());
        // With null options the launch carries no extras at all.
        assertNull(launch("http://b", false, null).getExtras());
        var o = new CustomTabsOptions();
        i = launch("http://c", false, o);
        assertEquals("http://c", i.getDataString());
        // Any options object adds the session extra, which marks a custom tab launch.
        assertTrue(i.hasExtra(X + "SESSION"));
        o.headers = headers();
        // Disabling custom tabs keeps the headers bundle but drops the session extra.
        o.headers.disableCustomTabs = true;
        i = launch("http://d", false, o);
        assertEquals("http://d", i.getDataString());
        assertEquals("v", i.getBundleExtra(H).getString("K"));
        assertFalse(i.hasExtra(X + "SESSION"));
        // Height options make the launch go through start-for-result with request code 0.
        h.launchCustomTab("http://e", false, height(300, 1, 8));
        var r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(0, r.requestCode);
        assertEquals("http://e", r.intent.getDataString());
    }

    @Test
    public void closeCustomTabTasks() {
        // With no activity attached, closing must do nothing and must not throw.
        h.closeCustomTabTasks();
        h.third = a;
        add("b.tabs", true);
        var info = new ActivityManager.RecentTaskInfo();
        info.baseActivity = new ComponentName(a, Activity.class);
        // The top activity belongs to x.y, which was never registered as a custom tabs provider,
        // so nothing may be started.
        info.topActivity = new ComponentName("x.y", "A");
        var t = ShadowAppTask.newInstance();
        shadowOf(t).setTaskInfo(info);
        shadowOf(a.getSystemService(ActivityManager.class)).setAppTasks(List.of(t));
        h.closeCustomTabTasks();
        assertNull(shadowOf(a).getNextStartedActivity());
        // b.tabs was registered with the custom tabs service, so its task counts and the base
        // activity is brought back to the top.
        info.topActivity = new ComponentName("b.tabs", "A");
        h.closeCustomTabTasks();
        var i = shadowOf(a).getNextStartedActivity();
        assertEquals(info.baseActivity, i.getComponent());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, i.getFlags());
    }
}
