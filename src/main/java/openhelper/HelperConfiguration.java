/*
 * Inputs for creating an OpenHelper: the context, the database name and a versioned callback.
 */
package openhelper;

import android.content.Context;

public class HelperConfiguration {
    public Context context;
    public String name;
    public Callback callback;

    public static class Callback {
        public int version;
    }
}
