package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The local call log (RecentCallsLocalDataSource over PhoneCallDb), as RecentsRepository reads and
 * writes it. Lists are newest first.
 */
interface CallLogLocalDataSource {
    /** Deletes the calls with these ids. */
    suspend fun saveContacts(preSelectedIds: ArrayList<Long>)
    /** Calls read on this device that the server doesn't know as read yet. */
    suspend fun getAllContacts(): List<CallLogEntry>
    suspend fun deleteContact(callLog: Long)
    /** Deletes the call with this id. */
    suspend fun getContactById(callId: Long)
    /** The calls of one user number, as they change. */
    fun observeContactsByQuery(query: String): Flow<List<CallLogEntry>>
    /** Every call. */
    suspend fun syncContacts(): List<CallLogEntry>
    /** The calls of one user number. */
    suspend fun findContactsByName(userId: String): List<CallLogEntry>
    suspend fun updateContacts(contacts: List<CallLogEntry>)
    fun observeAllContacts(): Flow<List<CallLogEntry>>
    /** The calls whose numbers contain the text. */
    suspend fun findContactsByNumber(number: String): List<CallLogEntry>
    /** The missed calls of one user number. */
    suspend fun getContactsPage(page: String): List<CallLogEntry>
    suspend fun insertContacts(callRecords: List<CallLogEntry>)
    /** The calls not yet read on this device, as they change. */
    fun observeContacts(): Flow<List<CallLogEntry>>
}
