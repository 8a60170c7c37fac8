package unnamed

/**
 * Receives lifecycle state change events.
 */
interface LifecycleObserver : LifecycleEventBase {
    /**
     * Called when a state transition event happens.
     *
     * @param source The source of the event
     * @param event The event
     */
    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}
