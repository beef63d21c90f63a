/*
 * A Provider whose get method is narrowed to return a Scheduler instead of Object.
 */
package util;

public interface SchedulerProvider extends Provider {
    @Override
    Scheduler get();
}
