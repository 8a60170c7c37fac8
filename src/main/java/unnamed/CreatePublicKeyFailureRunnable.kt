/*
 * A Runnable that reports a failed public-key creation: it wraps the throwable's message in zd1
 * and hands it to the controller's callback.
 */
package unnamed

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController

class CreatePublicKeyFailureRunnable(

    val controller: CredentialProviderCreatePublicKeyCredentialController,

    val e: Throwable

) : Runnable {

    override fun run() {

        // The message may be null; it is passed on as it is.
        controller.callback.a(

            zd1(e.message)

        )

    }

}
