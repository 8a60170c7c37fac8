package unnamed

/**
 * Call data source: calls and getCallsByNumber are streams; the rest are one-shot suspend calls
 * with untyped results.
 */
abstract class CallsRepository {
    abstract val calls: DataStream<ArrayList<*>>
    abstract fun getCallsByNumber(number: String): DataStream<List<*>>
    abstract suspend fun deleteCallsByNumber(number: String): Any?
    abstract suspend fun getCallById(callId: Long): Any?
    abstract suspend fun getCallHistory(): Any?
    abstract suspend fun getCallDetails(callId: Long): Any?
    abstract suspend fun changeCallBlocking(number: String, isBlocked: Boolean): Any?
    abstract suspend fun getContactByNumber(number: String): Any?
    abstract suspend fun getAccountStatus(): Any?
    abstract suspend fun saveCalls(list: ArrayList<*>): Any?
    abstract suspend fun updateCall(callLog: AppContactDb): Any?
}
