package unnamed

interface NetworkConnectivity {
    fun connect()

    fun disconnect()

    fun getConnectionState(): AreasFlow<ConnectionStatus>

    /**
     * True only when the current status is exactly AVAILABLE; every other status reads as
     * disconnected.
     */
    val isConnected: Boolean
        get() = getConnectionState().value == ConnectionStatus.AVAILABLE
}
