// Stand-in for the measurement service's remote config: a flag is on when it is in enabled
// (per-app settings are not modelled).
package analytics;

import java.util.HashSet;
import java.util.Set;

public class MeasurementConfig {
    public final Set<Object> enabled = new HashSet<>();

    public boolean isEnabled(String appId, Object flag) {
        return enabled.contains(flag);
    }
}
