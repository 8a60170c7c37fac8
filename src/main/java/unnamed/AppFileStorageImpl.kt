package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * The app's audio files: greetings and downloaded voice messages under files/audio, named by their
 * uuid (localPath), shared through the app's FileProvider; the recording in progress lives in the
 * cache directory.
 */
class AppFileStorageImpl(private val context: Context) : AppFileStorage {

    override val cacheDir: File
        get() = context.cacheDir

    override fun getFile(localPath: String): File {
        val audioDir = File(context.filesDir, AUDIO_DIR)
        if (!audioDir.exists()) {
            audioDir.mkdirs()
        }
        return File(audioDir, localPath)
    }

    override fun getUri(localPath: String): Uri =
        FileProvider.getUriForFile(context, "com.belrelix.second.phone.provider", getFile(localPath))

    private companion object {
        const val AUDIO_DIR = "audio"
    }
}
