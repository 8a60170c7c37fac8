package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import java.io.ByteArrayOutputStream

/** Turns a contact's photo into the text the server takes (SendContactRequest.photo). */
interface PhotoEncoder {
    /** The photo at [uri] as Base64; with [compress], re-encoded as JPEG first. Null when it can't be read. */
    fun resolve(uri: Uri, compress: Boolean): String?
}

class ContactPhotoEncoder(private val context: Context) : PhotoEncoder {
    override fun resolve(uri: Uri, compress: Boolean): String? {
        val bytes = runCatching {
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        }.getOrNull() ?: return null
        val data = if (!compress) bytes else {
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
            ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
        }
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }
}
