// Stand-in for androidx.lifecycle's Lifecycle.Event; each event names the state it leads to.
package androidx.lifecycle;

public enum l_2 {
    ON_CREATE("CREATED"), ON_START("STARTED"), ON_RESUME("RESUMED"), ON_PAUSE("STARTED"), ON_STOP("CREATED"),
    ON_DESTROY("DESTROYED"), ON_ANY(null);

    public final String state;

    l_2(String state) {
        this.state = state;
    }
}
