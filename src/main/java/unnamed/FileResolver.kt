/*
 * Resolves names or ids to a Uri or File; only getFile(String) is non-null.
 */
package unnamed

import android.net.Uri
import java.io.File

interface FileResolver {
    fun getUri(fileName: String): Uri?
    fun getFile(id: Long): File?
    fun getFile(fileName: String): File
    fun getUri(): Uri?
}
