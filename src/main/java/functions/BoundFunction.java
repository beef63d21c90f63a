package functions;

import android.content.Intent;
import android.content.pm.PackageManager;

import app.common.TypedHolder;

import java.util.function.Function;

public class BoundFunction implements Function<Object, Object> {
    public final int kind;
    public final Object bound;

    public BoundFunction(int kind, Object bound) {
        this.kind = kind;
        this.bound = bound;
    }

    // Kind 7: true when the bound PackageManager finds a Custom Tabs service in the package.
    @Override
    public Object apply(Object packageName) {
        Intent intent = new Intent(TypedHolder.ACTION_CUSTOM_TABS_CONNECTION).setPackage((String) packageName);
        // Flags 0 means any match counts; a null package name leaves the search unrestricted.
        return ((PackageManager) bound).resolveService(intent, 0) != null;
    }
}
