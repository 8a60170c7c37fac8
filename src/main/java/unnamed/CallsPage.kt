package unnamed

/**
 * One load of the server's call log: the calls, and the timestamp to ask from next time.
 */
data class CallsPage(
    val items: List<CallLogEntry>,
    val nextCursor: Long,
)
