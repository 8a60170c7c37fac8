/*
 * Delegates its only suspending step to the data source's fetchPurchases and returns that result.
 */
package unnamed

internal class ClearUserContinuation2(private val dataSource: ProfileRemoteDataSource) {

    suspend fun invokeSuspend(): Result<Any?> = dataSource.fetchPurchases()

}
