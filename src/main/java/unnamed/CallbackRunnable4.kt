/*
 * A Runnable whose type picks the job. With 0 it reports a "No provider data returned." failure to
 * a credential controller's callback, and the cast throws if target is another type. Any other
 * value cancels target as a Job, or does nothing when target is null.
 */
package unnamed

import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import kotlinx.coroutines.Job

class CallbackRunnable4(
    val target: Any?,
    val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                (target as CreatePasswordCredentialController).callback
                    .onFailure(UnknownCredentialException("No provider data returned."))
                return
            }
            else -> {
                (target as Job?)?.cancel(null)
                return
            }
        }
    }
}
