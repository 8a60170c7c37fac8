package unnamed

/**
 * Listeners are called in insertion order on the caller's thread. Adding or removing one during
 * dispatch throws ConcurrentModificationException.
 */
class EventDispatcher {
    val transactionListeners: ArrayList<ResultCallback> = ArrayList()
    val dataListeners: ArrayList<UpdateListener> = ArrayList()
    val pendingListeners: ArrayList<ResultCallback> = ArrayList()

    fun dispatchHeaders(info: ContactInfo) {
        for (entry in dataListeners) {
            entry.onUpdate(UpdateEvent.Headers(info))
        }
    }

    fun dispatchFirstItem(userInfo: UserInfo2) {
        // The first item reports PendingState, later items AuthenticatingState, and completion
        // ExpiredState.
        for (entry in transactionListeners) entry.onResult(AuthState.PendingState(userInfo))
    }

    fun dispatchNextItem(userInfo: UserInfo2) {
        for (entry in transactionListeners) entry.onResult(
            AuthState.AuthenticatingState(userInfo)
        )
    }

    fun dispatchError(userInfo: UserInfo2, e: Exception) {
        // Every transaction listener receives the failure together with the user info.
        for (entry in transactionListeners) entry.onResult(AuthState.FailedState(userInfo, e))
    }

    fun dispatchTrailers(info: ContactInfo) {
        for (entry in dataListeners) entry.onUpdate(UpdateEvent.Trailers(info))
    }

    fun dispatchComplete(userInfo: UserInfo2) {
        for (entry in transactionListeners) entry.onResult(
            AuthState.ExpiredState(userInfo)
        )
    }
}
