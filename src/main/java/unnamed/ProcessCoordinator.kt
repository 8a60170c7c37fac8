/*
 * Coordinates shared work through one mutex, an atomic counter and a notifications flow. withLock
 * only tries the lock and tells block whether it got it, so block runs either way, while
 * withLockFlow waits until it holds the lock. nextId increments the counter and returns the new
 * value.
 */
package unnamed

class ProcessCoordinator(name: String) : CorruptionHandlerResult {
    val mutex: ConnectionMutex = MutexFactory.create()
    val counter = CounterHolder()
    val notifications: FunctionalFlow<Unit> = FunctionalFlow(NotificationsCollector(2, null))

    override suspend fun nextId(): Int = counter.count.incrementAndGet()

    override suspend fun withLock(block: suspend (Boolean) -> Any?): Any? {
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            // Only release a lock that tryLock actually acquired
            if (locked) mutex.unlock(null)
        }
    }

    override fun getNotifications(): Flow2<Unit> = notifications

    override suspend fun currentCount(): Int = counter.count.get()

    override suspend fun withLockFlow(block: suspend () -> Any?): Any? {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock(null)
        }
    }
}
