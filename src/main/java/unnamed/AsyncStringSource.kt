package unnamed

/**
 * Number verification on the server (ProfileRemoteRepository): loadUrl checks a verification code,
 * loadCachedUrl releases a number; both report the outcome as a Result.
 */
interface AsyncStringSource {

    suspend fun loadUrl(url: String): Result<Boolean>

    suspend fun loadCachedUrl(url: String): Result<Unit>
}
