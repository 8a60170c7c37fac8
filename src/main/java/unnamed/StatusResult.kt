/*
 * Closed set of status outcomes, each with an optional message; warning, success and error add an
 * optional detail, and the unknown, none and pending singletons carry no message.
 */
package unnamed

sealed class StatusResult(val message: String?) {
    object UnknownStatus : StatusResult(null)
    object NoneStatus : StatusResult(null)
    class DefaultStatus(message: String?) : StatusResult(message) {
        companion object {
            @JvmField
            val DEFAULT = DefaultStatus(null)
        }
    }

    object PendingStatus : StatusResult(null)
    class WarningStatus(message: String?, val detail: String?) : StatusResult(message)
    class SuccessStatus(message: String?, val detail: String?) : StatusResult(message)
    class ErrorStatus(message: String?, val detail: String?) : StatusResult(message)
}
