/*
 * Emits a SubscriptionAction for subscription into the view model's actions, suspending until emit
 * returns.
 */
package unnamed

class OpenSubscriptionContinuation(
    val contactsViewModel: BaseContactsViewModel,
    val subscription: Subscription,
) {
    suspend fun execute() {
        contactsViewModel.actions.emit(
            ContactAction.SubscriptionAction(subscription)
        )
    }
}
