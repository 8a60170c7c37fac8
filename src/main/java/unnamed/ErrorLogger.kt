package unnamed

import timber.log.Timber

/**
 * Reports a layout that lacks a view its binding needs. report, log and error record the message
 * and let the caller go on without the binding; fail throws, as generated bindings do.
 */
object ErrorLogger {

    @JvmStatic
    fun report(message: String) {
        Timber.e(message)
    }

    @JvmStatic
    fun log(message: String) {
        Timber.e(message)
    }

    @JvmStatic
    fun error(message: String) {
        Timber.e(message)
    }

    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)
}
