package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

open class AsyncWatchdogTimeout : TimeoutBase() {

    /**
     * 0 means not entered, 1 means queued in timerHeap, and 2 means removed by the watchdog after
     * timing out.
     */
    var state = 0

    var timeoutAt = 0L

    /**
     * Position in timerHeap. Slot 1 is the root, so index 1 means this node fires first.
     */
    var queueIndex = -1

    fun enter() {
        if (timeout == 0L && !hasDeadline) {
            return // No timeout and no deadline? Don't bother with the queue.
        }
        lock.lock()
        try {
            // Entering twice without exit would insert the same node into the heap twice.
            check(state == 0) { "Unbalanced enter/exit" }
            state = 1
            WatchdogQueueOps.schedule(this)
        } finally {
            lock.unlock()
        }
    }

    fun exit(): Boolean {
        lock.lock()
        try {
            val s = state
            state = 0
            if (s == 1) {
                timerHeap.remove(this)
            }
            // True only when the watchdog already removed this node as timed out.
            return s == 2
        } finally {
            lock.unlock()
        }
    }

    /**
     * Called on the watchdog thread when this timeout fires.
     */
    open fun timedOut() {
        // Intentionally left blank.
    }
    
    open fun newTimeoutException(cause: IOException?): IOException {
        throw NullPointerException()
    }

    object WatchdogQueueOps {

        /**
         * Returns the timed-out node, the head node once the heap has stayed empty for the idle
         * timeout, or null after waiting.
         */
        @Throws(InterruptedException::class)
        fun acquireNext(): AsyncWatchdogTimeout? {
            // Slot 1 holds the earliest timeoutAt, and slot 0 is never filled.
            val node = timerHeap.heap[1]
            if (node == null) {
                val tookTimeoutAt = System.nanoTime()
                idleCondition.await(timeoutMillis, TimeUnit.MILLISECONDS)
                // Returning head makes the watchdog thread exit after 60 s with an empty heap.
                // schedule recreates the thread later.
                return if (timerHeap.heap[1] == null
                    && System.nanoTime() - tookTimeoutAt >= timeoutNanos
                ) {
                    head
                } else {
                    null
                }
            }
            // The subtraction is compared rather than the absolute times, which keeps this correct
            // when nanoTime wraps.
            val waitNanos = node.timeoutAt - System.nanoTime()
            if (waitNanos > 0L) {
                // The head of the queue hasn't timed out yet. Await that.
                idleCondition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // The head of the queue has timed out. Remove it.
            timerHeap.remove(node)
            // Marks the node so that exit() reports the timeout.
            node.state = 2
            return node
        }

        /** Adds the node to the timer heap, ordered by its deadline. */
        fun schedule(node: AsyncWatchdogTimeout) {
            // Start the watchdog thread and create the head node when the first timeout is scheduled.
            if (head == null) {
                // head is a sentinel that acquireNext returns only to stop the thread.
                head = AsyncWatchdogTimeout()
                // Daemon, so a waiting watchdog never keeps the JVM alive.
                WatchdogThread("Okio Watchdog").apply { isDaemon = true }.start()
            }
            val nowNanos = System.nanoTime()
            val timeoutNanos = node.timeout
            val hasDeadline = node.hasDeadline
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap around,
                // Math.min() is undefined for absolute values, but meaningful for relative ones.
                node.timeoutAt = nowNanos + minOf(timeoutNanos, node.deadlineNanoTime() - nowNanos)
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = nowNanos + timeoutNanos
            } else if (hasDeadline) {
                // A deadline alone is already an absolute nanoTime.
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                FailureThrower.unsupported()
                return
            }
            // Insert the node in sorted order.
            with (timerHeap) {
                size++
                if (size == heap.size) {
                    val newHeap = arrayOfNulls<AsyncWatchdogTimeout>(size * 2)
                    heap.copyInto(newHeap)
                    heap = newHeap
                }
                siftUp(size, node)
            }
            // Wake the watchdog thread if the node is now the first to time out.
            if (node.queueIndex == 1) {
                // Only a new earliest node shortens the thread's current await, so other inserts
                // need no wake-up.
                idleCondition.signal()
            }
        }

    }
    
    class WatchdogThread(name: String) : Thread(name) {

        override fun run() {
            // An InterruptedException from await is swallowed and the loop retries; the thread
            // stops only via head.
            while (true) {
                try {
                    var timedOut: AsyncWatchdogTimeout? = null
                    lock.lock()
                    try {
                        timedOut = WatchdogQueueOps.acquireNext()
                        // Remove the head of the queue if we're supposed to shut down.
                        if (timedOut === head) {
                            head = null
                            return
                        }
                    } finally {
                        lock.unlock()
                    }
                    // Called outside the lock, so a slow timedOut cannot stall schedule or exit.
                    timedOut?.timedOut()
                } catch (ignored: InterruptedException) {
                }
            }
        }
    }
    
    companion object {
        var head: AsyncWatchdogTimeout? = null
        val timerHeap = TimerHeap().apply { heap = arrayOfNulls(8) }

        // Heap operations are performed under this global lock.
        val lock = ReentrantLock()
        val idleCondition: Condition = lock.newCondition()
        val timeoutMillis = 60_000L
        val timeoutNanos = TimeUnit.MILLISECONDS.toNanos(60_000L)
    }
}
