/*
 * Holds a single volatile boolean, so a value written through set is visible to reads on other
 * threads.
 */
package state;

public class StateFlag {
    public volatile boolean value;

    public void set(boolean value) {
        this.value = value;
    }
}
