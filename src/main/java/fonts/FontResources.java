package fonts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

import app.common.FontCallback;

public class FontResources {
    // style and the two flags (from an inflater, cached only) change nothing: there is no font cache.
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontCallback callback,
            boolean fromInflater, boolean cachedOnly) {
        Resources resources = context.getResources();
        // With resolveRefs true, references are followed, so value.string is the final file path.
        resources.getValue(id, value, true);
        Typeface typeface = null;
        // Only a file under res/ (a font file or a font-family xml) can be a font.
        if (value.string != null && value.string.toString().startsWith("res/")) {
            try {
                typeface = resources.getFont(id);
            } catch (Resources.NotFoundException e) {
                typeface = null;
            }
        }
        // The callback is notified synchronously, before loadFont returns.
        if (callback != null) {
            if (typeface != null) {
                callback.onFontRetrieved(typeface);
            } else {
                callback.onFontRetrievalFailed();
            }
        }
        return typeface;
    }
}
