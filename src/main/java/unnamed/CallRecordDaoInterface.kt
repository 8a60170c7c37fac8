package unnamed

import com.belrelix.second.phone.core.database.model.CallRecordDb
import kotlinx.coroutines.flow.Flow

/**
 * The call-recordings DAO of the database (call records, their transcriptions, dialog items and
 * AI notes, and the user's recording switch); CallRecordDao is its implementation.
 */
abstract class CallRecordDaoInterface {

    abstract suspend fun insertOne(record: CallRecordDb)

    abstract suspend fun updateOne(record: CallRecordAiNote): Any?

    abstract suspend fun loadDetailsById(id: Long): Any?

    abstract fun observeChanges(): Flow<Boolean>

    abstract fun observeCount(id: Long): Flow<CallRecordTranscriptionWithDialogDb?>

    abstract fun observeByName(name: String): Flow<List<CallRecordDb>>

    abstract fun observeById(id: Long): Flow<CallRecordDb?>

    abstract fun observeAll(): Flow<List<CallRecordTranscriptionWithDialogDb>>

    abstract suspend fun loadOne(): Any?

    abstract suspend fun loadById(id: Long): Any?

    abstract suspend fun saveAll(list: List<CallRecordDb>)

    abstract suspend fun findByQuery(): Any?

    abstract suspend fun saveFlag(flag: Boolean)

    abstract suspend fun loadPage(offset: Long)

    abstract suspend fun deleteById(id: Long)

    abstract fun setLastId(id: Long?, value: Long)

    abstract suspend fun process(records: ArrayList<CallRecordDb>)

    abstract suspend fun updateMany(values: ArrayList<CallRecordDb>)

    abstract suspend fun deleteMany(list: ArrayList<CallRecordDb>)

    abstract suspend fun upsertOne(transcription: CallRecordTranscriptionDb): Any?

    abstract suspend fun fetchNext()

    /** Stores a transcription's dialog items (their recordId is the stored transcription's id). */
    abstract suspend fun insertDialogItems(items: List<CallRecordTranscriptionDialogItemDb>)

    /** Stores an AI note's actions (their noteId is the stored note's id). */
    abstract suspend fun insertNoteActions(actions: List<CallRecordAiNoteActionDb>)

    /** Links the calendar event eventId to the AI note action actionId. */
    abstract suspend fun setCalendarEventId(actionId: Long, eventId: Long)
}
