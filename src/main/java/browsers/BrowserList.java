package browsers;

import java.util.Arrays;
import java.util.List;

/**
 * Arrays.asList gives a fixed-size list, so add or remove throws.
 */
public class BrowserList {
    // Browsers known to serve Custom Tabs, most preferred first.
    public static final List<String> KNOWN = Arrays.asList("com.android.chrome", "com.chrome.beta", "com.chrome.dev",
            "com.chrome.canary", "com.microsoft.emmx", "org.mozilla.firefox", "com.sec.android.app.sbrowser",
            "com.brave.browser", "com.opera.browser");
}
