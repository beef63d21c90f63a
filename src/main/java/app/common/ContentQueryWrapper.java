/*
 * Abstracts a cursor query by uri, projection and selection arguments, plus closing.
 */
package app.common;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQueryWrapper {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);
    void close();
}
