/*
 * Builds file locations for captured images and call recordings. Temporary .jpg and .mp3 files are
 * created in the external cache and shared as content URIs through a FileProvider, while permanent
 * files go under the app's internal files directory.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class TempFileProvider(application: Application) : FileResolver {

    private val context: Context = application

    override fun getUri(): Uri? {
        val timeStamp: String = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date())
        val imageFileName = "SecondPhone_$timeStamp" + "_"
        // createTempFile adds a unique suffix and creates the empty file, giving names like
        // SecondPhone_<yyyyMMdd_HHmmss>_<suffix>.jpg.
        val image = File.createTempFile(imageFileName, ".jpg", context.externalCacheDir)
        if (!image.exists()) {
            image.mkdirs()
        }

        return FileProvider.getUriForFile(
            context,
            "com.belrelix.second.phone.provider",
            image
        )
    }

    override fun getFile(name: String): File {
        val imagesDir = File(PathUtils.join(context.filesDir.absolutePath, "/message_images"))
        if (!imagesDir.exists()) {
            imagesDir.mkdirs()
        }

        // Only the directory is created; the .jpg file itself is left for the caller to write.
        return File(imagesDir.path + "/" + name + ".jpg")
    }

    override fun getFile(id: Long): File {
        val callsDir = File(PathUtils.join(context.filesDir.absolutePath, "/call_records"))
        if (!callsDir.exists()) {
            callsDir.mkdirs()
        }

        // Example: id 42 maps to call_records/SecondPhone_42.mp3.
        return File("${callsDir.path}/SecondPhone_$id.mp3")
    }

    override fun getUri(name: String): Uri? {

        // createTempFile rejects prefixes shorter than three characters, so names of up to three
        // characters are replaced; "ab" becomes SecondPhone_.
        val prefix = if (name.length <= 3)
            "SecondPhone_" else name

        val image = File.createTempFile(prefix, ".mp3", context.externalCacheDir)
        if (!image.exists()) {
            image.mkdirs()
        }

        return FileProvider.getUriForFile(
            context,
            "com.belrelix.second.phone.provider",
            image
        )
    }
}
