/*
 * Describes inserted content by its uri, fallback uri and clip description.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {
    Uri uri();
    Uri getFallbackUri();
    ClipDescription getDescription();
}
