package unnamed

import com.belrelix.second.phone.core.database.model.CallRecordDb
import com.belrelix.second.phone.core.database.SPhoneDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps between call-record domain types and their stored forms; every read and write goes through
 * the one dao taken from the database.
 */
class CallRecorderLocalDataSourceImpl(
    database: SPhoneDatabase
) : EntryDao {

    private val dao = database.getGreetingDao()
    /**
     * Built once at construction, so every observeEnabled call returns this same flow instance.
     */
    private val enabledFlow = dao.observeChanges()

    override suspend fun findItemById(id: Long): CallRecordTranscription? {
        return dao.loadById(id)?.toCallRecordTranscription()
    }

    override suspend fun updateItem(item: CallRecordTranscription) {
        // The first dialog item's value is stored with the transcription, -1 when there is no dialog
        val transcriptionDb = CallRecordTranscriptionDb(
            item.isCompleted,
            item.summary,
            item.dialog.firstOrNull()?.text ?: -1L,
            item.callId
        )
        // The returned id becomes the parent id of each dialog item and note below, so the
        // transcription must be written first.
        val transcriptionId = dao.upsertOne(transcriptionDb)

        // Dialog items linked to the saved transcription
        val dialogList = item.dialog.map {
            CallTranscriptionItem(
                id = it.id,
                text = it.text,
                recordTranscriptionId = transcriptionId,
                time = it.time,
                type = it.type,
                responseToId = it.responseToId,
                items = it.items
            )
        }
        dao.deleteMany(dialogList)

        // Each note is saved first, then its plans with the new note id
        item.aiNotes.forEach { note: AiNote ->
            val aiWatchItem = AiNoteDb(0L, note.title, note.text, note.type, transcriptionId)
            val noteId: Long = dao.updateOne(aiWatchItem)

            // A note with no plans still reaches updateMany, with an empty list.
            val notePlansList = note.plans.map { notePlan: AiNotePlan ->
                AiNotePlanDb(0L, notePlan.title, notePlan.description, notePlan.date, notePlan.time, noteId, notePlan.isDone)
            }
            dao.updateMany(notePlansList)
        }
    }

    override suspend fun insertItems(items: ArrayList<CallRecord>) {
        val dbItems = items.map { it.toCallRecordDb() }
        dao.process(dbItems)
    }

    override suspend fun setEnabled(enabled: Boolean) {
        dao.saveFlag(enabled)
    }

    override fun observeEnabled(): Flow<Boolean> {
        return enabledFlow
    }

    override suspend fun getAllEntries(): List<CallRecord> {
        return dao.findByQuery().map { it.toCallRecord() }
    }

    /**
     * Wraps a stored-transcription flow and maps each emission; null passes through as null.
     */
    class TranscriptionFlow(
        private val flow: Flow<CallRecordTranscriptionWithDialogDb?>
    ) : Flow<CallRecordTranscription?> {
        class TranscriptionCollector(
            private val flow: FlowCollector<CallRecordTranscription?>
        ) : FlowCollector<CallRecordTranscriptionWithDialogDb?> {
            override suspend fun emit(value: CallRecordTranscriptionWithDialogDb?) {
                flow.emit(value?.toCallRecordTranscription())
            }
        }

        override suspend fun collect(collector: FlowCollector<CallRecordTranscription?>) {
            flow.collect(TranscriptionCollector(collector))
        }
    }

    /**
     * Maps every list emission element by element; an empty list emits an empty list.
     */
    class AllTranscriptionsFlow(
        private val flow: Flow<List<CallRecordTranscriptionWithDialogDb>>
    ) : Flow<List<CallRecordTranscription>> {
        class AllTranscriptionsCollector(
            private val flow: FlowCollector<List<CallRecordTranscription>>
        ) : FlowCollector<List<CallRecordTranscriptionWithDialogDb>> {
            override suspend fun emit(value: List<CallRecordTranscriptionWithDialogDb>) {

                flow.emit(value.map { it.toCallRecordTranscription() })
            }
        }

        override suspend fun collect(collector: FlowCollector<List<CallRecordTranscription>>) {
            flow.collect(AllTranscriptionsCollector(collector))
        }
    }

    /**
     * Same mapping for a single record; null stays null.
     */
    class RecordFlow(
        private val flow: Flow<CallRecordDb?>
    ) : Flow<CallRecord?> {
        class RecordCollector(
            private val flow: FlowCollector<CallRecord?>
        ) : FlowCollector<CallRecordDb?> {
            override suspend fun emit(value: CallRecordDb?) {
                flow.emit(value?.toCallRecord())
            }
        }

        override suspend fun collect(collector: FlowCollector<CallRecord?>) {
            flow.collect(RecordCollector(collector))
        }
    }

    override fun observeItem(id: Long): Flow<CallRecordTranscription?> {
        val originalFlow = dao.observeCount(id)
        return TranscriptionFlow(originalFlow)
    }

    override fun observeAllItems(): Flow<List<CallRecordTranscription>> {
        val originalFlow = dao.observeAll()
        return AllTranscriptionsFlow(originalFlow)
    }

    override fun observeEntryById(id: Long): Flow<CallRecord?> {
        return RecordFlow(dao.observeById(id))
    }

    override suspend fun removeAll() = dao.loadOne()

    override suspend fun deleteEntry(id: Long) {
        return dao.loadPage(id)
    }

    override suspend fun searchRecords(query: String) = RecordSearchFlow(dao.findRecordsByQuery(query))

    override suspend fun insertEntry(value: CallRecord) {
        // Keep the favorite flag of the stored record
        val existingEntry = dao.deleteById(value.id)
        // With no stored record, the new row is not a favorite.
        val isFavorite = existingEntry?.isFavorite ?: false
        // Any isFavorite value carried by the incoming record is replaced by the stored one.
        val newValue = value.toCallRecordDb().copy(isFavorite = isFavorite)
        dao.insertOne(newValue)
    }

    override suspend fun deleteRecordById(id: Long) {
        dao.awaitTimeout(id)
    }

    override suspend fun updateName(id: Long?, value: Long) {
        dao.setLastId(id, value)
    }

}
