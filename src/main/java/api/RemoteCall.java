/*
 * Callback taking an ApiClient and an untyped result object.
 */
package api;

import client.ApiClient;

public interface RemoteCall {
    void accept(ApiClient client, Object result);
}
