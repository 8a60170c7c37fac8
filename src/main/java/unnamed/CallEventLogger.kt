package unnamed

/** Logs the events of calls; a null message marks the end of one. */
interface CallEventLogger {
    fun log(message: String?)
}
