/*
 * Holds one lifecycle event and passes it to handleEvent() when run.
 */
package unnamed

class DispatchRunnable6(
    private val callback: Lifecycle,
    private val value: LifecycleEvent,
) : Runnable {
    override fun run() {
        callback.handleEvent(value)
    }
}
