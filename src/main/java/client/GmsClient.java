/*
 * Base client whose subclasses expose their service object through getService.
 */
package client;

public abstract class GmsClient implements ApiClient {
    public abstract Object getService();
}
