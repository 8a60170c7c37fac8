/*
 * Binder callback interface delivering a Bundle either as an error or as a result.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {

    void onError(Bundle data) throws RemoteException;

    void onResult(Bundle data) throws RemoteException;
}
