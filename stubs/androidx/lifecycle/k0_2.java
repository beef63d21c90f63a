// Stand-in for androidx.lifecycle's dispatch runnable: hands its event to the registry once.
package androidx.lifecycle;

public class k0_2 implements Runnable {
    public final u_2 registry;
    public final l_2 event;
    public boolean dispatched;

    public k0_2(u_2 registry, l_2 event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!dispatched) {
            dispatched = true;
            registry.handleLifecycleEvent(event);
        }
    }
}
