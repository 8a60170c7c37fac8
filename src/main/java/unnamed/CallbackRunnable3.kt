/*
 * Runnable that, when run, passes callback to host.dispatch.
 */
package unnamed

class CallbackRunnable3(
    val host: Lifecycle,
    val callback: HostCallback,
) : Runnable {
    override fun run() { host.dispatch(callback) }
}
