/*
 * Collects pending actions under a single lock; flush marks the gate done and drains the queue.
 */
package unnamed

import java.util.concurrent.Executor

class ExecutorGate(@JvmField val executor: Executor, factory: LazyFactory) {
    @JvmField
    val lock = Any()
    @JvmField
    val pending = ArrayList<() -> Unit>()
    @JvmField
    var done = false

    fun flush() {
        // Actions run in insertion order while the lock is held, then the queue is emptied, and
        // done stays true afterwards.
        synchronized(lock) {
            done = true
            for (action in pending) action()
            pending.clear()
        }
    }
}
