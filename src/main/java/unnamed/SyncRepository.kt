package unnamed

/**
 * Every member suspends and returns Any?, so callers interpret results themselves.
 */
interface SyncRepository {
    suspend fun refresh(force: Boolean): Any?

    suspend fun upload(
        key: String,
        value: String,
    ): Any?

    suspend fun register(items: List<*>): Any?
}
