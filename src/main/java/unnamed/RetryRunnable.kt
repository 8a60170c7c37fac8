package unnamed

/**
 * The delayed retry RewardedAdController queues after a failed load: it starts loading again.
 */
class RetryRunnable(private val controller: RewardedAdController, private val id: Int) : Runnable {
    override fun run() {
        controller.initialize()
    }
}
