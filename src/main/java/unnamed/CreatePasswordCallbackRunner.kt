/*
 * Delivers a stored create-password response to the controller's callback when run, so the
 * delivery can be handed to any executor or handler.
 */
package unnamed

import androidx.credentials.CreatePasswordResponse
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController

internal class CreatePasswordCallbackRunner(
    private val controller: CredentialProviderCreatePasswordController,
    private val response: CreatePasswordResponse,
) : Runnable {
    override fun run() {
        controller.callback.onResult(response)
    }
}
