package unnamed

interface SyncHandler {
    suspend fun onSnapshot(): Any

    suspend fun onRequest(): Any

    /**
     * Continuation and resume handlers may return null; snapshot and request may not.
     */
    suspend fun onContinuation(): Any?

    suspend fun onResume(): Any?
}
