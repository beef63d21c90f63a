/*
 * Declares the Settings interface, which has no methods of its own.
 */
package util;

public interface Settings {
}
