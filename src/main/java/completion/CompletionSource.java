/*
 * Owns one Task and completes it either with a result or with an exception, passing null for the
 * other.
 */
package completion;

import tasks.Task;

public class CompletionSource {
    public final Task task = new Task();

    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
