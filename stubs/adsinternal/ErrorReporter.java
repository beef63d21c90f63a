// Stand-in for the ad SDK's error reporter: keeps each report.
package adsinternal;

import android.util.Pair;
import java.util.ArrayList;
import java.util.List;

public class ErrorReporter {
    public final List<Pair<String, Throwable>> reports = new ArrayList<>();

    public void report(String where, Throwable error) {
        reports.add(new Pair<>(where, error));
    }
}
