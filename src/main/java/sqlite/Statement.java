/*
 * Wraps an Android SQLiteStatement and forwards each bind and execute call to it, returning its
 * results unchanged.
 */
package sqlite;

import android.database.sqlite.SQLiteStatement;

public class Statement {
    public final SQLiteStatement statement;

    public Statement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    /**
     * The value comes before the index here, and the call swaps them back.
     */
    public void bindString(String value, int index) {
        statement.bindString(index, value);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }
}
