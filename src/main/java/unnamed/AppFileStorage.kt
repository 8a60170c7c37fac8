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
}
