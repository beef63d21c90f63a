/*
 * Holds SQL text and a fixed number of string arguments that are set by one-based index; release
 * clears them all to null.
 */
package room;

import java.util.Arrays;

public class Query {
    public final String sql;
    // 1-based index i is args[i - 1]; null binds SQL NULL.
    public final String[] args;

    private Query(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static Query acquire(String sql, int argCount) {
        return new Query(sql, argCount);
    }

    public void bindNull(int index) {
        // The index must be from 1 to args.length. An index of 0, or one past the end, throws
        // ArrayIndexOutOfBoundsException.
        args[index - 1] = null;
    }

    public void bindString(String value, int index) {
        args[index - 1] = value;
    }

    public void release() {
        Arrays.fill(args, null);
    }
}
