/*
 * Resumes a pending connect wait with false when the connection times out, then sets both provider
 * hooks to no-ops so neither can fire again.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LoginErrorCallback(
    private val cont: CancellableContinuation<Boolean>,
    private val provider: TelnyxCallProvider,
) : () -> Unit {

    override operator fun invoke() {
        if (cont.isActive) {
            cont.resume(false)
            AppLogger.log("TelnyxCallProvider.connect: connection error")
        }

        provider.onSipConnected = {}
        provider.onConnectionTimeout = {}
    }
}
