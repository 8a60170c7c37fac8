/*
 * Schedules timed tasks from TaskQueue objects onto a thread pool. A queue with a pending head
 * task and no active task sits in readyQueues. Once awaitTask hands out its head task, the queue
 * moves to busyQueues until afterRun releases it and re-adds it if tasks remain. At most one
 * caller waits on this monitor for the earliest future task, marked by running, and
 * nextExecuteNanos records when that waiter wakes. The other callers return null, and executeNext
 * starts extra runs of executeRunnable when more work is due.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Logger

class TaskRunner3(private val backend: Backend) {
    private var nextExecuteNanos = 0L
    private var executeCallCount = 0
    private var maxExecuteCalls = 0
    /**
     * Queue names come from this counter, so the first queue is "Q10000".
     */
    private var queueCounter = 10000
    private val logger = LOGGER
    private val busyQueues = ArrayList<TaskQueue>()
    private val readyQueues = ArrayList<TaskQueue>()
    private val executeRunnable: Runnable = ExecuteRunnable(this)
    internal var running = false

    class Backend(threadFactory: NamedThreadFactory) {
        /**
         * With zero core threads and a SynchronousQueue, each execute uses an idle thread or
         * creates a new one. Idle threads end after 60 seconds.
         */
        val executor = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory
        )
    }

    companion object {
        internal val LOGGER: Logger = Logger.getLogger(TaskRunner3::class.java.getName())

        val instance = TaskRunner3(Backend(NamedThreadFactory(Util.okHttpName + " TaskRunner", true)))

        // Releases the queue of a finished task and reschedules the task when it asked to repeat.
        @JvmStatic
        fun afterRun(taskRunner: TaskRunner3, task: TimedEntry, delayNanos: Long, completedNormally: Boolean) {
            val queue = task.parent
            // Only the task handed out for this queue may finish it.
            check(queue.activeTask === task)
            val cancelActiveTask = queue.cancelActiveTask
            queue.cancelActiveTask = false
            queue.activeTask = null
            taskRunner.busyQueues.remove(queue)
            // A delay of -1 means the task does not repeat. A cancel request or a shut-down queue
            // also stops it from being rescheduled.
            if (delayNanos != -1L && !cancelActiveTask && !queue.shutdown) {
                queue.scheduleAndDecide(task, delayNanos, true)
            }
            if (queue.queue.isNotEmpty()) {
                taskRunner.readyQueues.add(queue)
                // A task that failed leaves its thread without picking up the next task, so
                // another run is started.
                if (!completedNormally) {
                    taskRunner.executeNext()
                }
            }
        }
    }

    fun newQueue(): TaskQueue {
        val value: Int
        synchronized(this) {
            value = queueCounter++
        }
        return TaskQueue(this, "Q$value")
    }

    fun executeNext() {
        // While maxExecuteCalls stays 0, as initialised, the number of calls is not capped.
        if (maxExecuteCalls > 0 && executeCallCount > maxExecuteCalls) {
            return
        }
        executeCallCount++
        backend.executor.execute(executeRunnable)
    }

    fun kickQueue(queue: TaskQueue) {
        // A queue with an active task stays out of readyQueues until afterRun releases it.
        if (queue.activeTask == null) {
            if (queue.queue.isNotEmpty()) {
                if (!readyQueues.contains(queue)) {
                    readyQueues.add(queue)
                }
            } else {
                readyQueues.remove(queue)
            }
        }
        if (running) {
            (this as Object).notify()
        } else {
            executeNext()
        }
    }

    // Returns the next due task, waiting on this monitor while none is due yet.
    fun awaitTask(): TimedEntry? {
        while (readyQueues.isNotEmpty()) {
            val now = System.nanoTime()
            var minDelay = Long.MAX_VALUE
            var readyTask: TimedEntry? = null
            var multipleReadyTasks = false

            for (candidateQueue in readyQueues) {
                // Every ready queue is non-empty, because kickQueue and afterRun add a queue only
                // when it has tasks.
                val candidate = candidateQueue.queue[0]
                // For example, with now = 1000 and heads due at 1500 and 800, the first head gives
                // minDelay 500 and the second becomes readyTask with delay 0.
                val candidateDelay = Math.max(0L, candidate.timestamp - now)
                if (candidateDelay > 0L) {
                    minDelay = Math.min(candidateDelay, minDelay)
                } else if (readyTask != null) {
                    multipleReadyTasks = true
                    break
                } else {
                    readyTask = candidate
                }
            }

            val task = readyTask
            if (task != null) {
                task.timestamp = -1L
                val queue = task.parent
                queue.queue.remove(task)
                readyQueues.remove(queue)
                queue.activeTask = task
                busyQueues.add(queue)
                // A second due task needs another thread. Pending ready queues with no waiter also
                // need one.
                if (multipleReadyTasks || !running && readyQueues.isNotEmpty()) {
                    executeNext()
                }
                return task
            }

            // Another caller is already waiting. It is woken only if the new earliest task is due
            // before its own wake time.
            if (running) {
                if (minDelay < nextExecuteNanos - now) {
                    (this as Object).notify()
                }
                return null
            }

            running = true
            nextExecuteNanos = now + minDelay
            try {
                if (minDelay > 0L) {
                    // For example, a minDelay of 2,500,000 ns waits 2 ms plus 500,000 ns.
                    val millis = minDelay / 1000000L
                    val nanos = (minDelay - millis * 1000000L).toInt()
                    if (millis > 0L || minDelay > 0L) {
                        (this as Object).wait(millis, nanos)
                    }
                }
            } catch (e: InterruptedException) {
                // An interrupt while waiting cancels every busy and ready queue. Only ready queues
                // left empty are dropped, which keeps the non-empty rule.
                for (i in busyQueues.indices.reversed()) {
                    busyQueues[i].cancelAll()
                }
                for (i in readyQueues.indices.reversed()) {
                    val active = readyQueues[i]
                    active.cancelAll()
                    if (active.queue.isEmpty()) {
                        readyQueues.removeAt(i)
                    }
                }
            } finally {
                running = false
            }
        }
        return null
    }
}
