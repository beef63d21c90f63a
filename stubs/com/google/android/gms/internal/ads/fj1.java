// Stand-in for the ad SDK's copy of the database query helper.
package com.google.android.gms.internal.ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import room.Database;
import room.Query;

public class fj1 {
    // The factory binds the query's args itself: rawQuery's String[] cannot carry NULL.
    public static Cursor B(Database db, Query query, boolean maybeCopy) {
        return db.getWritableDatabase().rawQueryWithFactory((d, driver, table, program) -> {
            for (int i = 0; i < query.args.length; i++) {
                if (query.args[i] == null) {
                    program.bindNull(i + 1);
                } else {
                    program.bindString(i + 1, query.args[i]);
                }
            }
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }
}
