/*
 * Resumes a pending connect wait with true once the SIP connection succeeds, then sets both
 * provider hooks to no-ops so a later timeout does nothing.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LoginSuccessCallback(
    private val cont: CancellableContinuation<Boolean>,
    private val provider: TelnyxCallProvider,
) : () -> Unit {

    override operator fun invoke() {
        if (cont.isActive) {
            cont.resume(true)
            AppLogger.log("TelnyxCallProvider.connect: login success")
        }

        provider.onSipConnected = {}
        provider.onConnectionTimeout = {}
    }
}
