/*
 * Keeps local greeting records in step with a remote service. Each write calls the api first and
 * changes the DAO, and files for audio, only when that Result succeeds. Recordings go to the
 * server as Base64 text with no line breaks. Downloads are streamed into files named by each
 * greeting's uuid. Readers observe the DAO's flow of all rows.
 */
package unnamed

import android.content.Context
import android.util.Base64
import kotlinx.coroutines.flow.Flow

import java.io.File
import java.io.FileOutputStream

class GreetingRepositoryImpl(
    private val context: Context,
    private val api: SmsRemoteService,
    private val dao: GreetingDao,
    private val phoneNumbers: Repository,
    private val fileManager: AppFileStorage,
) : AudioRecordingRepository {

    override suspend fun saveFile(name: String, file: File, duration: Int): Result<Unit> {
        // Reads the whole file into memory. On success the server's greeting, not the argument,
        // chooses the local file and row, and map { } reduces the payload to Unit.
        return api.sendMessage(name, duration, Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
            .onSuccess { greeting ->
                val path = fileManager.getFile(greeting.uuid).apply {
                    createNewFile()
                    file.copyTo(this, overwrite = true)
                }
                dao.insert(greeting.copy(path = path.path))
            }.map { }
    }

    override suspend fun insertRecord() {
        dao.resetPlaying()
    }

    /**
     * runCatching turns a DAO exception into a failed Result instead of throwing.
     */
    override suspend fun getRecordById(id: Long): Result<Unit> = runCatching {
        dao.select(id)
    }

    override suspend fun updateRecord(id: Long?) = dao.getById(id)

    override suspend fun renameRecord(id: Long, name: String): Result<Unit> {
        // Fails without calling the api when the name matches no stored number.
        val url = phoneNumbers.findNumberByPhone(name) ?: return Result.failure(Throwable("No number found"))
        return api.fetchCallHistory(id, url.id).onSuccess { dao.select(id) }
    }

    override suspend fun updatePath(id: Long, path: String) : Result<Unit> {
        val file = dao.getById(id) ?: return Result.failure(Throwable("No greeting found"))
        // A greeting with no path is sent with empty audio.
        val uid = file.path?.let { File(it).readBytes() } ?: ByteArray(0)
        return api.sendRechargeRequest(id, path, file.duration, Base64.encodeToString(uid, Base64.NO_WRAP)).onSuccess { dao.updateName(id, path) }
    }

    override fun getAllRecords(): Flow<List<Greeting>> = greetings

    override suspend fun deleteRecording(id: Long): Result<Unit> {
        return api.releaseNumber(id).onSuccess { dao.deleteById(id) }
    }

    override suspend fun clearAll(): Result<Unit> {
        // Downloads each returned greeting in turn.
        return api.syncNumbers().onSuccess { list -> list.forEach { downloadFile(it) } }.map { }
    }

    suspend fun downloadFile(it: Greeting) {
        // A failed lookup returns quietly, so nothing is inserted for that greeting.
        val body = api.lookupNumberInfo(it.uuid).getOrElse { return }
        dao.insert(it)
        val file = fileManager.getFile(it.uuid).apply { createNewFile() }
        val fileOutputStream = FileOutputStream(file)
        try {
            body.copyTo(fileOutputStream)
        } finally {
            // Nested finally closes the output stream even if closing the body throws.
            try { body.close() } finally { fileOutputStream.close() }
        }
        dao.updatePath(it.uuid, file.path)
    }

    override suspend fun updateFlag(
        it: String,
        flag: Boolean,
    ): Result<Unit> {
        return api.purchaseNumber(it, flag).onSuccess { phoneNumbers.syncUserProfile() }
    }

    private val greetings  = dao.observeAll()

}
