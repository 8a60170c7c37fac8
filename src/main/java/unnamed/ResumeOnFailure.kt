/*
 * Resumes the continuation with Unit for any cause, including null, so a failure is never passed
 * on to it.
 */
package unnamed

class ResumeOnFailure(
    @JvmField val continuation: PendingContinuation
) : Function1<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        continuation.resumeWith(Result.success(Unit))
    }

}
