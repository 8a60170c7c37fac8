/*
 * Takes the handle returned by a create-credential request and turns it into either a launched
 * activity or a callback delivery on the given executor. A pending intent in the handle is wrapped
 * in an Intent for HiddenActivity, tagged with the create-public-key flow, and started from the
 * controller's context. A credential response is parsed with CredentialResponse.create and
 * delivered through onResult if it is a public-key response. Before each callback delivery,
 * cancellationReviewer is asked about the cancellation signal, and nothing is delivered when it
 * returns true. A handle with neither part gets an unknown-exception error.
 */
package unnamed

import android.content.Intent
import android.os.CancellationSignal
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import com.google.android.gms.identitycredentials.CreateCredentialHandle
import java.util.concurrent.Executor

class CreatePublicKeyCredentialResultHandler(
  val cancellationSignal: CancellationSignal,
  val controller: CreatePublicKeyCredentialController,
  val executor: Executor,
  val callback: ResultCallback<CreatePublicKeyCredentialResponse, CreateCredentialException>
) : (CreateCredentialHandle) -> Unit {

  override fun invoke(handle: CreateCredentialHandle) {
    val context = controller.g
    val pendingIntent = handle.pendingIntent
    val response = handle.createCredentialResponse
    if (pendingIntent == null && response == null) {
      if (CredentialProviderPlayServicesImpl.cancellationReviewer(cancellationSignal)) return
      executor.execute({ callback.onError(CreatePublicKeyCredentialUnknownException()) })
      return
    }
    // No return follows this block, so a response in the same handle is still examined below.
    if (pendingIntent != null) {
      val intent = Intent(context, HiddenActivity::class.java)
      IntentFlowHelper.setFlow(controller.k, intent, "CREATE_PUBLIC_KEY_CREDENTIAL")
      intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent)
      try {
        context.startActivity(intent)
      } catch (e: Exception) {
        // A launch failure is reported through the controller's own executor, not this handler's
        // executor.
        if (!CredentialProviderPlayServicesImpl.cancellationReviewer(cancellationSignal)) {
          controller.executor.execute { controller.k.onError(CreatePublicKeyCredentialUnknownException()) }
        }
      }
    }
    if (response != null) {
      val type = response.type
      val createResponse = CredentialResponse.create(response.data, type)
      // A response of any other type falls through, and the final check reports an error only when
      // no pending intent was present.
      if (createResponse is CreatePublicKeyCredentialResponse) {
        if (CredentialProviderPlayServicesImpl.cancellationReviewer(cancellationSignal)) return
        executor.execute { callback.onResult(createResponse) }
        return
      }
    }
    if (pendingIntent == null) {
      if (CredentialProviderPlayServicesImpl.cancellationReviewer(cancellationSignal)) return
      executor.execute { callback.onError(CreatePublicKeyCredentialUnknownException()) }
      return
    }
  }
}
