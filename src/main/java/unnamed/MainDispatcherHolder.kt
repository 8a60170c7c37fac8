/*
 * Chooses the delay scheduler once, when the object is first used.
 */
package unnamed

internal object MainDispatcherHolder {

    @JvmField
    val mainDispatcher: DelayScheduler = run {
        // A missing property, any value other than true (in any case), or a SecurityException all
        // mean false, which selects FallbackDelayExecutor; true uses the main scheduler only if
        // that scheduler is a DelayScheduler.
        val mainDelay = try {
            System.getProperty("kotlinx.coroutines.main.delay")
        } catch (e: SecurityException) {
            null
        }?.toBoolean() ?: false
        if (mainDelay) {
            (MainDispatcherLoader.scheduler as? DelayScheduler) ?: FallbackDelayExecutor
        } else {
            FallbackDelayExecutor
        }
    }

}
