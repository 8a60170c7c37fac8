/*
 * Ignores its argument and returns the Result of updateActivePurchases(null) on the subscription
 * data source unchanged.
 */
package unnamed

class UpdateActivePurchasesContinuation(private val repository: SubscriptionRemoteDataSourceImpl) {

    suspend fun invokeSuspend(result: Any): Result<Any?> {
        val target = repository
        val purchases = target.updateActivePurchases(null)
        return purchases
    }
}
