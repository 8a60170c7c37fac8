/*
 * Turns a failed public key credential creation into a create exception and delivers it to the
 * controller's callback, unless cancellationReviewer returns true for the cancellation signal.
 */
package unnamed

import android.os.CancellationSignal
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener

class CreatePublicKeyFailureListener(
    private val cancellationSignal: CancellationSignal,
    private val controller: CredentialProviderCreatePublicKeyCredentialController
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        // Retryable status codes are reported as an interrupted creation
        val errorType = if (e is ApiException && CredentialErrors.retryableCodes.contains(e.statusCode)) {
            "CREATE_INTERRUPTED"
        } else {
            "CREATE_UNKNOWN"
        }

        // The exception is built before the cancellation check, so it is created even when no
        // callback follows.
        val errorMsg = "During create public key credential, fido registration failure: ${e.message}"
        val exception = CredentialErrors.toCreateException(errorType, errorMsg)

        // A true result ends the method with no error delivered.
        if (CredentialProviderPlayServicesImpl.Companion.cancellationReviewer(cancellationSignal)) {
            return
        }

        // onError runs on the controller's executor, not on the thread that reported the failure.
        controller.executor.execute {
            controller.callback.onError(exception)
        }
    }
}
