// Stand-in for the ad SDK's service registry: only its error reporter is used.
package adsinternal;

public class AdServices {
    public static final AdServices instance = new AdServices();
    public final ErrorReporter errorReporter = new ErrorReporter();
}
