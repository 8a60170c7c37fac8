/*
 * Suspends on the coordinator's lock, called with null, and returns its result.
 */
package unnamed

class LockContinuation<T>(
    private val coordinator: SingleProcessCoordinator,
) {
    suspend operator fun invoke(): T? = coordinator.lock(null)
}
