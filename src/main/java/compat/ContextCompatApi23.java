/*
 * Passes a system service lookup by class straight to the given context.
 */
package compat;

import android.content.Context;

public class ContextCompatApi23 {
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
