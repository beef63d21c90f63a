/*
 * A Provider subtype that adds no methods of its own.
 */
package util;

public interface Factory extends Provider {
}
