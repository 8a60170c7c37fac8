package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The call log's counters: missed calls not yet read, per user number.
 */
interface RecentsRepositoryExtras {
    /** Missed calls not yet read on this device, counted per user number (the call's `to`). */
    fun getRecentCounts(): Flow<Map<String, Int>>

    suspend fun countMissedCalls(name: String): Int
}
