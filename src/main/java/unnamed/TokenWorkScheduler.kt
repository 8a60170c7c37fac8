package unnamed

/** Schedules the background work that runs once a new API token has been saved. */
interface TokenWorkScheduler {
    fun enqueueTokenWork(tokenData: String)
}
