/*
 * Wraps another OpenHelper and delays copying until a writable database is first requested. At
 * that point it copies a prepackaged database into the context's database path, but only when no
 * file is there yet. Later calls go straight to the wrapped helper, which also supplies the
 * database name that decides the target path.
 */
package room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import openhelper.OpenHelper;

public class CopyOpenHelper implements OpenHelper {
    public final Context context;
    public final String assetPath;
    public final File file;
    public final int version;
    public final OpenHelper delegate;
    private boolean verified;

    public CopyOpenHelper(Context context, String assetPath, File file, int version, OpenHelper delegate) {
        this.context = context;
        this.assetPath = assetPath;
        this.file = file;
        this.version = version;
        this.delegate = delegate;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // The check runs at most once per successful instance. The method is synchronized, so two
        // threads cannot both copy the file.
        if (!verified) {
            copyIfMissing();
            // This is set only after copyIfMissing returns. If the copy throws, verified stays
            // false and the next call tries the copy again.
            verified = true;
        }
        return delegate.getWritableDatabase();
    }

    // The prepackaged database (asset first, else file) is copied only when none exists yet.
    private void copyIfMissing() {
        String name = getDatabaseName();
        // With no name, there is no database path to copy to, so nothing is copied.
        if (name == null) {
            return;
        }
        File target = context.getDatabasePath(name);
        if (target.exists()) {
            return;
        }
        // Creates any missing parent directories, because Files.copy needs the target's directory
        // to exist.
        target.getParentFile().mkdirs();
        // An asset path takes precedence. Without one, file is read instead and must then be set.
        try (InputStream in = assetPath != null ? context.getAssets().open(assetPath) : new FileInputStream(file)) {
            Files.copy(in, target.toPath());
        } catch (IOException e) {
            throw new RuntimeException("Unable to copy database file.", e);
        }
    }
}
