/*
 * Reports network gain and loss to a listener. Both callbacks log a debug line and then call the
 * same onNetworkChanged, so the listener is not told which of the two happened.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network

class ConnectivityCallback(private val listener: NetworkListener) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        AppLogger.debug("onAvailable Network")
        listener.onNetworkChanged()
    }

    override fun onLost(network: Network) {
        AppLogger.debug("onLost Network")
        listener.onNetworkChanged()
    }

}
