package unnamed

/**
 * The camera permission's settings alert was confirmed: the app's settings open, where the permission
 * can be granted. [kind] 0 is the camera alert, the only one.
 */
class CameraAlertCallback(private val behaviour: CameraPermissionBehaviour, private val kind: Int) : () -> Unit {
    override fun invoke() {
        behaviour.getSuggestionViewModel().navigateToSettings()
    }
}
