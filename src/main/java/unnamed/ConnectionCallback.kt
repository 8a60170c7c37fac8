package unnamed

/** Callback for connection events. */
interface ConnectionCallback {
    fun onConnected()
    fun onCodeReceived(code: ConnectionMessage.Code)
    fun onError(error: Throwable)
}
