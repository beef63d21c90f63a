// Stand-in for the measurement service's database: queued uploads are kept in memory.
package analytics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Storage {
    // Row id -> app id of each queued upload.
    public final Map<Long, String> queued = new LinkedHashMap<>();
    // Row id -> number of failures recorded.
    public final Map<Long, Integer> failures = new HashMap<>();
    private long lastId;

    public long queueUpload(String appId) {
        queued.put(++lastId, appId);
        return lastId;
    }

    public void deleteUpload(long id) {
        queued.remove(id);
    }

    public void recordUploadFailure(long id) {
        failures.merge(id, 1, Integer::sum);
    }

    public boolean hasQueuedUploads(String appId) {
        return queued.containsValue(appId);
    }
}
