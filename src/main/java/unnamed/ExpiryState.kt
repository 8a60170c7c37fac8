package unnamed

/**
 * State of a user's number or account as the app reads it. The first ten mirror the stored
 * CallStatus one to one (see toStoredNumberStatus / toNumberStatus in ModelMappers); the others are
 * the states and verification actions that the number and verification flows branch on.
 */
enum class ExpiryState {
    ACTIVE,
    EXPIRED,
    DELETED,
    LOCKED,
    VERIFIED,
    NONE,
    BLOCKED,
    REBLOCKED,
    BOT_ACTIVITY,
    FRAUD,
    FROZEN,
    TRIAL,
    VERIFICATION,
    CHECK_NUMBER1,
    CHECK_NUMBER2,
    CHECK_NUMBER3,
    FRAUD_BLOCK,
    FRAUD_REBLOCK,
    ACTION_FIND_SPAM,
    ACTION_CONNECT_WITHOUT_SHIELD,
    ACTION_CONNECT_WITHOUT_VERIFIER,
    ACTION_CONNECT_FAIL;

    companion object {
        /** The account states that stop a paid action until the user is verified (the message screens' names). */
        val VERIFICATION_REQUIRED = BLOCKED
        val VERIFICATION_VALIDATION_ERROR = REBLOCKED
        val VERIFICATION_BOT_ACTIVITY_DENIED = BOT_ACTIVITY
        val VERIFICATION_FRAUD = FRAUD
    }
}
