/*
 * Robolectric tests that drive MultiDelegate around several ad-side objects and check what those
 * objects record: reporter events and their params, initialize counts, timing entries, forwarded
 * events and web view errors.
 */
package app.common;

import static org.junit.Assert.*;

import adsinternal.*;
import com.google.android.gms.internal.ads.*;
import config.AdConfig;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import overlay.OverlayController;
import signals.SignalGenerator;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void webViewInitReportsAndRetries() {
        SignalGenerator g = new SignalGenerator();
        // The attempt count is set to 2 before the call, and the expected event params below carry
        // sgi_rn as "2".
        g.attemptCount.set(2);
        new MultiDelegate(0, g).d(null);
        assertEquals("sgs", g.reporter.events.get(0).first);
        assertEquals(Map.of("se", "query_g", "ad_format", "BANNER", "rtype", "6", "scar", "true", "sgi_rn", "2"), g.reporter.events.get(0).second);
        assertTrue(g.webViewInitialized.get());
        SignalGenerator off = new SignalGenerator();
        // The flag is switched off only for this call and restored in finally, so a failure cannot
        // leave the shared AdConfig singleton altered for later tests.
        AdConfig.instance.flags.put(ti.n9, false);
        try {
            new MultiDelegate(0, off).d(null);
        } finally {
            AdConfig.instance.flags.put(ti.n9, true);
        }
        assertTrue(off.reporter.events.isEmpty());
        assertFalse(off.webViewInitialized.get());
        g = new SignalGenerator();
        MultiDelegate d = new MultiDelegate(0, g);
        Exception err = new Exception("boom");
        // Four failures with the same exception are expected to give only three initialize calls.
        for (int i = 0; i < 4; i++) d.n(err);
        assertEquals(3, g.initializeCalls);
        // Index 3 is the fourth recorded event, which must carry the exception message as
        // sgf_reason.
        assertEquals("boom", g.reporter.events.get(3).second.get("sgf_reason"));
        // The last entry in the shared error reporter must be this exact exception object, not a
        // copy.
        var reports = AdServices.instance.errorReporter.reports;
        assertSame(err, reports.get(reports.size() - 1).second);
        g = new SignalGenerator();
        // With the web view already marked initialized, a failure is expected to trigger no
        // initialize call.
        g.webViewInitialized.set(true);
        new MultiDelegate(0, g).n(err);
        assertEquals(0, g.initializeCalls);
    }

    @Test
    public void requestTimingRecordsSuccessAndFailure() {
        AdRequestTask t = new AdRequestTask();
        MultiDelegate d = new MultiDelegate(0, t);
        // The start time is backdated by 50 ms, so each recorded duration must be at least 50; the
        // one-minute upper bound catches a wrong time base.
        long start = System.currentTimeMillis() - 50;
        d.e(start, 7);
        d.i(start, "no fill", 3);
        Object[] s = t.tracker.successes.get(0), f = t.tracker.failures.get(0);
        assertTrue((long) s[0] >= 50 && (long) s[0] < 60000 && (long) f[1] >= 50 && (long) f[1] < 60000);
        assertEquals(7, s[1]);
        // The failure entry is expected to hold the code 3 at index 0 and the message at index 4.
        assertEquals(List.of(3, "no fill"), List.of(f[0], f[4]));
    }

    @Test
    public void eventGoesToListener() {
        cw listener = new cw();
        b9_2 event = new b9_2();
        new MultiDelegate(0, listener).o(event);
        assertEquals(List.of(event), listener.events);
    }

    @Test
    public void loadErrorReachesAttachedWebView() {
        OverlayController c = new OverlayController();
        MultiDelegate d = new MultiDelegate(0, c);
        // The first error arrives while no web view is attached; only the second, sent after
        // attaching, may be counted, which gives 1.
        d.p("u", -2, "x", true);
        c.webView = new py();
        d.p("u", -2, "x", false);
        assertEquals(1, c.webView.errors);
    }
}
