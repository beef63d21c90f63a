// Stand-in for the ad SDK's request outcome tracker: keeps each outcome's arguments.
package adsinternal;

import java.util.ArrayList;
import java.util.List;

public class RequestTracker {
    public final List<Object[]> successes = new ArrayList<>();
    public final List<Object[]> failures = new ArrayList<>();

    public void recordSuccess(long elapsedMillis, int code) {
        successes.add(new Object[] {elapsedMillis, code});
    }

    public void recordFailure(int code, long elapsedMillis, Object a, Object b, String message) {
        failures.add(new Object[] {code, elapsedMillis, a, b, message});
    }
}
