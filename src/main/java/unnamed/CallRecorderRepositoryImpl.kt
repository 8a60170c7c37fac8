package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The call recorder's repository: the recordings and their transcriptions from the server, with the
 * transcriptions kept in the database once loaded.
 */
class CallRecorderRepositoryImpl(
    private val remoteDataSource: CallRecorderRemoteDataSource,
    private val localDataSource: EntryDao,
) {

    /** The recording of the call callId; a failure when the server holds none for it. */
    suspend fun getCallRecord(callId: Long): Result<CallRecord> =
        remoteDataSource.getCallRecords().mapCatching { records ->
            records.firstOrNull { it.recordId == callId } ?: throw NoSuchElementException("No recording of call $callId")
        }

    /** Loads the transcription of the call recordId from the server and stores it for transcriptionFlow. */
    suspend fun loadCallRecordTranscription(recordId: Long): Result<CallRecordTranscription> =
        remoteDataSource.getCallRecordTranscription(recordId).onSuccess { localDataSource.updateItem(it) }

    /** The stored recording recordId; null while none is stored under it. */
    fun getRecord(recordId: Long): Flow<CallRecord?> = localDataSource.observeEntryById(recordId)

    /** The stored transcription of the call callId; null until it was loaded. */
    fun transcriptionFlow(callId: Long): Flow<CallRecordTranscription?> = localDataSource.observeItem(callId)
}
