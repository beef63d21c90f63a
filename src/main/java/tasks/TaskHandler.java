/*
 * Interface with one method that receives a Task to handle.
 */
package tasks;

public interface TaskHandler {
    void handle(Task task);
}
