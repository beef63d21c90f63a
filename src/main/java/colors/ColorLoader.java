/*
 * Looks up a color state list from the context and returns null, instead of throwing, when the
 * resource id does not exist.
 */
package colors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;

public class ColorLoader {
    public static ColorStateList getColorStateList(Context context, int id) {
        try {
            return context.getColorStateList(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
