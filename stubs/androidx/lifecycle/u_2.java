// Stand-in for androidx.lifecycle's LifecycleRegistry: keeps the owner's state and the events it handled.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class u_2 {
    public final s_2 owner;
    public String state = "INITIALIZED";
    public final List<l_2> events = new ArrayList<>();

    public u_2(s_2 owner) {
        this.owner = owner;
    }

    /**
     * Observers are not notified, unlike LifecycleRegistry.
     */
    public void handleLifecycleEvent(l_2 event) {
        if (event.state == null) {
            throw new IllegalArgumentException(event + " has no target state");
        }
        state = event.state;
        events.add(event);
    }
}
