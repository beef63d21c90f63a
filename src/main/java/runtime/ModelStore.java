/*
 * Keyed map of models. Putting an existing key replaces the earlier model, and a missing key gives
 * null.
 */
package runtime;

import androidx.lifecycle.l0_2;
import java.util.HashMap;
import java.util.Map;

public class ModelStore {
    public final Map<String, l0_2> models = new HashMap<>();

    public l0_2 get(String key) {
        return models.get(key);
    }

    public void put(String key, l0_2 model) {
        models.put(key, model);
    }
}
