/*
 * Bridges Twilio Voice registration callbacks into a suspended coroutine, resuming it with true on
 * success and false on error.
 */
package unnamed

import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FcmRegistrationListener(private val provider: TwilioCallProvider, private val continuation: Continuation<Boolean>) : RegistrationListener {
    override fun onRegistered(registrationToken: String, message: String) {
        TwilioCallProvider.logDebug("Successfully registered FCM token")
        // The registered access token is the one the provider places its calls with.
        provider.registrationStore.onValueChanged(registrationToken)
        continuation.resume(true)
    }

    override fun onError(registrationException: RegistrationException, accessToken: String, fcmToken: String) {
        TwilioCallProvider.logDebug("Registration token exception: $registrationException")
        // The error is only logged; the caller receives false rather than an exception.
        continuation.resume(false)
    }
}
