package unnamed

import timber.log.Timber

/**
 * The app's log front: every call goes to Timber (the planted trees decide where it lands).
 */
object AppLogger {

    @JvmStatic
    val instance: AppLogger
        get() = this

    // The tree the calls below write to
    @JvmStatic
    fun init(): timber.log.Timber.Forest = timber.log.Timber.Forest

    @JvmStatic
    fun log(message: String?) {
        Timber.d(message)
    }

    @JvmStatic
    fun logMessage(message: String?) {
        Timber.i(message)
    }

    @JvmStatic
    fun debug(message: String?) {
        Timber.d(message)
    }

    @JvmStatic
    fun d(value: Any?) {
        Timber.d(value.toString())
    }

    @JvmStatic
    fun error(message: String?) {
        Timber.e(message)
    }

    @JvmStatic
    fun logError(error: Throwable) {
        Timber.e(error)
    }

    fun warnException(error: Throwable, message: String?) {
        Timber.w(error, message)
    }
}
