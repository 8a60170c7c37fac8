/*
 * Suspending wrapper that asks the repository to send messages as read, passing null, and returns
 * its Result.
 */
package unnamed

class SendMessagesAsReadContinuation(private val repository: MessagesRepositoryImpl) : suspend () -> Result<Any?> {

    public final override suspend operator fun invoke(): Result<Any?> {
        return repository.sendMessagesAsRead(null)
    }
}
