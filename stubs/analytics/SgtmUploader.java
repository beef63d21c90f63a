// Stand-in for the measurement service's server-side-tagging uploader: it hands out its logger and
// service client and counts its worker-thread checks.
package analytics;

import measurement.MeasurementLogger;

public class SgtmUploader {
    public MeasurementLogger logger = new MeasurementLogger("Measurement");
    public ServiceClient client = new ServiceClient();
    public int workerChecks;

    public void checkOnWorkerThread() {
        workerChecks++;
    }

    public MeasurementLogger logger() {
        return logger;
    }

    public ServiceClient serviceClient() {
        return client;
    }
}
