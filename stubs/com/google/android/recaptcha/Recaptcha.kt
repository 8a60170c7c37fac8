// Stand-in for Google's reCAPTCHA client SDK (com.google.android.recaptcha), which no registry
// reachable here serves. Only the members the app calls. The token comes from Google's
// attestation service, which can't be had here: getClient() refuses every site key with
// INTERNAL_ERROR, so the app's reCAPTCHA check takes its "not passed" path.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        Result.failure(
            RecaptchaException(RecaptchaErrorCode.INTERNAL_ERROR, "no reCAPTCHA service in this build")
        )
}

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction): Result<String>
}

class RecaptchaAction private constructor() {
    companion object {
        @JvmField
        val LOGIN = RecaptchaAction()
    }
}

enum class RecaptchaErrorCode { NETWORK_ERROR, INTERNAL_ERROR }

class RecaptchaException(val errorCode: RecaptchaErrorCode, message: String?) : Exception(message)
