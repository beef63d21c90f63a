package room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import openhelper.OpenHelper;
import sqlite.Statement;

public class Database extends SQLiteOpenHelper implements OpenHelper {
    // A null name keeps the database in memory.
    public Database(Context context, String name) {
        // The version is fixed at 1, and no cursor factory is passed.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS: a prepackaged copy may already hold the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`))");
    }

    /**
     * With the version fixed at 1, there are no upgrade steps to run.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void assertNotMainThread() {
        // Compares the current thread with the main looper's thread and throws
        // IllegalStateException for any call made on the main thread.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    /**
     * Each call opens or reuses the writable database. Begin, mark successful and end must be
     * called in that order on the same thread, or the transaction rolls back.
     */
    public void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getWritableDatabase().endTransaction();
    }

    /**
     * Each call compiles a new statement; SharedStatement reuses one statement to avoid that cost.
     */
    public Statement compile(String sql) {
        return new Statement(getWritableDatabase().compileStatement(sql));
    }
}
