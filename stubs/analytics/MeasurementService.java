// Stand-in for the measurement service: it keeps what each upload call told it.
package analytics;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import measurement.MeasurementLogger;

public class MeasurementService {
    public Storage storage = new Storage();
    public NetworkChecker network;
    public boolean uploadInProgress;
    public MeasurementLogger logger = new MeasurementLogger("Measurement");
    public MeasurementConfig config = new MeasurementConfig();
    public final List<String> batchesStarted = new ArrayList<>();
    public int uploadsScheduled, uploadsFinished;
    // The arguments of the last handleUploadResult call.
    public Object[] lastResult;

    public MeasurementService(Context context) {
        network = new NetworkChecker(context);
    }

    // A component that was never created cannot be used.
    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public MeasurementLogger logger() {
        return logger;
    }

    public MeasurementConfig config() {
        return config;
    }

    public void uploadNextBatch(String appId) {
        batchesStarted.add(appId);
    }

    public void scheduleNextUpload() {
        uploadsScheduled++;
    }

    public void finishUpload() {
        uploadsFinished++;
    }

    public void handleUploadResult(boolean flag, int status, Throwable error, byte[] body, String appId, List records) {
        lastResult = new Object[] {flag, status, error, body, appId, records};
    }
}
