/*
 * Declares the data operations for audio recordings: inserting, listing, looking up, flagging,
 * copying files, updating paths, renaming, deleting and clearing. Most report success or failure
 * through Result<Unit>.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import java.io.File

interface AudioRecordingRepository {
    suspend fun insertRecord()
    /**
     * The only non-suspend member, because it returns a Flow that callers collect to observe the
     * list as it changes.
     */
    fun getAllRecords(): Flow<List<Greeting>>
    suspend fun getRecordById(recordId: Long): Result<Unit>
    suspend fun updateRecord(recordId: Long?): Greeting?
    suspend fun updateFlag(path: String, used: Boolean): Result<Unit>
    suspend fun saveFile(originFilePath: String, copiedAudioFile: File, recordId: Int): Result<Unit>
    suspend fun updatePath(recordId: Long, copiedAudioFilePath: String): Result<Unit>
    suspend fun renameRecord(recordId: Long, newName: String): Result<Unit>
    suspend fun deleteRecording(recordId: Long): Result<Unit>
    suspend fun clearAll(): Result<Unit>
}
