/*
 * Serves call log data by combining the local store (repository), the store behind apiService, a
 * contact lookup (dataSource) and an event logger (stateHolder). Writes such as delete and update
 * go to apiService first and touch the local store only when that succeeded, returning
 * apiService's Result unchanged. Reads come from the local store, and the private toCallRecord
 * turns raw entries into UserCall values from one number's point of view. Two flows are built once
 * at construction: every stored call, and a per-recipient count of missed calls.
 */
package unnamed

import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentsRepository(
    private val dataSource: ContactLookupSource,
    private val repository: CallLogLocalDataSource,
    private val apiService: ContactLocalDataSource,
    private val stateHolder: CallEventLogger
) : RecentCallDataSource, RecentsRepositoryExtras, CallLogLocalDataSource by repository {

    /**
     * Both flows are created once and reused by every observer. recentCountsFlow starts collecting
     * its upstream separately for each collector.
     */
    private val callsFlow: Flow<List<CallLogEntry>> = repository.observeAllContacts()
    private val recentCountsFlow = RecentCountsFlow(repository.observeContacts())

    private class RecentCountsFlow(
        private val upstream: Flow<List<CallLogEntry>>
    ) : Flow<Map<String, Int>> {
        override suspend fun collect(collector: FlowCollector<Map<String, Int>>) {
            upstream.collect(RecentCountsCollector(collector))
        }

        private class RecentCountsCollector(
            private val downstream: FlowCollector<Map<String, Int>>
        ) : FlowCollector<List<CallLogEntry>> {
            override suspend fun emit(value: List<CallLogEntry>) {
                // Counts only missed entries, keyed by `to`. Example: two such
                // entries to "A" and one to "B" emit {A=2, B=1}. An empty list emits an empty map.
                val missedOnly = value.filter { it.isMissed }
                val counts = missedOnly.groupBy { it.to }.mapValues { it.value.size }
                downstream.emit(counts)
            }
        }
    }

    /**
     * Looks the number up only through apiService, not the local store.
     */
    override suspend fun fetchCalls(number: String) = apiService.findByNumber(number)

    /** Every local call. */
    override suspend fun getCalls(): List<CallLogEntry> = repository.syncContacts()

    /** The call as the user number `number` sees it (UserCallsFlow). */
    fun toCallRecord(call: CallLogEntry, number: String): UserCall = call.toCallRecord(number)

    /**
     * A failed apiService delete leaves the local row in place, so the two stores stay aligned for
     * that id.
     */
    override suspend fun deleteCall(id: Long): Result<Unit> {
        val result = apiService.deleteById(id)
        if (result.isSuccess) {
            repository.deleteContact(id)
        }
        return result
    }

    /**
     * Fetches the page for id 0 and passes its nextCursor to dataSource before returning the page
     * items. If the fetch fails, its failure is returned and dataSource is not called.
     */
    suspend fun fetchRecentCalls(): Result<List<CallLogEntry>> {
        val page = apiService.getById(0L).getOrElse { return Result.failure(it) }
        dataSource.getContactById(page.nextCursor)
        return Result.success(page.items)
    }

    /**
     * Reads every local entry and deletes them one id at a time, which empties the local store.
     */
    override suspend fun deleteContact() {
        repository.syncContacts().forEach { repository.deleteContact(it.id) }
    }

    /**
     * The fetch runs first. On failure nothing is logged or inserted. On success it logs null,
     * then inserts the fetched entries locally.
     */
    override suspend fun clearCalls(): Result<Unit> {
        val recentCalls = fetchRecentCalls().getOrElse { return Result.failure(it) }
        stateHolder.log(null)
        repository.insertContacts(recentCalls)
        return Result.success(Unit)
    }

    /**
     * Keeps entries whose duration, read as epoch millis, is at least 5000. For example, 4999 is
     * dropped and 5000 is kept.
     */
    override suspend fun getRecentCalls(): List<CallLogEntry> {
        return repository.syncContacts().filter { call ->
            call.duration.toEpochMilli() >= Duration.ofSeconds(5).toMillis()
        }
    }

    override suspend fun getCallsByNumber(number: String): List<UserCall> {
        return repository.getContactsPage(number).map { it.toCallRecord(number) }
    }

    override suspend fun findCallByNumber(number: String): List<UserCall> {
        return repository.findContactsByNumber(number).map { it.toCallRecord(number) }
    }

    /**
     * The name is passed as the viewing number to toCallRecord, so an entry is OUTGOING only when
     * its from equals that name.
     */
    override suspend fun getCallsCount(name: String): List<UserCall> {
        return repository.findContactsByName(name).map { it.toCallRecord(name) }
    }

    /**
     * Only the ids go to apiService. The full entries are written locally only after that call
     * succeeds.
     */
    override suspend fun updateCalls(calls: ArrayList<CallLogEntry>): Result<Unit> {
        val result = apiService.saveAll(calls.map { it.id })
        if (result.isSuccess) {
            repository.updateContacts(calls)
        }
        return result
    }

    /**
     * This repository is the mapper, and the number is both the query and the userId the entries
     * are viewed from.
     */
    override fun getContactSource(number: String): UserCallsFlow {
        return UserCallsFlow(
            upstream = repository.observeContactsByQuery(number),
            mapper = this,
            userId = number
        )
    }

    override fun observeCalls(): Flow<List<CallLogEntry>> {
        return callsFlow
    }

    override fun getRecentCounts(): Flow<Map<String, Int>> {
        return recentCountsFlow
    }

    /**
     * Reads all local entries and applies the same rule as recentCountsFlow: missed and addressed
     * to name. For example, two missed calls to name give 2.
     */
    override suspend fun countMissedCalls(name: String): Int {
        return repository.syncContacts().count { call ->
            call.isMissed && call.to == name
        }
    }

    private companion object {
        /**
         * The party equal to number becomes phoneNumber and the other party becomes displayName.
         * Example: from="111", to="222". With number="111" this gives phoneNumber "111" and
         * OUTGOING. With number="222" it gives phoneNumber "222", displayName "111", and MISSED
         * when the call is missed, otherwise INCOMING.
         */
        fun CallLogEntry.toCallRecord(number: String): UserCall {
            val showNumber = from
            val showName = to
            val (phoneNumber, displayName) = if (showNumber == number) {
                showNumber to showName
            } else {
                showName to showNumber
            }

            // phoneNumber and displayName are always from and to in some order. When from equals
            // to, the first case gives OUTGOING whatever number was passed.
            val resolvedDirection = when {
                showNumber == phoneNumber -> CallDirection2.OUTGOING
                showNumber == displayName && isMissed -> CallDirection2.MISSED
                showNumber == displayName -> CallDirection2.INCOMING
                else -> CallDirection2.OUTGOING
            }

            return UserCall(
                id,
                phoneNumber,
                displayName,
                duration,
                resolvedDirection,
                timestamp,
                isReadLocally
            )
        }
    }
}

/** The call log repository under the name its continuations use. */
typealias RecentsRepositoryImpl = RecentsRepository
