package unnamed

/** The tutorial flags (RetryingSyncUseCase): read the home and user-numbers flags, clear them. */
interface SyncHandler {
    suspend fun onResponse(): Any?

    suspend fun onRequest(): Any

    /**
     * The flag readers may return null (flag never written); the writers return nothing.
     */
    suspend fun onError(): Any?

    suspend fun onEvent(): Any?
}
