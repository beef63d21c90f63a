// Stand-in for the measurement SDK's event record (name, time, params); a clone gets its own
// params map.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class c_2 implements Cloneable {
    public String name;
    public long time;
    public Map<String, Object> params;

    public c_2(String name, long time, Map<String, Object> params) {
        this.name = name;
        this.time = time;
        this.params = params;
    }

    @Override
    public c_2 clone() {
        return new c_2(name, time, params == null ? null : new HashMap<>(params));
    }
}
