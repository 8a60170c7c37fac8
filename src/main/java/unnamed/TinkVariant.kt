/*
 * Holds a fixed variant that prints as TINK, and runs a suspend runner followed by every cleanup
 * it collected, rethrowing the first cleanup failure once all have run.
 */
package unnamed

object TinkVariant {

    val variant: Int = 0

    override fun toString() = when (variant) {
        0 -> "TINK"
        else -> super.toString()
    }

    @JvmStatic
    suspend fun invokeAllSuspending(list: List<Any>, runner: SuspendRunner) {

        val cleanUps = ArrayList<suspend () -> Any?>()
        // cleanUps is passed to MigrationRunnerCoroutine and read only after runWith returns; if
        // runWith throws, no cleanup runs.
        runner.runWith(MigrationRunnerCoroutine(list, cleanUps))

        // Every cleanup runs; the first failure is thrown with the later ones suppressed
        var failure: Throwable? = null
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (e: Throwable) {
                val first = failure
                if (first == null) {
                    failure = e
                } else {
                    first.addSuppressed(e)
                }
            }
        }
        failure?.let { throw it }
    }
}
