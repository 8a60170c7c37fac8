/*
 * Client-side binder proxy that writes a Bundle and a callback binder into a parcel and sends them
 * as transaction code 2 through the base proxy.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BundleSenderProxy extends BaseBinderProxy implements BundleSender {
    @Override
    public final void deliverResult(Bundle bundle, ResultReceiverCallback resultReceiverCallback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        // The interface token lets the receiving stub check the descriptor before it reads the
        // rest of the parcel.
        obtain.writeInterfaceToken(this.descriptor);
        int i = ParcelSupport.marker;
        // The presence flag 1 comes before the Bundle payload, as the Parcelable convention does
        // for a non-null value.
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        obtain.writeStrongBinder(resultReceiverCallback);
        sendTransaction(2, obtain);
    }

    public BundleSenderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
