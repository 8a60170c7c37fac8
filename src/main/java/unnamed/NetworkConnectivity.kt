/*
 * Connection control exposing a state flow. Being connected means the current state is AVAILABLE.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

interface NetworkConnectivity {
    fun connect()

    fun disconnect()

    fun getConnectionState(): StateFlow<ConnectionStatus>

    val isConnected: Boolean
        get() = getConnectionState().value == ConnectionStatus.AVAILABLE
}
