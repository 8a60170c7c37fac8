package unnamed

/** What the user answers to the account-reactivation prompt. */
sealed interface ReactivationEvent {
    /** The user chose to reactivate: the subscriptions open. */
    data object Confirm : ReactivationEvent
}
