// Stand-in for the measurement service's client connection: it keeps the tasks sent to the service
// and counts its checks.
package analytics;

import java.util.ArrayList;
import java.util.List;
import tasks.ServiceTask;

public class ServiceClient {
    public final List<ServiceTask> sent = new ArrayList<>();
    public int workerChecks, readyChecks;

    public void checkOnWorkerThread() {
        workerChecks++;
    }

    public void ensureReady() {
        readyChecks++;
    }

    public AppMetadata buildAppMetadata(boolean flag) {
        return new AppMetadata(flag);
    }

    public void runOnService(ServiceTask task) {
        sent.add(task);
    }
}
