/*
 * Wraps a failure report as a Runnable, so that running it delivers the given RequestException to
 * the controller callback's onFailure, on whatever thread runs it.
 */
package unnamed

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController

class CreateCallbackRunnable(
    private val controller: CredentialProviderCreatePublicKeyCredentialController,
    private val response: RequestException
) : Runnable {
    override fun run() {
        controller.callback.onFailure(response)
    }
}
