/*
 * Runs each task by posting it to the Handler held in the holder's second slot, so tasks execute
 * on that Handler's thread rather than the caller's.
 */
package taskexec;

import android.os.Handler;
import app.common.TypedHolder;
import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    public final TypedHolder holder;

    public MainThreadExecutor(int kind, TypedHolder holder) {
        this.holder = holder;
    }

    @Override
    public void execute(Runnable task) {
        ((Handler) holder.second).post(task);
    }
}
