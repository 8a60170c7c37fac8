/*
 * Adapts a call-log DAO from SPhoneDatabase to the CallLogLocalDataSource interface, converting
 * between stored rows and CallLogEntry models. Read paths, both one-shot suspend lookups and
 * Flows, map each row through CallMapper.toCallModel. insertContacts builds PhoneCallRecord rows
 * itself, and updateContacts reuses it. syncContacts and getContactsPage pass this object to
 * GetAllCallsCoroutine and MissedCallsFunction on the IO and Default dispatchers respectively.
 */
package unnamed

import com.belrelix.second.phone.core.database.SPhoneDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class RecentCallsLocalDataSource(
    database: SPhoneDatabase,
) : CallLogLocalDataSource {

    /**
     * Internal rather than private, so code elsewhere in the module can reach the DAO through this
     * object.
     */
    internal val recentsDao = database.getPurchaseDao()

    override suspend fun saveContacts(preSelectedIds: ArrayList<Long>) {
        recentsDao.removeCalls(preSelectedIds)
    }

    /**
     * A one-shot read: an empty result from getReadCalls yields an empty list.
     */
    override suspend fun getAllContacts(): List<CallLogEntry> {
        val phoneCallRecords = recentsDao.getReadCalls()
        return phoneCallRecords.map { CallMapper.toCallModel(it) }
    }

    override suspend fun deleteContact(callLog: Long) {
        recentsDao.deleteCall(callLog)
    }

    override suspend fun getContactById(callId: Long) {
        recentsDao.deleteCall(callId)
    }

    /**
     * Every emission of the DAO flow is mapped in full, so each query update produces a fresh list
     * of CallLogEntry.
     */
    override fun observeContactsByQuery(query: String): Flow<List<CallLogEntry>> {
        return recentsDao.allCallsForUserFlow(query).map { phoneCallRecords ->
            phoneCallRecords.map { CallMapper.toCallModel(it) }
        }
    }

    /**
     * The helper is invoked through its invoke operator inside withContext(Dispatchers.IO), and
     * its result becomes this function's return value.
     */
    override suspend fun syncContacts() = withContext(Dispatchers.IO) {
        GetAllCallsCoroutine(this@RecentCallsLocalDataSource)()
    }

    override suspend fun findContactsByName(userId: String): List<CallLogEntry> {
        val phoneCallRecords = recentsDao.getAllCallsForUser(userId)
        return phoneCallRecords.map { CallMapper.toCallModel(it) }
    }

    override suspend fun updateContacts(contacts: List<CallLogEntry>) {
        insertContacts(contacts)
    }

    override fun observeAllContacts(): Flow<List<CallLogEntry>> {
        val phoneCallRecordsFlow = recentsDao.allCallsFlow()
        return phoneCallRecordsFlow.map { phoneCallRecords ->
            phoneCallRecords.map { CallMapper.toCallModel(it) }
        }
    }

    override suspend fun findContactsByNumber(number: String): List<CallLogEntry> {
        return recentsDao.getAllCallsForNumber(number).map { CallMapper.toCallModel(it) }
    }

    /**
     * Same shape as syncContacts, but it runs on Dispatchers.Default and passes the page string on
     * to MissedCallsFunction.
     */
    override suspend fun getContactsPage(page: String) = withContext(Dispatchers.Default) {
        MissedCallsFunction(this@RecentCallsLocalDataSource, page)()
    }

    /**
     * Both duration and timestamp are stored as epoch milliseconds through toEpochMilli; for
     * example, a value 1.5 seconds past the epoch is stored as 1500.
     */
    override suspend fun insertContacts(callRecords: List<CallLogEntry>) {
        recentsDao.insertCalls(callRecords.map { callLogEntry ->
            PhoneCallRecord(
                id = callLogEntry.id,
                caller = callLogEntry.from,
                recipient = callLogEntry.to,
                durationMillis = callLogEntry.duration.toEpochMilli(),
                status = when (callLogEntry.status) {
                    // As an expression, this when must cover every CallLogEntry.CallState, so a
                    // newly added model state stops compiling until it is mapped here.
                    CallLogEntry.CallState.QUEUED -> CallState.QUEUED
                    CallLogEntry.CallState.RINGING -> CallState.RINGING
                    CallLogEntry.CallState.IN_PROGRESS -> CallState.IN_PROGRESS
                    CallLogEntry.CallState.COMPLETED -> CallState.COMPLETED
                    CallLogEntry.CallState.BUSY -> CallState.BUSY
                    CallLogEntry.CallState.MISSED -> CallState.MISSED
                    CallLogEntry.CallState.CANCELLED -> CallState.CANCELLED
                    CallLogEntry.CallState.FAILED -> CallState.FAILED
                },
                dateMillis = callLogEntry.timestamp.toEpochMilli(),
                isRead = callLogEntry.isRead,
                isReadLocally = callLogEntry.isReadLocally,
            )
        })
    }

    /**
     * Backed by allUnreadCallsFlow, whereas observeAllContacts uses allCallsFlow; rows go through
     * the same CallMapper conversion.
     */
    override fun observeContacts(): Flow<List<CallLogEntry>> {
        return recentsDao.allUnreadCallsFlow().map { it.map(CallMapper::toCallModel) }
    }
}
