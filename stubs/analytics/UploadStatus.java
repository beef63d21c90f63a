// Stand-in for the measurement service's upload status record (1 success, 2 failure).
package analytics;

public class UploadStatus {
    public final int status;
    public final long rowId, uploadTime;

    public UploadStatus(int status, long rowId, long uploadTime) {
        this.status = status;
        this.rowId = rowId;
        this.uploadTime = uploadTime;
    }
}
