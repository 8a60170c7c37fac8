/*
 * Cancels the held CancellationSignal on every call, whatever throwable is passed, including null.
 */
package unnamed

import android.os.CancellationSignal

class CancelSignalListener(
    private val cancellationSignal: CancellationSignal
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        cancellationSignal.cancel()
    }
}
