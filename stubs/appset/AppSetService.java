// Stand-in for the Play services AppSet service: answers code 1 with an app set id it made once
// and keeps for later calls, sent back through the request's callback binder.
package appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.UUID;

public class AppSetService extends Binder {
    public final String id = UUID.randomUUID().toString();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
        if (data.readInt() == ParcelCodec.marker) {
            // Skips the request object: header, body length, body.
            data.readInt();
            int length = data.readInt();
            data.setDataPosition(data.dataPosition() + length);
        }
        IBinder callback = data.readStrongBinder();
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(AppSetCallback.DESCRIPTOR);
            answer.writeString(id);
            callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        reply.writeNoException();
        return true;
    }
}
