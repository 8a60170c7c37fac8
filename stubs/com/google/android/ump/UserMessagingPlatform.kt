// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump:user-messaging-platform),
// which Maven Central does not serve. Only the members the app calls. No consent service can be
// reached here, so consent is reported as not required; the forms are never shown and close at
// once without an error.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    private val consentInformation = LocalConsentInformation()

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(null)
    }

    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(null)
    }
}

private class LocalConsentInformation : ConsentInformation {
    private var updated = false

    override val privacyOptionsRequirementStatus: ConsentInformation.PrivacyOptionsRequirementStatus
        get() = if (updated) ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED
        else ConsentInformation.PrivacyOptionsRequirementStatus.UNKNOWN

    override fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
        onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener,
    ) {
        updated = true
        onSuccess.onConsentInfoUpdateSuccess()
    }
}
