/*
 * A single Runnable serves two unrelated jobs, chosen by the action code given at construction.
 * Code 0 reports a failed selector launch to a credentials controller's callback, and any other
 * code hands the target to EglConnection.b.
 */
package unnamed

import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import org.webrtc.EglBase10Impl

class DispatchRunnable4(
    @JvmField val target: Any?,
    @JvmField val action: Int
) : Runnable {

    override fun run() {
        // 0 reports the failed selector launch, any other value runs the EGL connection call
        when (action) {
            // For action 0 the target must be a CredentialProviderCreatePasswordController, or the
            // cast throws ClassCastException.
            0 -> (target as CredentialProviderCreatePasswordController).notifySelectorLaunchFailed()
            else -> handleEglConnection(target as EglBase10Impl.EglConnection?)
        }
    }

    private fun CredentialProviderCreatePasswordController.notifySelectorLaunchFailed() {
        // The failure goes through the controller's callback instead of being thrown, so run()
        // returns normally.
        callback.onFailure(
            UnknownCredentialException(
                "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."
            )
        )
    }

    /**
     * A null target is passed on unchanged.
     */
    private fun handleEglConnection(target: EglBase10Impl.EglConnection?) {
        EglBase10Impl.EglConnection.b(target)
    }
}
