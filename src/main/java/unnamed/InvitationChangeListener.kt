/*
 * Reacts to invitation events by updating the CallManager's pending invitation and call state, and
 * passing events on to its audioListener. A Created invitation becomes pending only when nothing
 * is pending or active; otherwise it goes to the provider for its type. Removed and Canceled
 * events are handled the same way: they clear a matching call and pending invitation, then are
 * always forwarded.
 */
package unnamed

class InvitationChangeListener(private val presenter: CallManager) : UpdateListener {
    override fun onUpdate(event: UpdateEvent) {
        logMessage("invitation change $event")

        when (event) {
            is UpdateEvent.Created -> {
                // A Created event with the id of the current pending invitation is ignored, so a
                // duplicate does not change state again.
                if (presenter.pendingInvitation?.id != event.invitation.id) {
                    if (presenter.pendingInvitation != null || presenter.activeCall != null) {
                        // another invitation or an active call is already present,
                        // so just cancel this one
                        logMessage("cancel invitation ${event.invitation}")

                        // If no provider matches the invitation type, nothing happens beyond the
                        // log line.
                        val provider = presenter.findProvider(event.invitation.type)
                        provider?.addRequest(event.invitation)
                    } else {
                        presenter.pendingInvitation = event.invitation
                        if (presenter.activeCall == null) {
                            presenter.callState.onIdle()
                        } else {
                            presenter.callState.onActive()
                        }

                        // no pending invitation and no active call,
                        // so it can be processed
                        presenter.audioListener.onUpdate(event)
                    }
                }
            }

            is UpdateEvent.Removed -> {
                presenter.clearCallIfIdMatches(event.invitation.id)
                // An event for another invitation leaves the pending one in place but still
                // reaches audioListener.
                if (event.invitation.id == presenter.pendingInvitation?.id) {
                    presenter.pendingInvitation = null
                }
                presenter.audioListener.onUpdate(event)
            }

            is UpdateEvent.Canceled -> {
                presenter.clearCallIfIdMatches(event.invitation.id)
                if (event.invitation.id == presenter.pendingInvitation?.id) {
                    presenter.pendingInvitation = null
                }
                presenter.audioListener.onUpdate(event)
            }

            else -> Unreachable.fail()
        }
    }
}
