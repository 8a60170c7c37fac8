/*
 * Adapts a request-error callback into a task queued on the credential controller's executor.
 */
package unnamed

import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController

/**
 * Posts the received [RequestException] to the controller's executor.
 */
internal class CreatePasswordCredentialCallback(
    private val controller: CreatePasswordCredentialController
) : ((error: RequestException) -> Unit) {
    override fun invoke(error: RequestException) {
        // The controller's executor runs the work, not the thread that reported the error.
        controller.executor.execute(
            ControllerTask(1, controller, error),
        )
    }
}
