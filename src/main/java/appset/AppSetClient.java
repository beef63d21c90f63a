/*
 * Wraps the given binder in an AppSetServiceProxy once, at construction, and returns that same
 * proxy from getService on every call.
 */
package appset;

import android.os.IBinder;
import client.GmsClient;

public class AppSetClient extends GmsClient {
    public final AppSetServiceProxy service;

    public AppSetClient(IBinder binder) {
        service = new AppSetServiceProxy(binder);
    }

    @Override
    public Object getService() {
        return service;
    }
}
