package launcher;

import android.content.Context;

public class ResourceResolver {
    // Looks the name up in the app's own package; a missing name or resource gives 0.
    public static int getIdentifier(Context context, String type, String name) {
        // A null name returns 0 without asking Resources.
        return name == null ? 0 : context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
