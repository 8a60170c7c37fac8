/*
 * Renews the subscription of the remembered id once, then clears the id.
 */
package unnamed

internal suspend fun UserNumbersViewModel.onLockedNumberUpdated() {
    val id = selectedSubscriptionId
    if (id != null) {
        numbersRepository.renewSubscription(id.toLong())
        selectedSubscriptionId = null
    }
}
