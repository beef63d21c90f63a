/*
 * Robolectric tests for the data layer. They check the exact bytes a protobuf writer emits,
 * SystemIdInfo storage through TypedHolder on a worker thread, one-time copying of a prepackaged
 * database, and a content provider query followed by release of the client.
 */
package app.common;

import static android.database.DatabaseUtils.longForQuery;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import androidx.datastore.preferences.protobuf.*;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.*;
import openhelper.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import room.Database;
import systemid.SystemIdInfo;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void writerPutsWireBytes() throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        CodedOutputStream out = new CodedOutputStream(buf);
        MultiDelegate w = new MultiDelegate(out);
        Schema s = (m, x) -> x.writeUInt32(1, 150);
        // ZigZag encoding maps -1 to 1, so field 1 takes the two bytes 08 01; a plain int32 -1 is
        // sign-extended to a ten-byte varint of nine FF bytes followed by 01.
        w.writeSInt32(1, -1);
        w.writeInt32(2, -1);
        // The fixed, float and double writers take the value first and the field number second.
        w.writeFixed64(0x0102030405060708L, 3);
        w.writeBool(4, true);
        w.writeBytes(5, new ByteString(new byte[] {7, 8}));
        w.writeFloat(1f, 6);
        w.writeDouble(-2, 7);
        // A message is length-prefixed (tag 0x42, length 3), while a group is wrapped in start tag
        // 0x4B and end tag 0x4C, both built from field 9.
        w.writeMessage(8, s, new b_2());
        w.writeGroup(9, s, new b_2());
        out.flush();
        // tag = field << 3 | wire type; 150 = 08 96 01; 1f = 3F800000, -2d = C000000000000000, little-endian
        int[] e = {8, 1, 0x10, 255, 255, 255, 255, 255, 255, 255, 255, 255, 1, 0x19, 8, 7, 6, 5, 4, 3, 2, 1, 0x20, 1,
                0x2A, 2, 7, 8, 0x35, 0, 0, 0x80, 0x3F, 0x39, 0, 0, 0, 0, 0, 0, 0, 0xC0, 0x42, 3, 8, 0x96, 1,
                0x4B, 8, 0x96, 1, 0x4C};
        byte[] b = new byte[e.length];
        for (int i = 0; i < e.length; i++) b[i] = (byte) e[i];
        assertArrayEquals(b, buf.toByteArray());
    }

    @Test
    public void systemIdInfoStore() throws Throwable {
        TypedHolder s = new TypedHolder(new Database(ctx(), null));
        // On the test thread, all three calls are expected to throw IllegalStateException; the
        // same calls succeed on the executor thread below.
        assertThrows(IllegalStateException.class, () -> s.insertSystemIdInfo(new SystemIdInfo("a", 1)));
        assertThrows(IllegalStateException.class, () -> s.findSystemIdInfo("a"));
        assertThrows(IllegalStateException.class, () -> s.removeSystemIdInfo("a"));
        ExecutorService ex = Executors.newSingleThreadExecutor();
        try {
            ex.submit(() -> {
                s.insertSystemIdInfo(new SystemIdInfo("a", 1));
                assertEquals(1, s.findSystemIdInfo("a").systemId);
                // A second insert for the same id replaces the row, so the lookup now returns 2.
                s.insertSystemIdInfo(new SystemIdInfo("a", 2));
                assertEquals(2, s.findSystemIdInfo("a").systemId);
                // A null id matches nothing, and deleting with a null id leaves row "a" in place.
                assertNull(s.findSystemIdInfo(null));
                s.removeSystemIdInfo(null);
                assertEquals("a", s.findSystemIdInfo("a").workSpecId);
                s.removeSystemIdInfo("a");
                assertNull(s.findSystemIdInfo("a"));
                return null;
            }).get();
        } catch (ExecutionException e) {
            // Rethrows the original failure instead of the ExecutionException wrapper.
            throw e.getCause();
        } finally {
            ex.shutdown();
        }
    }

    @Test
    public void prepackagedDatabaseCopiedOnce() {
        // Builds a separate source database holding a single row, p = 7.
        File src = new File(ctx().getCacheDir(), "src.db");
        SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(src, null);
        d.execSQL("CREATE TABLE SystemIdInfo (work_spec_id TEXT NOT NULL PRIMARY KEY, system_id INTEGER NOT NULL)");
        d.execSQL("INSERT INTO SystemIdInfo VALUES ('p', 7)");
        d.close();
        HelperConfiguration c = new HelperConfiguration();
        c.context = ctx();
        c.name = "app.db";
        c.callback = new HelperConfiguration.Callback();
        c.callback.version = 1;
        HelperFactory f = k -> new Database(k.context, k.name);
        // The factory is wrapped together with the source file, so create can seed a new database
        // from it.
        TypedHolder h = new TypedHolder(null, src, f, 3);
        d = h.create(c).getWritableDatabase();
        // The first create must copy the source, which makes the row p = 7 visible.
        assertEquals(7, longForQuery(d, "SELECT system_id FROM SystemIdInfo WHERE work_spec_id = 'p'", null));
        d.execSQL("DELETE FROM SystemIdInfo");
        d.close();
        // After the rows are deleted, a second create must reopen the existing file without
        // copying again, so the count stays 0.
        assertEquals(0, longForQuery(h.create(c).getWritableDatabase(), "SELECT count(*) FROM SystemIdInfo", null));
    }

    /**
     * A test provider that returns one row echoing the selection string and the first selection
     * argument, in columns named by the projection; it needs at least one argument.
     */
    public static class P extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[] {s, a[0]});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void fontProviderQuery() {
        Robolectric.setupContentProvider(P.class, "fonts");
        MultiDelegate q = new MultiDelegate(ctx(), Uri.parse("content://fonts/f"));
        Cursor c = q.query(Uri.parse("content://fonts/f"), new String[] {"sel", "arg"}, new String[] {"x"});
        assertTrue(c.moveToFirst());
        // The selection is expected to arrive as "query = ?", with the caller's argument bound
        // separately.
        assertEquals("query = ?", c.getString(0));
        assertEquals("x", c.getString(1));
        // The provider client is held in target, and close must release it.
        ContentProviderClient client = (ContentProviderClient) q.target;
        q.close();
        assertTrue(shadowOf(client).isReleased());
        MultiDelegate none = new MultiDelegate(ctx(), Uri.parse("content://none/f"));
        // For an authority with no provider, the query must return null and close must still
        // succeed.
        assertNull(none.query(Uri.parse("content://none/f"), null, new String[] {"x"}));
        none.close();
    }
}
