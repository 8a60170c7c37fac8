package unnamed

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.belrelix.second.phone.secondphone.util.convertImageUriToBase64Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads an image attachment as the Base64 text a send request carries: resized to at most 1024 px
 * when compress is set, else the bytes as stored. An unreadable uri gives null.
 */
class ImageUriContentReader(private val context: Context) : UriContentReader {

    override suspend fun resolve(uri: Uri, compress: Boolean): String? = withContext(Dispatchers.IO) {
        runCatching {
            if (compress) {
                convertImageUriToBase64Image(context, uri.toString())
            } else {
                context.contentResolver.openInputStream(uri)?.use { input ->
                    Base64.encodeToString(input.readBytes(), Base64.NO_WRAP)
                }
            }
        }.getOrNull()
    }
}
