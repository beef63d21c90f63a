/*
 * Tests, under Robolectric, task and lifecycle wiring done through MultiDelegate and TypedHolder.
 * It covers a completion listener that clears a StateFlag, passing a Task to a TaskHandler, an
 * AppSet id request over a Binder, one-at-a-time execution on a thread pool, posting lifecycle
 * events to the main looper, and keeping one ViewModel per key in a ModelStore. The request helper
 * runs the AppSet call synchronously and returns the task's result, so tests can compare that
 * result with the service's id or see a binder failure rethrown.
 */
package app.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import androidx.lifecycle.*;
import appset.AppSetClient;
import appset.AppSetService;
import completion.CompletionSource;
import factories.ModelFactory;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import runtime.ModelStore;
import state.StateFlag;
import tasks.Task;
import tasks.TaskHandler;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * Sends one AppSet request to binder b through a MultiDelegate built with the completion
     * source. The task must already be complete when accept returns. A RemoteException from the
     * binder leaves accept itself, so the completion check is never reached.
     */
    static Object request(IBinder b) {
        CompletionSource s = new CompletionSource();
        new MultiDelegate(0, s).accept(new AppSetClient(b), s);
        assertTrue(s.task.isComplete());
        return s.task.getResult();
    }

    @Test
    public void completingTaskClearsFlag() {
        StateFlag flag = new StateFlag();
        CompletionSource ok = new CompletionSource(), bad = new CompletionSource();
        ok.task.addOnCompleteListener(new MultiDelegate(0, flag));
        bad.task.addOnCompleteListener(new MultiDelegate(0, flag));
        // The flag is set again before each completion, so every assertion proves the listener
        // cleared it, on success and on failure alike.
        flag.set(true);
        ok.setResult("r");
        assertFalse(flag.value);
        flag.set(true);
        bad.setException(new Exception());
        assertFalse(flag.value);
    }

    @Test
    public void onTaskHandsTaskToHandler() {
        Task t = new Task(), got[] = new Task[1];
        new MultiDelegate(0, (TaskHandler) x -> got[0] = x).onTask(t);
        assertSame(t, got[0]);
    }

    @Test
    public void appSetRequestCompletesWithServiceId() {
        AppSetService service = new AppSetService();
        assertEquals(service.id, request(service));
        // A second call gives the same id, because the service makes its id only once.
        assertEquals(service.id, request(service));
        RemoteException e = new RemoteException();
        // The very exception object thrown by onTransact must come out, not a wrapper around it.
        assertSame(e, assertThrows(RemoteException.class, () -> request(new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel d, Parcel r, int f) throws RemoteException {
                throw e;
            }
        })));
    }

    @Test
    public void postExecuteRunsInOrderOneAtATimeOnExecutor() throws Exception {
        // Three threads would let tasks overlap if the pool alone decided, so any ordering comes
        // from postExecute.
        ExecutorService pool = Executors.newFixedThreadPool(3, r -> new Thread(r, "pool"));
        List<Integer> want = new ArrayList<>(), got = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger running = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(20);
        TypedHolder h = new TypedHolder(pool);
        for (int i = 0; i < 20; i++) {
            int n = i;
            want.add(n);
            h.postExecute(() -> {
                // A task records its number only if no other task is running at that moment and it
                // runs on a pool thread. An overlapping or off-pool run leaves a gap in got, and
                // the final list comparison then fails.
                if (running.incrementAndGet() == 1 && Thread.currentThread().getName().equals("pool")) got.add(n);
                // Parking about 1 ms widens the window in which an overlapping task would be
                // caught.
                LockSupport.parkNanos(1000000);
                running.decrementAndGet();
                done.countDown();
            });
        }
        // All 20 tasks need roughly 20 ms in sequence, far below the 10-second bound.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        pool.shutdown();
        assertEquals(want, got);
    }

    @Test
    public void postObserverDispatchesEachEventOnceInOrder() {
        TypedHolder h = new TypedHolder(new s_2() {});
        // The holder's first field is expected to be the lifecycle registry created for the owner.
        List<l_2> events = ((u_2) h.first).events;
        h.postObserver(l_2.ON_CREATE);
        // Posting only queues the event: nothing reaches the registry until the main looper runs.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(l_2.ON_CREATE), events);
        h.postObserver(l_2.ON_START);
        h.postObserver(l_2.ON_RESUME);
        // Posting ON_RESUME while ON_START is still queued has already delivered ON_START. After
        // idling, ON_START appears only once, so its queued dispatch must not deliver it again.
        assertEquals(List.of(l_2.ON_CREATE, l_2.ON_START), events);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(l_2.ON_CREATE, l_2.ON_START, l_2.ON_RESUME), events);
    }

    @Test
    public void createViewModelKeepsOneModelPerKey() {
        ModelStore store = new ModelStore();
        TypedHolder h = new TypedHolder((n0_2) () -> store, new ModelFactory());
        l0_2 a = h.createViewModel(l0_2.class, "a");
        assertSame(a, store.get("a"));
        // The same key gives back the stored model without creating another, while a new key
        // creates a different one.
        assertSame(a, h.createViewModel(l0_2.class, "a"));
        assertNotSame(a, h.createViewModel(l0_2.class, "b"));
        assertThrows(NullPointerException.class, () -> h.createViewModel(l0_2.class, null));
    }
}
