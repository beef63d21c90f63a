/*
 * Receives an event's origin, name and parameter Bundle for interception.
 */
package measurement;

import android.os.Bundle;

public interface EventInterceptor {
    void interceptEvent(String origin, String name, Bundle params);
}
