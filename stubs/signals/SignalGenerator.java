// Stand-in for the ad SDK's signal generator: the state its web view init callbacks read and write.
package signals;

import com.google.android.gms.internal.ads.ue0;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalGenerator {
    public ue0 reporter = new ue0();
    public AtomicInteger attemptCount = new AtomicInteger();
    public AtomicBoolean webViewInitialized = new AtomicBoolean();
    public int initializeCalls;

    public void initializeWebView() {
        initializeCalls++;
    }
}
