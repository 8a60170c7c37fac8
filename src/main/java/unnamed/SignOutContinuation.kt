/*
 * Suspends on the manager's sign-out and returns its Result unchanged.
 */
package unnamed

class SignOutContinuation(
    private val manager: GoogleAuthManager,
) {
    suspend operator fun invoke(): Result<Unit> = manager.signOut()
}
