package unnamed

/**
 * The caller is required and the recipient may be null. Equality compares both.
 */
data class CallArgs(
    val caller: String,
    val recipient: String?
)
