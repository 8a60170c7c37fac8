package unnamed

/**
 * Status of a user's number or account as it is stored (the status columns of CurrentUserDb and
 * UserNumberDb); ModelMappers maps it one to one to and from ExpiryState.
 */
enum class CallStatus {
    ACTIVE,
    EXPIRED,
    DELETED,
    LOCKED,
    VERIFIED,
    NONE,
    BLOCKED,
    REBLOCKED,
    BOT_ACTIVITY,
    FRAUD;

    /** The number stored in the status columns: the position in this list. */
    val code: Int get() = ordinal
}
