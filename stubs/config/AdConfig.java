// Stand-in for the ad SDK's flag registry: flag -> current value.
package config;

import com.google.android.gms.internal.ads.li;
import com.google.android.gms.internal.ads.ti;
import java.util.HashMap;
import java.util.Map;

public class AdConfig {
    public static final AdConfig instance = new AdConfig();
    public final Map<li, Object> flags = new HashMap<>();

    public AdConfig() {
        flags.put(ti.n9, true);
        flags.put(ti.o9, 3);
    }
}
