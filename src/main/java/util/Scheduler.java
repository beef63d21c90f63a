/*
 * Declares the Scheduler interface, which has no methods of its own.
 */
package util;

public interface Scheduler {
}
