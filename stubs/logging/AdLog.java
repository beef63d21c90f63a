// Stand-in for the ad SDK's logger: writes to android.util.Log.
package logging;

import android.util.Log;

public class AdLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
