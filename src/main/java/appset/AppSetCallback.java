package appset;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import completion.CompletionSource;

// The service answers with transaction code 1: this descriptor, then the app set id as a string.
public class AppSetCallback extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetIdCallback";
    public final CompletionSource source;

    public AppSetCallback(CompletionSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes go to Binder's default handling, which answers interface queries.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // Rejects a parcel written for another interface before any string is read.
        data.enforceInterface(DESCRIPTOR);
        source.setResult(data.readString());
        return true;
    }
}
