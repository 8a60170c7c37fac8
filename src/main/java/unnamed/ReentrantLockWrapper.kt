package unnamed

import java.util.concurrent.locks.ReentrantLock

/**
 * Implements Lockable by passing lock and unlock to one ReentrantLock, so the holding thread may
 * lock it again.
 */
open class ReentrantLockWrapper(ignored: Int) : Lockable {
    val lock = ReentrantLock()

    override fun lock() {
        lock.lock()
    }

    final override fun unlock() {
        lock.unlock()
    }
}
