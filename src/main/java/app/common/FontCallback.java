/*
 * Receives either the loaded Typeface or a notice that the font load failed.
 */
package app.common;

import android.graphics.Typeface;

public interface FontCallback {
    void onFontRetrieved(Typeface typeface);
    void onFontRetrievalFailed();
}
