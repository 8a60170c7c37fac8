/*
 * A Binder interface that passes a result Bundle and a callback across processes.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback4 extends IInterface {
    void deliverResult(Bundle bundle, ResultReceiverCallback resultReceiverCallback) throws RemoteException;
}
