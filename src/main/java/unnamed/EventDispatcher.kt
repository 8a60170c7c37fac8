/*
 * Keeps three public listener lists and fans call events out to them. Auth state changes go to
 * transactionListeners, invite updates go to dataListeners, and audio route changes go to
 * pendingListeners. Each dispatch method walks its list in insertion order and wraps the argument
 * in the matching event type. The alias getters return these same list instances, so adding a
 * listener through either name reaches the same dispatches.
 */
package unnamed

class EventDispatcher {
    val transactionListeners: ArrayList<ResultCallback> = ArrayList()
    val dataListeners: ArrayList<UpdateListener> = ArrayList()
    val pendingListeners: ArrayList<PlayerCallback> = ArrayList()

    /**
     * Sends a Removed event. A listener must not add to or remove from the list it is called from,
     * because the for loop over an ArrayList would then throw ConcurrentModificationException.
     */
    fun dispatchHeaders(info: CallInvitation) {
        for (entry in dataListeners) {
            entry.onUpdate(UpdateEvent.Removed(info))
        }
    }

    fun dispatchFirstItem(userInfo: ProviderCall) {
        for (entry in transactionListeners) entry.onResult(AuthState.PendingState(userInfo))
    }

    fun dispatchNextItem(userInfo: ProviderCall) {
        for (entry in transactionListeners) entry.onResult(
            AuthState.AuthenticatingState(userInfo)
        )
    }

    fun dispatchError(userInfo: ProviderCall, e: Exception) {
        for (entry in transactionListeners) entry.onResult(AuthState.FailedState(userInfo, e))
    }

    /**
     * Sends a Canceled event for the invitation.
     */
    fun dispatchTrailers(info: CallInvitation) {
        for (entry in dataListeners) entry.onUpdate(UpdateEvent.Canceled(info))
    }

    fun dispatchComplete(userInfo: ProviderCall) {
        for (entry in transactionListeners) entry.onResult(
            AuthState.ExpiredState(userInfo)
        )
    }

    // The listener lists under the names the Twilio provider reads them by.
    val callStateListeners: ArrayList<ResultCallback> get() = transactionListeners
    val inviteListeners: ArrayList<UpdateListener> get() = dataListeners
    val audioDeviceListeners: ArrayList<PlayerCallback> get() = pendingListeners

    /** The audio output the call now plays on. */
    fun dispatchUpdate(route: AudioRoute) {
        for (entry in pendingListeners) entry.onUpdate(route)
    }

    /** The audio outputs the call can switch to, each with its position. */
    fun dispatchListChanged(routes: List<AudioRouteInfo>) {
        // Each listener gets its own copy, so changes one listener makes to the list don't reach
        // the caller or the other listeners.
        for (entry in pendingListeners) entry.onListChanged(ArrayList(routes))
    }
}
