/*
 * Declares the DataSource interface, which has no methods of its own.
 */
package sources;

public interface DataSource {
}
