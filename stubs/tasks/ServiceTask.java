// Stand-in for the measurement service's task that a client runs on the service: it only keeps what
// it was built with.
package tasks;

import analytics.AppMetadata;
import analytics.ServiceClient;
import analytics.UploadStatus;

public class ServiceTask {
    public final ServiceClient client;
    public final AppMetadata metadata;
    public final UploadStatus status;
    public final int kind, extra;

    public ServiceTask(ServiceClient client, AppMetadata metadata, UploadStatus status, int kind, int extra) {
        this.client = client;
        this.metadata = metadata;
        this.status = status;
        this.kind = kind;
        this.extra = extra;
    }
}
