/*
 * Suspends until the owning ConfigCoreImpl's awaitStartup call returns.
 */
package unnamed

internal class CoreLoadConfigWaitContinuation(private val owner: ConfigCoreImpl) {

    suspend fun invokeSuspend() {
        owner.awaitStartup()
    }

}
