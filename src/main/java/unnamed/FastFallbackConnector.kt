package unnamed

import java.io.IOException
import java.util.concurrent.BlockingQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit

class FastFallbackConnector(
    val call: Call,
    val taskRunner: TaskRunner3,
) : Connector {
    /**
     * A copy-on-write list, because connect tasks check membership from their own threads while
     * this class iterates and clears it.
     */
    private val attempts = CopyOnWriteArrayList<ConnectPlan>()
    private val results: BlockingQueue<ConnectResult> = LinkedBlockingDeque<ConnectResult>()
    /**
     * Only read once an attempt exists, since the loop always plans when the list is empty.
     */
    private var waitUntilNanos = Long.MIN_VALUE

    override fun findConnection(): PlanDetails {
        // Prefer the first result; discard slower results.
        var canceledError: IOException? = null
        try {
            // Runs while an attempt is still in flight or the call can still produce routes.
            while (attempts.isNotEmpty() || call.hasRoutes(null)) {
                // Stop and throw if the call was canceled.
                if (call.state.canceled) {
                    throw IOException("Canceled")
                }

                val now = taskRunner.backend.nanoTime()
                var awaitTimeoutNanos = waitUntilNanos - now
                var newAttemptResult: ConnectResult? = null

                // If it is time to plan another attempt, plan it; the next one may start 250 ms later.
                if (attempts.isEmpty() || awaitTimeoutNanos <= 0L) {
                    newAttemptResult = planNextAttempt()
                    // Attempts are staggered 250 ms apart: 250_000_000 ns.
                    awaitTimeoutNanos = 250_000_000L
                    waitUntilNanos = now + 250_000_000L
                }

                // Pick the best result, blocking for it if necessary.
                var result =
                    newAttemptResult
                        ?: run {
                            var awaitResult: ConnectResult? = null
                            // With nothing in flight, there is nothing to wait for, so the loop
                            // comes round and plans again.
                            if (attempts.isNotEmpty()) {
                                awaitResult =
                                    results.poll(
                                        awaitTimeoutNanos,
                                        TimeUnit.NANOSECONDS,
                                    )
                            }
                            if (awaitResult != null) {
                                // Removed before anything else so that cancelAttempts() below
                                // never cancels the winning plan.
                                attempts.remove(awaitResult.plan)
                            }
                            awaitResult
                        }

                // Keep going if there isn't a result yet.
                if (result == null) continue

                val plan = result.plan

                // If it succeeded, stop any attempts that are still in progress and finish this plan.
                if (result.nextPlan == null && result.throwable == null) {
                    cancelAttempts()
                    if (!plan.isReady) {
                        // A plan that isn't ready is asked for its result, which may still carry a
                        // follow-up plan or a failure and so fall through below.
                        result = plan.result
                    }
                    if (result.nextPlan == null && result.throwable == null) {
                        return result.plan.plan
                    }
                }

                // Rethrow anything but an IOException; collect IOExceptions. Then queue up the next plan.
                val throwable = result.throwable
                if (throwable != null) {
                    if (throwable !is IOException) {
                        throw throwable
                    } else if (canceledError == null) {
                        // The first IOException is thrown in the end; later ones are attached to
                        // it as suppressed.
                        canceledError = throwable
                    } else {
                        canceledError.addSuppressedSafely(throwable)
                    }
                }

                // Added at the front so that this follow-up is tried before any other pending
                // plan.
                result.nextPlan?.let { call.pendingPlans.addFirst(it) }
            }
        } finally {
            // Cancel everything in case of early return, cancellation, or an unchecked exception.
            cancelAttempts()
        }

        throw canceledError!!
    }

    override fun getRoutePlanner(): BillingConnection = call

    private fun cancelAttempts() {
        var i: MutableIterator<ConnectPlan> = attempts.iterator()
        while (i.hasNext()) {
            val plan = i.next()
            plan.cancel()
            // Follow-ups of canceled attempts go to the back, behind plans queued by results.
            plan.nextPlan?.let { call.pendingPlans.addLast(it) }
        }
        attempts.clear()
    }

    /**
     * Returns a result to use immediately, or null after enqueuing an attempt whose result
     * is posted to [results] when it becomes available.
     */
    fun planNextAttempt(): ConnectResult? {
        // Nothing is scheduled here, so the caller gets null without a pending attempt.
        if (!call.hasRoutes(null)) return null

        val plan =
            try {
                call.nextPlan()
            } catch (e: Throwable) {
                // Planning errors become a failed plan, so the loop handles them like attempt
                // failures.
                FailedConnectPlan(e)
            }

        // If the plan is immediately ready, return it immediately.
        if (plan.isReady) {
            return ConnectResult(plan = plan)
        }

        // If planning the connection failed without an attempt, return the failure.
        if (plan is FailedConnectPlan) {
            return plan.result
        }

        // The connection is not established yet. Enqueue an attempt to make progress on it.
        attempts += plan

        taskRunner
            .newQueue()
            .schedule(
                object : TimedEntry("${Util.okHttpName} connect ${call.address.url.describe()}", cancelable = true) {
                    /**
                     * Attempts a connection and enqueues its result to [results].
                     */
                    override fun getDuration(): Long {
                        val result =
                            try {
                                plan.getFailure()
                            } catch (e: Throwable) {
                                ConnectResult(plan = plan, throwable = e)
                            }
                        // Once an attempt has been canceled and cleared, its late result is
                        // dropped, never queued.
                        if (attempts.contains(plan)) {
                            results.put(result)
                        }

                        return -1L
                    }
                },
                delayNanos = 0L,
            )

        return null
    }
}
