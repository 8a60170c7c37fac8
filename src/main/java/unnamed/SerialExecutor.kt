package unnamed

import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs submitted tasks one at a time, in submission order, on delegate.
 */
internal class SerialExecutor(private val delegate: Executor) : Executor {
    private val mTasks: ArrayDeque<Runnable> = ArrayDeque()

    private val mLock = Any()

    private var mActive: Runnable? = null

    /**
     * Attempt to set up the next scheduled executed runnable
     * into the currently active runnable field and run it.
     */
    fun scheduleNext() {
        synchronized(mLock) {
            // poll gives null on an empty queue, leaving mActive null.
            mActive = mTasks.poll()
            if (mActive != null) {
                delegate.execute(mActive)
            }
        }
    }

    override fun execute(runnable: Runnable) {
        synchronized(mLock) {
            // Add a Runnable to the queue, wrapped in a task bound to this executor.
            mTasks.offer(
                SerialTask(runnable, this)
            )
            // Starts a task only when none is active; otherwise it waits queued.
            if (mActive == null) scheduleNext()
        }
    }
}
