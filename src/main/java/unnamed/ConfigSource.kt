package unnamed

/**
 * refresh reports its outcome as a Result. getUpdates is a plain, non-suspending read.
 */
interface ConfigSource {
    suspend fun refresh(): Result<Unit>
    fun getUpdates(): ConfigUpdates
}
