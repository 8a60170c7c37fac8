package unnamed

import java.io.File

/**
 * Storage for recorded greetings; getAllRecords returns a stream, while the other operations
 * suspend.
 */
interface AudioRecordingRepository {
    suspend fun insertRecord(): Long
    fun getAllRecords(): Flow2<List<Greeting>>
    suspend fun getRecordById(recordId: Long): Greeting?
    suspend fun updateRecord(recordId: Long?)
    suspend fun updateFlag(path: String, used: Boolean)
    suspend fun saveFile(originFilePath: String, copiedAudioFile: File, recordId: Int): String
    suspend fun updatePath(recordId: Long, copiedAudioFilePath: String)
    suspend fun renameRecord(recordId: Long, newName: String)
    suspend fun deleteRecording(recordId: Long)
    suspend fun clearAll()
}
