/*
 * Holds the TextView it was built for and performs no work of its own.
 */
package emoji;

import android.widget.TextView;

public class EmojiTextHelper {
    public final TextView textView;

    public EmojiTextHelper(TextView textView) {
        this.textView = textView;
    }
}
