package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The notifications permission screen: it tracks the screen being shown and takes the user's
 * answer to the system request; once the permission is granted the screen is left.
 */
class NotificationsPermissionViewModel : BaseViewModel() {

    private val mutablePermissionState = MutableStateFlow<PermissionState>(PermissionState.NoPermission)
    val permissionState: StateFlow<PermissionState> = mutablePermissionState.asStateFlow()

    /** The screen's view events (what it shows), sent to analytics. */
    val viewEvents = ViewEvents()

    fun processPermissionResult(isGranted: Boolean) {
        mutablePermissionState.value = if (isGranted) PermissionState.Granted else PermissionState.NoPermission
        if (isGranted) {
            navigateBack()
        }
    }

    inner class ViewEvents {
        fun sendViewEvent(event: AppAnalyticsEvent) {
            analytics.trackEvent(event)
        }
    }
}

/** Where the permission screen of [fragment] was opened from: its "PermissionAction" argument. */
class SourceProvider(private val fragment: androidx.fragment.app.Fragment) : () -> PermissionAction {
    override fun invoke(): PermissionAction =
        PermissionAction.valueOf(requireNotNull(fragment.requireArguments().getString("PermissionAction")))
}
