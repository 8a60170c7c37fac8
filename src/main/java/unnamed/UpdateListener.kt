package unnamed

/**
 * This is a single-method fun interface, so a lambda can stand in for a listener.
 */
fun interface UpdateListener {

    fun onUpdate(event: UpdateEvent)

    /** The same call, under the name the Twilio provider uses. */
    fun onInviteEvent(event: UpdateEvent) = onUpdate(event)
}
