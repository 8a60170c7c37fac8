package unnamed

import java.io.Serializable
import kotlinx.coroutines.flow.Flow

/**
 * Results are untyped except for getCalls, observeCalls and getContactSource, so callers cast the
 * rest themselves.
 */
interface RecentCallDataSource {
    suspend fun savePhoneNumber(phoneNumber: String): Any?
    suspend fun saveContacts(items: ArrayList<*>): Any?
    suspend fun deleteCall(id: Long): Any?
    suspend fun getCalls(): List<CallLogEntry>
    suspend fun clearCalls(): Any?
    suspend fun getAllContacts(): Any?
    suspend fun getRecentCalls(): Serializable?
    suspend fun getCallsCount(number: String): Serializable?
    suspend fun updateCalls(items: ArrayList<*>): Any?
    suspend fun findCallByNumber(number: String): Serializable?
    fun observeCalls(): Flow<List<CallLogEntry>>
    fun getContactSource(number: String): UserCallsFlow
    suspend fun getCallsByNumber(number: String): Serializable?
}
