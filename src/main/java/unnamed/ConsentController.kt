package unnamed

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import timber.log.Timber

/**
 * Asks the User Messaging Platform for the user's ad consent and shows its form when one is
 * required. The onboarding asks once it is started; settings holds it for the privacy options.
 */
class ConsentController {

    /** Told when the consent form closes without an error. */
    fun interface Callbacks {
        fun onFormDismissed()
    }

    @JvmField
    var callbacks: Callbacks = Callbacks { Timber.d("Consent form dismissed") }

    /** The same request, under the name the main screen uses. */
    fun show(activity: Activity, onFinished: () -> Unit) = requestConsent(activity, onFinished)

    /**
     * Updates the consent information, then shows the form if it is required. [onFinished] runs
     * once the form is closed or was not needed, and also after an error, which is only logged.
     */
    fun requestConsent(activity: Activity, onFinished: () -> Unit) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    if (formError == null) callbacks.onFormDismissed() else logFormError(formError)
                    onFinished()
                }
            },
            { formError ->
                logFormError(formError)
                onFinished()
            },
        )
    }

    companion object {
        @JvmStatic
        fun logFormError(formError: FormError) {
            Timber.w("Consent form error %d: %s", formError.errorCode, formError.message)
        }
    }
}
