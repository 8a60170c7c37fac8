/*
 * Callback contract with five methods covering authentication success and failure, service
 * connection and connection failure, and onOdtUnsupported; implementers must handle all five.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public interface IgniteServiceListener {
    void onIgniteServiceAuthenticated(String str);

    void onIgniteServiceAuthenticationFailed(String str);

    void onIgniteServiceConnected(ComponentName componentName, IBinder iBinder);

    void onIgniteServiceConnectionFailed(String str);

    void onOdtUnsupported();
}
