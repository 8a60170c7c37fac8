package unnamed

/**
 * The caller is required and the recipient may be null. Equality compares both.
 */
data class CallArgs(
    val caller: String,
    val recipient: String?
) {
    /** The number called, under the name the call screen reads it by; null for an incoming call. */
    val phoneNumber: String? get() = recipient
}
