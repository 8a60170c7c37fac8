package unnamed

/**
 * Both loaders suspend and may return null, so callers must handle a missing string.
 */
interface AsyncStringSource {

    suspend fun loadUrl(url: String): String?

    suspend fun loadCachedUrl(url: String): String?
}
