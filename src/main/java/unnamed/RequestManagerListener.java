/*
 * Lifecycle hook that keeps the shared ConnectivityRegistry for the application context informed:
 * onStart adds this listener and asks the registry to register, and onStop removes it. Both steps
 * lock the registry, so its listener set and registration flag change together.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

public final class RequestManagerListener implements LifecycleCallbacks {
    public final Context context;

    public final ImageRequestManager.ConnectivityListener listener;

    public RequestManagerListener(@NonNull Context context, @NonNull ImageRequestManager.ConnectivityListener listener) {
        // Keeping the application context rather than the caller's context stops this object from
        // holding on to an activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /**
     * Nothing is released here; the listener is removed only in onStop.
     */
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
        ConnectivityRegistry registry = ConnectivityRegistry.get(this.context);
        ImageRequestManager.ConnectivityListener listener = this.listener;
        synchronized (registry) {
            registry.listeners.add(listener);
            registry.register();
        }
    }

    @Override
    public final void onStop() {
        ConnectivityRegistry registry = ConnectivityRegistry.get(this.context);
        ImageRequestManager.ConnectivityListener connectivityListener = this.listener;
        synchronized (registry) {
            registry.listeners.remove(connectivityListener);
            // Unregister the network callback once the last listener is gone.
            if (registry.isRegistered && registry.listeners.isEmpty()) {
                ConnectivityRegistry.NetworkMonitor monitor = registry.monitor;
                ((ConnectivityManager) monitor.connectivityManager.get()).unregisterNetworkCallback(monitor.networkCallback);
                registry.isRegistered = false;
            }
        }
    }
}
