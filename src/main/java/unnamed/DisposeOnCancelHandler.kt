/*
 * Disposes the wrapped handle when invoked, whatever the cause, and is never reusable.
 */
package unnamed

internal class DisposeOnCancelHandler(private val handle: DisposableHandle): CancelHandler() {
    override fun invoke(cause: Throwable?) { handle.dispose() }
    override val isReusable: Boolean get() = false
}
