package unnamed

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaErrorCode
import com.google.android.recaptcha.RecaptchaException

/**
 * The device's reCAPTCHA check (RecaptchaWorker): a token from the reCAPTCHA client, the server's
 * verdict on it, and the stored outcome.
 */
interface RecaptchaManager {
    /** The token of a LOGIN action; RetryException when a later try may succeed, else FailedException. */
    suspend fun solveCaptcha(): Result<String?>

    /** Whether the server accepts the token. */
    suspend fun verifyCaptcha(token: String): Result<Boolean>

    suspend fun saveCaptchaResult(params: CaptchaPassedParams)

    class RetryException(cause: Throwable?) : Exception(cause)

    class FailedException(cause: Throwable?) : Exception(cause)
}

class RecaptchaManagerImpl(
    private val application: Application,
    private val siteKey: String,
    private val checks: Storage,
) : RecaptchaManager {

    private val prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override suspend fun solveCaptcha(): Result<String?> {
        val token = Recaptcha.getClient(application, siteKey)
            .mapCatching { client -> client.execute(RecaptchaAction.LOGIN).getOrThrow() }
        val error = token.exceptionOrNull() ?: return token
        // A network failure may pass later; any other refusal of the client is final.
        val retry = error is RecaptchaException && error.errorCode == RecaptchaErrorCode.NETWORK_ERROR
        return Result.failure(
            if (retry) RecaptchaManager.RetryException(error) else RecaptchaManager.FailedException(error)
        )
    }

    override suspend fun verifyCaptcha(token: String): Result<Boolean> = checks.read(token)

    override suspend fun saveCaptchaResult(params: CaptchaPassedParams) {
        prefs.edit { putBoolean(KEY_PASSED, params.isPassed) }
    }

    private companion object {
        const val PREFS_NAME = "captcha_check"
        const val KEY_PASSED = "is_passed"
    }
}
