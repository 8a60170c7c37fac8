package unnamed

/**
 * Told when the device's network comes or goes (ConnectivityCallback).
 */
interface NetworkListener {
    fun onNetworkChanged()
}
