/*
 * Keeps the manager's active call in step with each reported authentication state, then forwards
 * the state and drops a pending invitation with the event call's id.
 */
package unnamed

class ActiveCallObserver(val callManager: CallManager) : ResultCallback {

    override fun onResult(state: AuthState) {
        logMessage("active call change $state")
        with(callManager) {
            val activeCall = this.activeCall
            val eventCall = state.callOrNull
            logMessage("active call $activeCall, event call $eventCall")
            clearCallIfIdMatches(eventCall?.id)
            // Any state other than authenticating or failed makes the event's call active, even
            // when it is null.
            when (state) {
                is AuthState.AuthenticatingState, is AuthState.FailedState -> {
                    if (eventCall != activeCall) {
                        // another call object still ends the active call when both carry the same id
                        if (activeCall?.id != null && eventCall?.id == activeCall?.id) {
                            this.activeCall = null
                        }
                    } else {
                        this.activeCall = null
                    }
                }
                else -> this.activeCall = eventCall
            }
            eventListener.onResult(state)
            // When both ids are null, a null event call still clears the pending invitation.
            if (eventCall?.id == pendingInvitation?.id) pendingInvitation = null
        }
    }
}
