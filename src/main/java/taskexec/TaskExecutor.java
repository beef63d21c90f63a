/*
 * Declares the TaskExecutor interface, which has no methods of its own.
 */
package taskexec;

public interface TaskExecutor {
}
