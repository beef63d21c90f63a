/*
 * Callback interface that receives a Task through its single onTask method.
 */
package tasks;

public interface TaskCallback {
    void onTask(Task task);
}
