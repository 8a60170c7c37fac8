/*
 * Data access for call record entries, their transcriptions and an enabled flag. Methods returning
 * Flow are observed and keep emitting; suspend methods read or write once.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface EntryDao {
    fun observeItem(id: Long): Flow<CallRecordTranscription?>

    /**
     * Read side of the flag written by setEnabled.
     */
    fun observeEnabled(): Flow<Boolean>

    fun observeEntryById(id: Long): Flow<CallRecordEntry?>

    fun observeAllItems(): Flow<List<CallRecordTranscription>>

    /**
     * One-time snapshot, unlike observeAllItems, which keeps emitting.
     */
    suspend fun getAllEntries(): List<CallRecordEntry>

    suspend fun findItemById(id: Long): CallRecordTranscription?

    suspend fun insertItems(items: ArrayList<CallRecordEntry>)

    suspend fun updateItem(settings: CallRecordTranscription)

    suspend fun insertEntry(entry: CallRecordEntry)

    suspend fun deleteById(callRecordId: Long)

    suspend fun deleteEntry(id: Long)

    suspend fun upsertEntry(parentId: Long?, id: Long)
    
    suspend fun removeAll()

    fun searchRecords(query: String): Flow<List<CallRecordEntry>>

    suspend fun setEnabled(enabled: Boolean)

    /** Links the calendar event eventId to the AI note action actionId of a stored transcription. */
    suspend fun setCalendarEventId(actionId: Long, eventId: Long)
}
