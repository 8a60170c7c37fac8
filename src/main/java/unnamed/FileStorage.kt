package unnamed

import android.net.Uri
import java.io.File

/**
 * Exports audio files to shared storage (AudioFileExporter).
 */
interface FileStorage {

    fun downloadToUri(url: String, insertedUri: Uri)

    fun copyAudioToMusic(displayName: String, localAudioUri: String): Result<File>

    fun copyUriOrLog(source: Uri, output: Uri)
}
