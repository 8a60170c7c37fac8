/*
 * Downloads a verify key with a GET request and returns it as a string.
 */
package unnamed

/**
 *  Fetches a verify key from Google's CDN.
 */
class RecaptchaKeyFetcher(
    val httpClient: CronetHttpClient,
) {
    @Throws(RecaptchaException::class)
    suspend fun fetchVerifyKey(): String {
        try {
            val response = httpClient.send(
                "https://www.gstatic.com/recaptcha/verify_key/orcas/prod/android/verify_key.txt",
                "GET",
                null,
                EmptyEntries,
            )
            // A failed response is expected to throw here, so no body is decoded.
            response.requireSuccess()
            // The bytes are decoded with the platform default charset.
            return String(response.data)
        } catch (e: RecaptchaException) {
            // A RecaptchaException is rethrown as it is, so it keeps its own category.
            throw e
        } catch (e: Exception) {
            // Any other failure becomes a NETWORK error that carries the original message.
            throw RecaptchaException(
                ErrorCategory.NETWORK,
                Opcode.TYPE_126,
                e.message,
            )
        }
    }
}
