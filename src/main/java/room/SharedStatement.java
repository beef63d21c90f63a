/*
 * Hands out one compiled statement for reuse, guarded by an atomic in-use flag, while overlapping
 * callers get throwaway statements. Every acquire must be paired with release, or the shared
 * statement stays marked busy.
 */
package room;

import java.util.concurrent.atomic.AtomicBoolean;
import sqlite.Statement;

public abstract class SharedStatement {
    public final Database database;
    private final AtomicBoolean inUse = new AtomicBoolean();
    private Statement shared;

    public SharedStatement(Database database) {
        this.database = database;
    }

    protected abstract String createQuery();

    // One compiled statement is reused; a caller that finds it in use gets a fresh one.
    public Statement acquire() {
        database.assertNotMainThread();
        // Only the caller that flips the flag from false to true gets the shared statement, which
        // is compiled lazily on first use.
        if (!inUse.compareAndSet(false, true)) {
            return database.compile(createQuery());
        }
        if (shared == null) {
            shared = database.compile(createQuery());
        }
        return shared;
    }

    public void release(Statement statement) {
        // Releasing a throwaway statement leaves the flag untouched.
        if (statement == shared) {
            inUse.set(false);
        }
    }
}
