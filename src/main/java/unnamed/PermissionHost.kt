package unnamed

import androidx.activity.result.ActivityResultLauncher

/** The camera permission's view model as the contact form reaches it. */
typealias ContactsViewModel = CameraPermissionsViewModel

/**
 * A screen that takes photos with the camera (the add/edit contact form): the camera permission
 * is asked through [contactsViewModel] and [permissionLauncher], as CameraPermissionBehaviour does
 * for the message screens, and [onPermissionGranted] runs once the user allows it.
 */
interface PermissionHost : CameraPermissionBehaviour {
    val contactsViewModel: ContactsViewModel
    val permissionLauncher: ActivityResultLauncher<String>

    override fun getSuggestionViewModel(): CameraPermissionsViewModel = contactsViewModel

    override fun getImagePickLauncher(): ActivityResultLauncher<String> = permissionLauncher

    /** Starts following the permission requests of [contactsViewModel] on [fragment]'s view. */
    fun observePermissionState(fragment: BaseViewModelFragment<*>) = setupCameraData(fragment)

    /** The system request's answer. */
    fun permissionResult(granted: Boolean) {
        onCameraPermissionResult(granted)
        if (granted) onPermissionGranted()
    }

    /** The camera may be used now; the screen carries on with what it asked the permission for. */
    fun onPermissionGranted() {
        contactsViewModel.permissionStateMutable.value = PermissionState.Granted
    }
}
