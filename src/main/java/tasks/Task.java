/*
 * Holds the one-time outcome of some work, either a result or an exception, and notifies listeners
 * once it is set. All four fields are read and written only while the task's own monitor is held.
 * A listener added before completion is queued, and one added afterward is called at once on the
 * adding thread.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

public class Task {
    private final List<CompletionListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * The flag is checked and the listener queued under the same lock that complete uses, so each
     * listener either lands in complete's snapshot or sees the flag already set, and none is
     * skipped.
     */
    public void addOnCompleteListener(CompletionListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(this);
    }

    // The listeners run in the order added, outside the lock.
    public void complete(Object result, Exception exception) {
        List<CompletionListener> waiting;
        synchronized (this) {
            complete = true;
            this.result = result;
            this.exception = exception;
            // The copy lets the loop run without the lock; a listener that adds another listener
            // during the loop sees complete set, so the new listener runs at once instead of
            // changing this list.
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompletionListener listener : waiting) {
            listener.onComplete(this);
        }
    }
}
