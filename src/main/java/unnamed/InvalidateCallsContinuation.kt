package unnamed

/**
 * Lets callers run the repository's call invalidation as a plain callable.
 */
internal class InvalidateCallsContinuation(
    private val repository: RecentsRepositoryImpl
) {

    // Resumes invalidateCalls; the result comes back wrapped in a Result.
    suspend operator fun invoke() = repository.invalidateCalls()
}
