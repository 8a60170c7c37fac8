// Stand-in for the User Messaging Platform SDK's ConsentForm and FormError (see UserMessagingPlatform.kt).
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class FormError(val errorCode: Int, val message: String)
