// Stand-in for the ad SDK's overlay controller: holds the ad web view, if any.
package overlay;

import com.google.android.gms.internal.ads.py;

public class OverlayController {
    public py webView;
}
