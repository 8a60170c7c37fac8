package unnamed

import timber.log.Timber

/**
 * Sends the calls the user has seen here (read locally, not yet read on the server) to the
 * server as read; the local rows are marked read once the server has taken them.
 */
class ReadCallsUseCase(
    private val repository: RecentsRepository,
) {

    /**
     * True when nothing is waiting; otherwise whether the server took the calls as read.
     */
    suspend fun readCalls(): Boolean {
        val calls = repository.getAllContacts()
        if (calls.isEmpty()) return true
        return repository.updateCalls(ArrayList(calls.map { it.copy(isRead = true) }))
            .onFailure { throwable ->
                Timber.tag(TAG)
                Timber.e(throwable, "readCalls: failure")
            }.isSuccess
    }

    companion object {
        private const val TAG = "ReadCallsUseCase"
    }
}
