/*
 * Callback receiving a request's url, status, error, body bytes and raw header map.
 */
package analytics;

import java.util.Map;

public interface NetworkCallback {
    void onResponse(String url, int status, Throwable error, byte[] body, Map headers);
}
