// Stand-in for the measurement service's queued upload row.
package analytics;

public class QueuedUpload {
    public final long rowId, uploadTime;

    public QueuedUpload(long rowId, long uploadTime) {
        this.rowId = rowId;
        this.uploadTime = uploadTime;
    }
}
