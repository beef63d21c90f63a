/*
 * Declares one no-argument callback, onEmpty, for implementers to receive.
 */
package analytics;

public interface Listener {
    void onEmpty();
}
