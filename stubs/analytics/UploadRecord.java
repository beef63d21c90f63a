// Stand-in for the measurement service's stored upload batch.
package analytics;

public class UploadRecord {
    public final long id;

    public UploadRecord(long id) {
        this.id = id;
    }
}
