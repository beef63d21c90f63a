package compat;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Map;

public class ServiceNames {
    // Service names by manager class, for levels without Context.getSystemServiceName.
    public static final Map<Class<?>, String> SERVICES = Map.of(ActivityManager.class, Context.ACTIVITY_SERVICE);
}
