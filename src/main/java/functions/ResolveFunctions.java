package functions;

import android.content.pm.ResolveInfo;

import java.util.function.Function;

public enum ResolveFunctions implements Function<Object, Object> {
    // MAPPER: a ResolveInfo to its package name. FILTER: true for a non-null name.
    MAPPER, FILTER;

    @Override
    public Object apply(Object value) {
        // FILTER returns a Boolean, since FilteredSequence keeps only TRUE results.
        return this == MAPPER ? ((ResolveInfo) value).activityInfo.packageName : value != null;
    }
}
