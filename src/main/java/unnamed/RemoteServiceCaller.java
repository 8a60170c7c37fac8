/*
 * Posts an action string with an empty Bundle of extras to a remote service, together with a
 * callback, one call at a time.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

public final class RemoteServiceCaller {
    public final RemoteService service;
    public final RemoteCallback callback;
    public final ComponentName componentName;
    public final Object lock = new Object();

    public RemoteServiceCaller(RemoteService service,
                        RemoteCallback callback,
                        ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }

    public final void send(String action) {
        Bundle extras = new Bundle();
        // The lock makes concurrent send calls reach postMessage one after another.
        synchronized (lock) {
            try {
                service.postMessage(callback, action, extras);
            } catch (RemoteException e) {
                return;
            }
        }
    }
}
