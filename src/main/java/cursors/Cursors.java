/*
 * Resolves a cursor column index by name and throws when the column is absent.
 */
package cursors;

import android.database.Cursor;

public class Cursors {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
