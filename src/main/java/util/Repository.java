/*
 * Declares the Repository interface, which has no methods of its own.
 */
package util;

public interface Repository {
}
