/*
 * Runs a ScheduledTask for each holder after a delay, keeping it in pending under lock so cancel
 * can remove and cancel it.
 */
package unnamed

class TaskScheduler(val handler: DelayedRunner, val timer: WorkScheduler) {
    val lock = Any()
    val pending = LinkedHashMap<ProviderHolder, Runnable>()

    fun cancel(c:  ProviderHolder) {
        val runnable = synchronized(lock) { pending.remove(c) }
        runnable?.let { handler.cancel(it) }
    }

    fun schedule(c:  ProviderHolder) {
        val task = ScheduledTask(this, c)
        synchronized(lock) {
            // Rescheduling a holder replaces its entry, so only the newest task stays cancelable.
            pending[c] = task
        }
        // 90 minutes
        handler.runDelayed(5400000L, task)
    }
}
