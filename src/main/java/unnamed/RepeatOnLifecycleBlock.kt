/*
 * Runs the lifecycle-repeating loop on Dispatchers.Main.immediate and suspends the caller until it
 * returns.
 */
package unnamed

class RepeatOnLifecycleBlock(
    private val lifecycle: Lifecycle,
    private val block: suspend CoroutineScope.() -> Unit
) {

    suspend fun run(scope: CoroutineScope) {
        withContext(Dispatchers.Main.immediate) {
            RepeatOnLifecycleCoroutine(lifecycle, scope, block).run()
        }
    }
}
