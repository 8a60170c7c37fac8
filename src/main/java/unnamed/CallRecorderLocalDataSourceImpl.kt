/*
 * Converts call records and transcriptions between domain models and database rows, passing every
 * read and write to one dao taken from the database at construction. Writes map domain objects to
 * row types before calling the dao. Reads map rows back, and the observe methods wrap dao flows in
 * small adapter flows whose collectors convert each emitted value before forwarding it. updateItem
 * must save the transcription before its dialog items and notes, because their rows carry the id
 * the upsert returns, and each note must be saved before its actions for the same reason.
 */
package unnamed

import com.belrelix.second.phone.core.database.model.CallRecordDb
import com.belrelix.second.phone.core.database.SPhoneDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class CallRecorderLocalDataSourceImpl(
    database: SPhoneDatabase
) : EntryDao {

    private val dao = database.getGreetingDao()
    /**
     * The flow is obtained once at construction, so observeEnabled hands the same instance to
     * every caller.
     */
    private val enabledFlow = dao.observeChanges()

    override suspend fun findItemById(id: Long): CallRecordTranscription? {
        // A missing row yields null through the safe call, with no conversion attempted.
        return (dao.loadById(id) as CallRecordTranscriptionWithDialogDb?)?.toCallRecordTranscription()
    }

    override suspend fun updateItem(item: CallRecordTranscription) {
        // The transcription row holds only these four fields; dialog items and notes go to their
        // own rows below.
        val transcriptionDb = CallRecordTranscriptionDb(
            item.success,
            item.summaries,
            item.callId,
            item.duration
        )
        // The returned value is cast to Long and used as recordId for every dialog row and as the
        // parent id of every note; any other return type would throw ClassCastException here.
        val transcriptionId = dao.upsertOne(transcriptionDb) as Long

        // Dialog items linked to the saved transcription
        val dialogList = item.dialog.map {
            CallRecordTranscriptionDialogItemDb(
                id = it.id,
                callId = it.callId,
                recordId = transcriptionId,
                speaker = it.speaker,
                offset = it.offset,
                duration = it.duration,
                text = it.text
            )
        }
        dao.insertDialogItems(dialogList)

        // Each note is saved first, then its actions with the new note id
        item.notes.forEach { note: AiNote ->
            val aiWatchItem = CallRecordAiNote(0L, note.type, note.combined, note.value, transcriptionId)
            // The note row is built with id 0L, and the id this call returns becomes the parent of
            // each action row, so with a returned 12 every action of this note carries 12.
            val noteId: Long = dao.updateOne(aiWatchItem) as Long

            // A note with no actions still reaches insertNoteActions, with an empty list.
            val notePlansList = note.actions.map { notePlan: AiNoteAction ->
                CallRecordAiNoteActionDb(0L, notePlan.type, notePlan.label, notePlan.value, notePlan.text, noteId, notePlan.calendarEventId)
            }
            dao.insertNoteActions(notePlansList)
        }
    }

    override suspend fun insertItems(items: ArrayList<CallRecord>) {
        // mapTo fills a new ArrayList in input order, so the dao receives rows in the same order
        // as the items.
        val dbItems = items.mapTo(ArrayList()) { it.toCallRecordDb() }
        dao.process(dbItems)
    }

    override suspend fun setEnabled(enabled: Boolean) {
        dao.saveFlag(enabled)
    }

    override fun observeEnabled(): Flow<Boolean> {
        return enabledFlow
    }

    override suspend fun getAllEntries(): List<CallRecord> {
        // The cast is unchecked, so an element that is not a CallRecordDb would fail only when map
        // reaches it.
        @Suppress("UNCHECKED_CAST")
        return (dao.findByQuery() as List<CallRecordDb>).map { it.toCallRecord() }
    }

    /**
     * Collecting this flow collects the source and converts each emitted row, forwarding null
     * unchanged.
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

        /**
         * Nothing runs until collect is called, and each call starts a fresh collection of the
         * source flow.
         */
        override suspend fun collect(collector: FlowCollector<CallRecordTranscription?>) {
            flow.collect(TranscriptionCollector(collector))
        }
    }

    /**
     * Each emitted list is converted element by element, so an empty list is forwarded as an empty
     * list.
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
     * Same adapter pattern for single call records, with a null row emitted as null.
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

    override suspend fun removeAll() {
        dao.loadOne()
    }

    override suspend fun deleteEntry(id: Long) {
        return dao.loadPage(id)
    }

    /**
     * Each list emitted by observeByName is converted record by record through the map operator
     * rather than an adapter class.
     */
    override fun searchRecords(query: String): Flow<List<CallRecord>> =
        dao.observeByName(query).map { records -> records.map { it.toCallRecord() } }

    override suspend fun insertEntry(value: CallRecord) {
        // Keep the local read flag and downloaded file of the stored record
        val existingEntry = dao.loadDetailsById(value.id) as CallRecordDb?
        // With no stored record, the new row is unread and not downloaded.
        val isReadLocally = existingEntry?.isReadLocally ?: false
        // Any read flag carried by the incoming record is replaced by the stored one.
        val newValue = value.toCallRecordDb().copy(isReadLocally = isReadLocally, path = existingEntry?.path ?: value.path)
        // The stored path is kept only when it is non-null; with no stored record or a null stored
        // path, the incoming path is written.
        dao.insertOne(newValue)
    }

    override suspend fun setCalendarEventId(actionId: Long, eventId: Long) {
        dao.setCalendarEventId(actionId, eventId)
    }

    override suspend fun deleteById(callRecordId: Long) {
        dao.deleteById(callRecordId)
    }

    /**
     * A null parentId is passed to the dao unchanged.
     */
    override suspend fun upsertEntry(parentId: Long?, id: Long) {
        dao.setLastId(parentId, id)
    }

}
