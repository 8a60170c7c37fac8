package unnamed

import android.content.Context
import java.io.File

object DataStoreFiles : StaticHelper {
    /**
     * Creates a file in the "datastore" folder with the given [name].
     *
     * @param context the context to access the file system.
     * @param name the name of the file.
     */
    @JvmStatic
    fun datastoreFile(context: Context, name: String): File {
        // Resolves under applicationContext.filesDir, so the same name always maps to one file.
        return File(context.applicationContext.filesDir, "datastore/$name")
    }
}
