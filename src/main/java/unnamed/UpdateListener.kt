package unnamed

/**
 * This is a single-method fun interface, so a lambda can stand in for a listener.
 */
fun interface UpdateListener {

    fun onUpdate(event: UpdateEvent)
}
