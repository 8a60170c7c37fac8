/*
 * Handles the Play Services save-password result. Unless the request was cancelled, it starts
 * HiddenActivity with the controller's result receiver, a CREATE_PASSWORD tag and the result's
 * pending intent. If starting the activity throws and the request is still not cancelled, it hands
 * a DispatchRunnable4 to the controller's executor instead.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import com.google.android.gms.auth.api.identity.SavePasswordResult
import java.util.concurrent.Executor

public class CreatePasswordResultHandler(
    @JvmField val cancellationSignal: CancellationSignal,
    @JvmField val controller: CredentialProviderCreatePasswordController,
) : (SavePasswordResult) -> Unit {
    override fun invoke(result: SavePasswordResult) {
        val controller = controller
        val context: Context = controller.context

        // When cancellationReviewer reports true for the signal, the result is dropped and nothing
        // is launched.
        if (!CredentialProviderPlayServicesImpl.cancellationReviewer(cancellationSignal)) {
            val resultIntent = Intent(context, HiddenActivity::class.java)
            HiddenActivityIntents.prepare(controller.resultReceiver, resultIntent, "CREATE_PASSWORD")
            resultIntent.putExtra(
                "EXTRA_FLOW_PENDING_INTENT",
                result.pendingIntent
            )

            try {
                context.startActivity(resultIntent)
            } catch (e: Exception) {
                // Cancellation is checked again because it may have happened while the launch was
                // being attempted.
                if (!CredentialProviderPlayServicesImpl.cancellationReviewer(cancellationSignal)) {
                    // A null executor raises UninitializedPropertyAccessException out of this
                    // handler, so the failure callback is not queued.
                    val executor: Executor = controller.executor
                        ?: throw UninitializedPropertyAccessException("lateinit property executor has not been initialized")

                    executor.execute(DispatchRunnable4(controller, 0))
                }
            }
        }
    }
}
