package unnamed

import android.net.Uri
import java.io.File

interface AppFileStorage {
    val cacheDir: File
    
    /**
     * Both lookups take the same localPath. One returns a File, the other a Uri.
     */
    fun getFile(localPath: String): File
    fun getUri(localPath: String): Uri

    /** The voicemail greeting being recorded: one file in [cacheDir], rewritten by each recording. */
    fun getRecordFile(): File = File(cacheDir, RECORD_FILE_NAME)

    /** The recorder's output file (the same as [getRecordFile]). */
    fun cacheDir(): File = getRecordFile()

    /** The recorded file the player plays back (the same as [getRecordFile]). */
    fun getFile(): File = getRecordFile()

    companion object {
        const val RECORD_FILE_NAME = "voicemail_record.m4a"
    }
}
