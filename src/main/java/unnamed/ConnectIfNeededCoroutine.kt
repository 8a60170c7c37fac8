/*
 * Under the provider's connection mutex, calls onConnected if SIP is already up. Otherwise it
 * tries connect with the key and calls onConnected or onFailure by its outcome. Both callbacks run
 * while the lock is held, so concurrent callers wait for them.
 */
package unnamed

internal class ConnectIfNeededCoroutine(
    private val telnyxProvider: TelnyxCallProvider,
    private val connectionKey: String,
    private val onConnected: suspend () -> Unit,
    private val onFailure: suspend () -> Unit,
) {
    suspend fun run() {
        telnyxProvider.connectionMutex.lock()
        try {
            if (telnyxProvider.sipConnected) {
                log("already connected")
                log("TelnyxCallProvider.connectIfNeeded: already connected")

                onConnected()
            } else if (telnyxProvider.connect(connectionKey)) {
                log("onConnected")
                log("TelnyxCallProvider.connectIfNeeded: connected")

                onConnected()
            } else {
                log("onConnection failed")
                log("TelnyxCallProvider.connectIfNeeded: connection failed")

                onFailure()
            }
        } finally {
            // Unlocking in finally releases the mutex even when connect or a callback throws.
            telnyxProvider.connectionMutex.unlock(null)
        }
    }
}
