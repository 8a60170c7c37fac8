/*
 * Copies a local file into the shared image collection through MediaStore, and copies content from
 * one URI to another. resolveValue inserts a pending JPEG row under a fixed relative path and
 * streams the file into it. It then clears the pending flag so the image becomes visible, and
 * returns the inserted URI's string wrapped as a File, or a failure. copyUri streams one URI's
 * content into another and only prints an IOException.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class GalleryImageSaver(private val context: Context) : ContentBridge {

    override fun resolveValue(path: String): Result<File> {
        val sourceFile = File(path)
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, sourceFile.name)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        // DATE_ADDED is in seconds, so the milliseconds are divided by 1000; for example, 5250 ms
        // gives 5.
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)

        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val subfolder = "DCIM/SecondPhone"
        val contentResolver = context.contentResolver

        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, subfolder)
        // IS_PENDING hides the row from other apps while its bytes are written, and the flag is
        // cleared after the copy.
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, true)

        val insertedUri = contentResolver.insert(collection, contentValues)
        if (insertedUri != null) {
            Timber.d("copyImageToGallery: uri=$insertedUri")
            return try {
                sourceFile.inputStream().use { input ->
                    contentResolver.openOutputStream(insertedUri)?.use { output ->
                        input.copyTo(output)
                    }
                }
                // Removes the earlier values so that the update changes only the pending flag.
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, false)
                contentResolver.update(insertedUri, contentValues, null, null)
                Result.success(File(insertedUri.toString()))
            } catch (e: FileNotFoundException) {
                Timber.e("copyImageToGallery: uri=$insertedUri with error=$e")
                Result.failure(e)
            }
        } else {
            Timber.d("copyImageToGallery: uri=null")
            return Result.failure(Exception("Couldn't insert an image from path " + sourceFile.path))
        }
    }

    override fun copyUri(oldUri: Uri, newUri: Uri) {
        try {
            context.contentResolver.openInputStream(oldUri)?.use { input ->
                context.contentResolver.openOutputStream(newUri)?.use { output ->
                    input.copyTo(output)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

}
