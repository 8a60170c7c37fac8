package unnamed

import androidx.activity.result.ActivityResultLauncher

/**
 * The main screen as host of the bottom sheets and permission requests its tabs open: its
 * launchers and the view models they share.
 */
interface BottomSheetHost {
    fun getPermissionRequester(): ActivityResultLauncher<String>
    fun getNotificationLauncher(): ActivityResultLauncher<String>
    fun getBottomSheetViewModel(): BottomSheetViewModel
    fun getCallViewModel(): WidgetViewModel
    fun getRecordingViewModel(): PermissionViewModel
    fun getViewModelState(): NotificationsStateViewModel
}
