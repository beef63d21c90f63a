// Stand-in for the measurement service's feature flags: each flag is a constant object.
package analytics;

public class FeatureFlags {
    public static final FeatureFlags CHAIN_UPLOADS = new FeatureFlags();
}
