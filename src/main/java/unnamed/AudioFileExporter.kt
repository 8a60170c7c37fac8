/*
 * Moves audio data into shared storage through the ContentResolver. copyAudioToMusic inserts a
 * pending MediaStore audio row and streams a local file into it. It then clears the pending flag
 * and returns the row's URI, deleting the row if the file is missing. downloadToUri and
 * copyUriOrLog stream from a URL or a content URI into an existing URI.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.URL

class AudioFileExporter(
    private val context: Context
) : FileStorage {
    /**
     * Exceptions from opening or reading the URL reach the caller; if the resolver gives no output
     * stream, nothing is copied.
     */
    override fun downloadToUri(url: String, insertedUri: Uri) {
        URL(url).openStream().use { inputStream ->
            context.contentResolver.openOutputStream(insertedUri).use { outputStream ->
                outputStream?.let { inputStream.copyTo(it) }
            }
        }
    }

    override fun copyAudioToMusic(
        displayName: String,
        localAudioUri: String
    ): Result<File> {
        val localAudioFile = File(localAudioUri)

        val values = ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
            // DATE_ADDED is in seconds, so 1500 ms becomes 1.
            put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/SecondPhone")
            // IS_PENDING hides the row from other apps until the copy finishes and the flag is set
            // back to false.
            put(MediaStore.Audio.Media.IS_PENDING, true)
        }

        val insertedUri = context.contentResolver.insert(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            values
        )

        insertedUri?.let {
            Timber.d("copyAudioToMusic: uri=$insertedUri")
            try {
                FileInputStream(localAudioFile).use { fileInputStream ->
                    context.contentResolver.openOutputStream(insertedUri).use { outputStream ->
                        fileInputStream.copyTo(outputStream ?: return@use)
                    }
                }
                values.apply {
                    clear()
                    put(MediaStore.Audio.Media.IS_PENDING, false)
                }
                context.contentResolver.update(insertedUri, values, null, null)

                // The File wraps the content URI string, not a filesystem path.
                return Result.success(File(insertedUri.toString()))
            } catch (e: FileNotFoundException) {
                Timber.e("copyAudioToMusic: uri=$insertedUri with error=$e")
                // Deleting the row leaves no empty pending entry behind; only
                // FileNotFoundException reaches this branch.
                context.contentResolver.delete(insertedUri, null, null)
                return Result.failure(e)
            }
        } ?: run {
            Timber.d("copyAudioToMusic: uri=null")
            return Result.failure(Exception("Couldn't insert an audio with name $displayName"))
        }
    }

    private fun copyUri(source: Uri, output: Uri) {
        var inputStream: InputStream? = null
        inputStream = context.contentResolver.openInputStream(source)
        try {
            context.contentResolver.openOutputStream(output).use { outputStream ->
                outputStream?.let { inputStream?.copyTo(it) }
            }
        } finally {
            inputStream?.close()
        }
    }

    override fun copyUriOrLog(
        source: Uri,
        output: Uri
    ) {
        try {
            copyUri(source, output)
        } catch (ex: IOException) {
            // A FileNotFoundException from opening either stream is also an IOException, so it is
            // printed and swallowed here too.
            ex.printStackTrace()
        }
    }
}
