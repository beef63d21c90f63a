package executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

// Hands the service one task at a time: the next is submitted only when the one before it ends.
public class SerialExecutor implements Executor {
    public final ExecutorService service;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private Runnable active;

    public SerialExecutor(ExecutorService service) {
        this.service = service;
    }

    @Override
    public synchronized void execute(Runnable task) {
        // The wrapper calls next even if the task throws, so the queue does not stall.
        queue.add(() -> {
            try {
                task.run();
            } finally {
                next();
            }
        });
        // Only an idle executor starts work here; otherwise the running task's finally block
        // reaches this one.
        if (active == null) {
            next();
        }
    }

    /**
     * Synchronized with execute, so active is never read while it is being changed.
     */
    private synchronized void next() {
        active = queue.poll();
        if (active != null) {
            service.execute(active);
        }
    }
}
