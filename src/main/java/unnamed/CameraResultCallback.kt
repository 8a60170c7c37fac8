package unnamed

import androidx.activity.result.ActivityResultCallback

/** The camera's answer: whether it wrote the photo to the Uri it was given. */
class CameraResultCallback(private val fragment: BaseContactsFragment<*>) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        fragment.getPhotoViewModel().onPhotoTaken(result)
    }
}
