/*
 * Marker interface with no methods, implemented by GmsClient.
 */
package client;

public interface ApiClient {
}
