/*
 * Publishes the default network's status as a StateFlow. connect() registers the system callback
 * and disconnect() removes it, with a flag keeping the two calls paired.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows the device's default network between [connect] and [disconnect] through the system's
 * network callback; before the first report the state is UNAVAILABLE.
 */
class NetworkStateMonitor(context: Context) : NetworkConnectivity {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * This starts as UNAVAILABLE, so collectors see that value until the first callback arrives.
     */
    private val connectionState = MutableStateFlow(ConnectionStatus.UNAVAILABLE)

    private var registered = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            connectionState.value = ConnectionStatus.AVAILABLE
        }

        // LOST is kept apart from UNAVAILABLE, so a network that went away can be told from one
        // never seen.
        override fun onLost(network: Network) {
            connectionState.value = ConnectionStatus.LOST
        }

        override fun onUnavailable() {
            connectionState.value = ConnectionStatus.UNAVAILABLE
        }
    }

    override fun connect() {
        // ConnectivityManager throws when the same callback is registered twice, and this guard
        // prevents that.
        if (registered) return
        connectivityManager.registerDefaultNetworkCallback(callback)
        registered = true
    }

    /**
     * After unregistering, the flow keeps its last value and is not reset.
     */
    override fun disconnect() {
        if (!registered) return
        connectivityManager.unregisterNetworkCallback(callback)
        registered = false
    }

    override fun getConnectionState(): StateFlow<ConnectionStatus> = connectionState.asStateFlow()
}
