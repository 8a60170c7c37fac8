package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The call log as the screens read it (RecentsRepository): the local rows, kept in step with the
 * server's recents.
 */
interface RecentCallDataSource {
    suspend fun fetchCalls(number: String): Result<Boolean>
    suspend fun saveContacts(preSelectedIds: ArrayList<Long>)
    suspend fun deleteCall(id: Long): Result<Unit>
    suspend fun getCalls(): List<CallLogEntry>
    suspend fun clearCalls(): Result<Unit>
    /** Deletes every call kept on the phone, and only there (the user data's clear). */
    suspend fun deleteContact()
    suspend fun getAllContacts(): List<CallLogEntry>
    suspend fun getRecentCalls(): List<CallLogEntry>
    suspend fun getCallsCount(number: String): List<UserCall>
    suspend fun updateCalls(calls: ArrayList<CallLogEntry>): Result<Unit>
    suspend fun findCallByNumber(number: String): List<UserCall>
    fun observeCalls(): Flow<List<CallLogEntry>>
    fun getContactSource(number: String): UserCallsFlow
    suspend fun getCallsByNumber(number: String): List<UserCall>
}
