/*
 * Robolectric tests for measurement code. They cover which log channel and arguments logAtLevel
 * uses, the consent string codes, event interception, and how upload responses delete, fail, chain
 * or reschedule work. The rest check that sgtm responses publish a status and wake a waiter, that
 * clone makes deep copies, and whether request bodies are written whole or as a digest.
 */
package app.common;

import static measurement.ConsentPurpose.*;
import static measurement.ConsentStatus.*;
import static org.junit.Assert.*;
import static java.util.stream.Collectors.joining;
import static org.robolectric.Shadows.shadowOf;

import analytics.*;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonWriter;
import com.google.android.gms.internal.measurement.c_2;
import java.io.*;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    @Test
    public void logAtLevelPicksChannelAndArgs() throws Exception {
        MeasurementLogger lg = new MeasurementLogger("M");
        // Each public channel is replaced by one with the same priority but tagged with its field
        // name, so the log tag shows which channel was picked.
        for (Field f : MeasurementLogger.class.getFields()) f.set(lg, new LogChannel(((LogChannel) f.get(lg)).priority, f.getName()));
        MultiDelegate d = new MultiDelegate(0, (MeasurementContext) () -> lg);
        List<String> args = List.of("a", "b", "c", "d");
        int n = 0;
        ShadowLog.clear();
        // Each row is level, first flag, second flag, and the argument count cycles 0, 1, 2, 3, 4,
        // 0, 1, 2, 3; for example, row {2, 0, 1} with three arguments becomes "errorClient m: a,
        // b, c".
        for (int[] c : new int[][] {{1, 0, 0}, {2, 1, 1}, {2, 0, 0}, {2, 0, 1}, {3, 1, 1}, {3, 0, 0}, {3, 0, 1}, {4, 0, 0}, {5, 0, 0}})
            d.logAtLevel(c[0], "m", args.subList(0, n++ % 5), c[1] == 1, c[2] == 1);
        // Levels 1 to 5 map to debug, error, warning, verbose and info; within error and warning,
        // the flag pairs (1,1), (0,0) and (0,1) pick Service, Internal and Client, and the
        // four-argument call is expected to log the message alone.
        assertEquals("debug m|errorService m: a|errorInternal m: a, b|errorClient m: a, b, c|warningService m|warningInternal m|"
                + "warningClient m: a|verbose m: a, b|info m: a, b, c", ShadowLog.getLogs().stream().map(l -> l.tag + " " + l.msg).collect(joining("|")));
    }

    @Test
    public void consentStringHasOneCodePerPurposeInOrder() {
        MultiDelegate consent = new MultiDelegate(27);
        consent.setStatusFromPriority(ANALYTICS_STORAGE, -30);
        consent.setStatusFromPriority(AD_PERSONALIZATION, 30);
        // The string is "1" followed by one code per purpose; the fourth code belongs to
        // AD_PERSONALIZATION, so priority 30 must give INITIALIZATION.
        assertEquals("1" + UNSET.code + TCF.code + UNSET.code + INITIALIZATION.code, consent.toString());
        EnumMap<ConsentPurpose, ConsentStatus> map = new EnumMap<>(ConsentPurpose.class);
        map.put(AD_STORAGE, MANIFEST);
        consent = new MultiDelegate(map);
        // This put happens after construction and is not expected to show up, so the constructor
        // must work from its own copy of the map.
        map.put(AD_USER_DATA, TCF);
        consent.setStatus(AD_PERSONALIZATION, API);
        assertEquals("1" + MANIFEST.code + "--" + API.code, consent.toString());
    }

    @Test
    public void interceptEventTakesOnlyEmptyOrigin() {
        EventRecorder r = new EventRecorder();
        MultiDelegate d = new MultiDelegate(0, r);
        Bundle b = new Bundle();
        long t = System.currentTimeMillis();
        // An empty origin is recorded with the origin "auto"; any other origin must throw
        // IllegalStateException.
        d.interceptEvent("", "ev", b);
        assertThrows(IllegalStateException.class, () -> d.interceptEvent("app", "ev", b));
        assertEquals(1, r.events.size());
        Object[] e = r.events.get(0);
        assertEquals(List.of("auto", "ev", b), List.of(e[0], e[1], e[2]));
        // The timestamp stored at index 5 must fall between the moment before the call and the
        // check.
        assertTrue((long) e[5] >= t && (long) e[5] <= System.currentTimeMillis());
    }

    /**
     * Marks an upload as in progress, feeds the response to the handler, and then expects the flag
     * cleared, exactly one more finished upload, and schedules more scheduled uploads.
     */
    private static void upload(MeasurementService s, long id, int status, Throwable error, int schedules) {
        int scheduled = s.uploadsScheduled, finished = s.uploadsFinished;
        s.uploadInProgress = true;
        new TypedHolder("app", new UploadRecord(id), s, 26).onResponse("u", status, error, null, null);
        assertFalse(s.uploadInProgress);
        assertEquals(List.of(scheduled + schedules, finished + 1), List.of(s.uploadsScheduled, s.uploadsFinished));
    }

    @Test
    public void uploadResponseDeletesOrFailsThenChainsOrSchedules() {
        Context ctx = RuntimeEnvironment.getApplication();
        MeasurementService s = new MeasurementService(ctx);
        Storage st = s.storage;
        long a = st.queueUpload("app"), b = st.queueUpload("app"), c = st.queueUpload("app");
        // A 204 response removes record a from the queue, leaving b and c.
        upload(s, a, 204, null, 1);
        assertEquals(Set.of(b, c), st.queued.keySet());
        // Chaining is enabled from here on, so a success with more records queued starts a new
        // batch instead of scheduling.
        s.config.enabled.add(FeatureFlags.CHAIN_UPLOADS);
        upload(s, b, 500, null, 1);
        // Both a 500 response and an IOException count as failures, so b reaches 2.
        upload(s, b, 200, new IOException(), 1);
        assertEquals(2, (int) st.failures.get(b));
        // The success for b, with c still queued, chains a batch for "app" and schedules nothing.
        upload(s, b, 200, null, 0);
        assertEquals(List.of("app"), s.batchesStarted);
        // The success for c chains nothing and schedules one upload instead; the count below shows
        // that no second batch was started.
        upload(s, c, 200, null, 1);
        st.queueUpload("app");
        // With no active network, a success followed by a queued record schedules an upload rather
        // than chaining, so the batch count stays at 1.
        shadowOf(ctx.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        upload(s, st.queueUpload("app"), 200, null, 1);
        assertEquals(1, s.batchesStarted.size());
        List<?> records = List.of();
        // Kind 0 is expected to store its outcome as a flag, the status, two nulls, the app id and
        // the same records list.
        new TypedHolder("app", records, s, 0).onResponse("u", 500, null, null, null);
        assertArrayEquals(new Object[] {true, 500, null, null, "app", records}, s.lastResult);
    }

    @Test
    public void sgtmResponsePublishesAndWakesWaiter() throws Exception {
        SgtmUploader u = new SgtmUploader();
        var ref = new AtomicReference<Boolean>();
        TypedHolder h = new TypedHolder(u, ref, new QueuedUpload(7, 9), 25);
        long t = System.nanoTime();
        // The lock on ref is taken before the thread starts, so the responder cannot notify until
        // wait releases the lock and the wakeup cannot be missed.
        synchronized (ref) {
            new Thread(() -> h.onResponse("u", 304, null, null, null)).start();
            ref.wait(9000);
        }
        // Finishing well under the nine-second timeout shows that the waiter was woken and did not
        // time out.
        assertTrue(System.nanoTime() - t < 8e9);
        assertTrue(ref.get());
        new TypedHolder(u, ref, new QueuedUpload(8, 9), 25).onResponse("u", 200, new IOException(), null, null);
        assertFalse(ref.get());
        UploadStatus s0 = u.client.sent.get(0).status, s1 = u.client.sent.get(1).status;
        // The responses are expected to be sent as status 1 for row 7 (the 304) and status 2 for
        // row 8 (the IOException).
        assertArrayEquals(new long[] {1, 7, 2, 8}, new long[] {s0.status, s0.rowId, s1.status, s1.rowId});
    }

    @Test
    public void cloneIsDeep() throws Exception {
        Map<String, Object> p = new HashMap<>(Map.of("k", 1));
        c_2 inner = new c_2("b", 2, new HashMap<>(p));
        TypedHolder h = new TypedHolder(new c_2("e", 1, p));
        ((List<c_2>) h.third).add(inner);
        TypedHolder c = (TypedHolder) h.clone();
        List<c_2> l = (List<c_2>) c.third;
        ((c_2) c.first).params.put("k", 2);
        l.get(0).params.put("k", 2);
        l.add(inner);
        assertEquals(List.of(Map.of("k", 1), Map.of("k", 1), List.of(inner)), List.of(p, inner.params, h.third));
    }

    private static String json(int length) throws IOException {
        StringWriter out = new StringWriter();
        JsonWriter w = new JsonWriter(out).beginObject();
        // Writes the params for a body of the given number of zero bytes inside a single JSON
        // object.
        new MultiDelegate(0, new byte[length]).writeTo(w);
        w.endObject().close();
        return out.toString();
    }

    @Test
    public void writeToPutsBodyOrDigest() throws Exception {
        String b64 = Base64.encodeToString(new byte[9999], 0);
        // A 9999-byte body is embedded as default Base64, whose line breaks are escaped in the
        // JSON.
        assertEquals("{\"params\":{\"body\":\"" + b64.replace("\n", "\\n") + "\",\"bodylength\":9999}}", json(9999));
        // At 10000 bytes the body is replaced by the hex MD5 of its Base64 text, while the
        // original byte length is kept.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(Base64.encodeToString(new byte[10000], 0).getBytes());
        assertEquals("{\"params\":{\"bodydigest\":\"" + HexFormat.of().formatHex(md5) + "\",\"bodylength\":10000}}", json(10000));
    }
}
