/*
 * Syncs active purchases, passing null to the repository call.
 */
package unnamed

suspend fun syncActivePurchases(repository: DynamicSubscriptionRepositoryImpl) =
    repository.syncActivePurchases(null)
