/*
 * Holds the image-reading permission to request at runtime. It is chosen once, from the device's
 * API level, when the object is first initialized.
 */
package unnamed

import android.os.Build
import androidx.annotation.RequiresApi

object MediaPermissions {
    @RequiresApi(33)
    private const val READ_MEDIA_IMAGES = android.Manifest.permission.READ_MEDIA_IMAGES

    @Suppress("DEPRECATION")
    private const val READ_EXTERNAL_STORAGE = android.Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * Permission for reading images: READ_MEDIA_IMAGES on API 33 and above, READ_EXTERNAL_STORAGE below.
     */
    public val mediaPermission = when {
        // TIRAMISU is API 33; a device on API 32, for example, gets READ_EXTERNAL_STORAGE.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> READ_MEDIA_IMAGES
        else -> READ_EXTERNAL_STORAGE
    }
}
