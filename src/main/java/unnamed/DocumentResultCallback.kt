package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/** The image picked from the gallery, or null when the picker was closed. */
class DocumentResultCallback(private val fragment: BaseContactsFragment<*>) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        fragment.getPhotoViewModel().onImagePicked(result)
    }
}
