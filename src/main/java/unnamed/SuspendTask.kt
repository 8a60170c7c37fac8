package unnamed

internal abstract class SuspendTask {
    private val mutex: ConnectionMutex = MutexFactory.create()
    private val scope: AwaitableDeferred = ByteStringHelper.createStateHolder()

    internal abstract suspend fun execute()

    // Runs execute() at most once; the state holder is completed afterwards while still holding the lock.
    suspend fun run() {
        if (scope.isCompleted()) {
            return
        }
        mutex.lock()
        try {
            // Rechecked under the lock so waiting callers skip execute(); if execute() throws, the
            // holder stays open and a later run retries.
            if (!scope.isCompleted()) {
                execute()
                scope.complete(Unit)
            }
        }
        finally {
            mutex.unlock(null)
        }
    }
}
