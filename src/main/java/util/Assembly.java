/*
 * Groups one Settings, one Scheduler and one Repository in final fields, each set once at
 * construction.
 */
package util;

public class Assembly {
    public final Settings settings;
    public final Scheduler scheduler;
    public final Repository repository;

    public Assembly(Settings settings, Scheduler scheduler, Repository repository) {
        this.settings = settings;
        this.scheduler = scheduler;
        this.repository = repository;
    }
}
