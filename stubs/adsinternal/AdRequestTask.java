// Stand-in for the ad SDK's request task: only its tracker is used.
package adsinternal;

public class AdRequestTask {
    public RequestTracker tracker = new RequestTracker();
}
