/*
 * Writes debug lines tagged CallInfo: a message, or the method name at stack frame 3.
 */
package unnamed

import timber.log.Timber


fun logCaller() {
    val methodName = Thread.currentThread().stackTrace
        .getOrNull(3)?.methodName

    Timber.tag("CallInfo").d(methodName)
}

fun logMessage(message: String) {
    Timber.tag("CallInfo").d(message)
}
