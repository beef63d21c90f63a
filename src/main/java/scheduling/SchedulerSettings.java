/*
 * Pairs a Clock with a raw map of configuration values and holds both for scheduling code to read.
 */
package scheduling;

import java.util.Map;
import time.Clock;
import util.Settings;

public class SchedulerSettings implements Settings {
    public final Clock clock;
    // TransportPriority -> ConfigValue, one entry per priority.
    public final Map configs;

    public SchedulerSettings(Clock clock, Map configs) {
        this.clock = clock;
        this.configs = configs;
    }
}
