package unnamed

/**
 * Runs checkSubscription with a null argument as a suspending call.
 */
suspend fun NewMessageViewModel.checkSubscriptionEntry() = checkSubscription(null)
