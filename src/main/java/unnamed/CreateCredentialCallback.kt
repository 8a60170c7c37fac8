/*
 * Receives the handle for a password-credential creation request and launches HiddenActivity with
 * the handle's pending intent, unless the request has been cancelled. If the activity cannot be
 * started, the controller's callback receives an unknown create-credential error on the
 * controller's executor.
 */
package unnamed

import android.content.Intent
import android.os.CancellationSignal

import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController

import com.google.android.gms.identitycredentials.CreateCredentialHandle

class CreateCredentialCallback(
        private val cancellationSignal: CancellationSignal,

        private val controller: CreatePasswordCredentialController
    ) : Function1<CreateCredentialHandle, Unit> {

        override fun invoke(handle: CreateCredentialHandle) {
            val controller = this.controller
            val context = controller.g
            val cancellationSignal = this.cancellationSignal

            // If the cancellation check returns true, the flow stops here and no activity is
            // started.
            if (CredentialProviderPlayServicesImpl.cancellationReviewer(cancellationSignal)) {
                return
            }

            val activityIntent = Intent(context, HiddenActivity::class.java)
            HiddenActivityIntents.prepare(controller.k, activityIntent, "CREATE_PASSWORD")
            activityIntent.putExtra("EXTRA_FLOW_PENDING_INTENT", handle.pendingIntent)

            try {
                context.startActivity(activityIntent)
            } catch (e: Exception) {
                // The error is reported only while the request is still not cancelled, so a
                // cancelled caller gets no callback at all.
                if (!CredentialProviderPlayServicesImpl.cancellationReviewer(cancellationSignal)) {
                    // The error callback runs on the controller's executor, not on the thread that
                    // tried to start the activity.
                    controller.executor.execute {
                        controller.callback.onError(
                            CreateCredentialUnknownException())
                    }
                }
            }
        }
    }
