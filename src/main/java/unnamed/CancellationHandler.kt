/*
 * A completion handler that cancels the signal for any cause, including null.
 */
package unnamed

import android.os.CancellationSignal

class CancellationHandler(
    val cancellationSignal: CancellationSignal,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        cancellationSignal.cancel()
    }
}
