// Stand-in for the measurement service's app metadata: it keeps only the flag it was built with.
package analytics;

public class AppMetadata {
    public final boolean flag;

    public AppMetadata(boolean flag) {
        this.flag = flag;
    }
}
