/*
 * Disposes the held handle whenever b is called, whatever the cause.
 */
package unnamed

internal class DisposeOnCancel(
    @JvmField val disposable: t22
) : oi0 {
    override fun b(cause: Throwable?) {
        disposable.dispose()
    }
    override fun toString(): String = "DisposeOnCancel[$disposable]"
}
