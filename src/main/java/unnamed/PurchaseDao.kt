package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The DAO of the call log's PhoneCallDb rows (SPhoneDatabase.getPurchaseDao), implemented by
 * PhoneCallDao. Lists are newest first.
 */
interface PurchaseDao {
    suspend fun getAll(): List<PhoneCallDb>

    /** Calls read on this device that the server doesn't know as read yet. */
    suspend fun getReadCalls(): List<PhoneCallDb>

    /** Calls where the number is the caller or the recipient. */
    suspend fun getAllCallsForUser(number: String): List<PhoneCallDb>

    /** Calls whose caller or recipient contains the text. */
    suspend fun getAllCallsForNumber(text: String): List<PhoneCallDb>

    fun allCallsFlow(): Flow<List<PhoneCallDb>>

    fun allCallsForUserFlow(number: String): Flow<List<PhoneCallDb>>

    /** Calls not yet read on this device. */
    fun allUnreadCallsFlow(): Flow<List<PhoneCallDb>>

    /** Inserts the calls, replacing rows with the same id. */
    suspend fun insertCalls(calls: List<PhoneCallDb>)

    suspend fun deleteCall(id: Long)

    suspend fun removeCalls(ids: List<Long>)
}
