/*
 * Bundles a backend name, raw extras bytes and a priority in final fields; the extras array is
 * stored exactly as it was passed in.
 */
package transport;

public class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final TransportPriority priority;

    public TransportContext(String backendName, byte[] extras, TransportPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
