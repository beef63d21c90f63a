/*
 * Unchecked exception carrying only a message, so callers need no throws clause.
 */
package browser;

public class LaunchException extends RuntimeException {
    public LaunchException(String message) {
        super(message);
    }
}
