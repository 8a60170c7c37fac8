package unnamed

/**
 * Every call suspends and returns an untyped result that the caller must cast.
 */
interface SmsRemoteService {

    suspend fun releaseNumber(id: Long): Any?

    suspend fun purchaseNumber(number: String, enabled: Boolean): Any?

    suspend fun sendRechargeRequest(id: Long, number: String, amount: Float, text: String): Any?

    suspend fun lookupNumberInfo(number: String): Any?

    suspend fun sendMessage(number: String, count: Int, text: String): Any?

    suspend fun fetchCallHistory(from: Long, to: Long): Any?

    suspend fun syncNumbers(): Any?
}
