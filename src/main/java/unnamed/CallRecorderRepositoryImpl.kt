package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The call recorder's repository: the recordings and their transcriptions from the server, with the
 * transcriptions kept in the database once loaded.
 */
class CallRecorderRepositoryImpl(
    private val remoteDataSource: CallRecorderRemoteDataSource,
    private val localDataSource: EntryDao,
    private val fileResolver: FileResolver,
    private val context: Context,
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

    /**
     * Stores the server's recordings (the user data sync). With replaceStored the stored list is
     * replaced as it comes; else each record keeps its local read flag and downloaded file, and the
     * records the server no longer holds are removed.
     */
    suspend fun syncRecords(replaceStored: Boolean): Result<Unit> =
        remoteDataSource.getCallRecords().mapCatching { records ->
            if (replaceStored) {
                localDataSource.insertItems(ArrayList(records))
            } else {
                val serverIds = records.mapTo(HashSet()) { it.id }
                localDataSource.getAllEntries().filter { it.id !in serverIds }.forEach { localDataSource.deleteById(it.id) }
                records.forEach { localDataSource.insertEntry(it) }
            }
        }

    /** The stored transcription of the call callId; null until it was loaded. */
    fun transcriptionFlow(callId: Long): Flow<CallRecordTranscription?> = localDataSource.observeItem(callId)

    /** The stored recordings of the user's number userNumber, newest first. */
    fun observeRecords(userNumber: String): Flow<List<CallRecord>> =
        localDataSource.searchRecords("").map { records -> records.filter { it.userNumber == userNumber } }

    /** Every stored transcription. */
    fun observeTranscriptions(): Flow<List<CallRecordTranscription>> = localDataSource.observeAllItems()

    /** Whether the user's calls are recorded, as last stored. */
    fun observeRecordingEnabled(): Flow<Boolean> = localDataSource.observeEnabled()

    /** Switches the recording of the user's calls on the server; the state the server reports is stored. */
    suspend fun setRecordingEnabled(enabled: Boolean): Result<Boolean> =
        remoteDataSource.setCallRecordingEnabled(enabled).onSuccess { localDataSource.setEnabled(it) }

    /**
     * Where the audio of the recording recordId is played from: its downloaded file, else the
     * server's link to it.
     */
    suspend fun loadRecordSource(recordId: Long): Result<String> {
        val stored = getRecord(recordId).firstOrNull()?.path
        if (stored != null) {
            return Result.success(stored)
        }
        return remoteDataSource.getCallRecordAccess(recordId)
    }

    /** Names the recording id on the server and stores the record the server answers with. */
    suspend fun renameRecord(id: Long, name: String): Result<Unit> =
        remoteDataSource.updateCallRecord(id, name).mapCatching { localDataSource.insertEntry(it) }

    /** Deletes the recording id on the server, then here. */
    suspend fun deleteRecord(id: Long): Result<Unit> =
        remoteDataSource.deleteCallRecord(id).mapCatching { localDataSource.deleteById(id) }

    /** Links the calendar event eventId to the AI note action actionId (a note added to the calendar). */
    suspend fun saveCalendarEvent(actionId: Long, eventId: Long) = localDataSource.setCalendarEventId(actionId, eventId)

    /**
     * Downloads the audio of the recording recordId into the app's call records (FileResolver.getFile(id))
     * and stores the file as the record's path (it then plays from there); the stored file when it was
     * downloaded before.
     */
    suspend fun downloadRecording(recordId: Long): Result<File> = runCatching {
        val record = checkNotNull(getRecord(recordId).firstOrNull()) { "No stored recording $recordId" }
        val stored = record.path?.let(::File)
        if (stored != null && stored.exists()) return@runCatching stored
        val url = remoteDataSource.getCallRecordAccess(recordId).getOrThrow()
        val file = checkNotNull(fileResolver.getFile(recordId)) { "No file for recording $recordId" }
        withContext(Dispatchers.IO) {
            URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        localDataSource.insertEntry(record.copy(path = file.path))
        file
    }

    /** The shareable (file provider) Uri of the recording recordId's audio, downloaded first when it is not yet here. */
    suspend fun getRecordUri(recordId: Long): Result<Uri?> =
        downloadRecording(recordId).map { FileProvider.getUriForFile(context, "com.belrelix.second.phone.provider", it) }
}
