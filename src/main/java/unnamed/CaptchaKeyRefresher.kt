package unnamed

/**
 * Looks up the captcha key entry of [integrity], fetches the matching value and,
 * when it differs from [previousUser], saves the request token for [userId].
 *
 * A [CaptchaException] is rethrown as is; any other exception is wrapped into one.
 */
private class CaptchaKeyRefresher(
    private val integrity: AppIntegrityMessage,
    private val dependencies: CaptchaDependencies,
    private val previousUser: SettingsRequest?,
    private val userId: String,
    private val request: CaptchaRequest
) {

    suspend operator fun invoke(scope: SettingsState) {
        try {
            val signature = integrity.getPayload()
            val timestamp = integrity.getExtras()
            // Without a "_GRECAPTCHA_KC" entry, or with a null value for it, nothing is fetched or
            // saved.
            val captchaKeyId = integrity.getCategory().firstOrNull { it.key() == "_GRECAPTCHA_KC" }
                ?.value() ?: return

            val refreshedUser = FunctionHolder(
                CaptchaFetch(
                    captchaKeyId = captchaKeyId,
                    nonce = timestamp,
                    signature = signature,
                    captchaClient = dependencies.captchaClient
                )
            ).block(scope.input)

            // Equal values, including both being null, mean nothing changed, so the token is not
            // saved.
            if (refreshedUser?.value() == previousUser?.value()) return

            // If no key store is set, this throws, and the error is wrapped as an INTERNAL
            // CaptchaException below.
            dependencies.captchaKeyStore!!
                .save(userId, request.token())
                .block(scope.input)
        } catch (exception: CaptchaException) {
            // This clause comes first so a CaptchaException is not rewrapped by the generic
            // handler.
            throw exception
        } catch (exception: Exception) {
            throw CaptchaException(
                category = CaptchaErrorCategory.INTERNAL,
                opcode = Opcode.TYPE_89,
                message = exception.message,
            )
        }
    }
}
