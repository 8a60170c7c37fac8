/*
 * Filter contract that judges errors and values separately.
 */
package unnamed

interface ErrorAwareFilter<T> : MuteExperiment<T> {
    fun shouldHandleError(error: Throwable): Boolean
    fun matchesValue(value: T): Boolean
}
