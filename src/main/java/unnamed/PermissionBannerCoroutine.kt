/*
 * Marks the view model as loading, then navigates to the banner the navigator gives for the
 * permission type.
 */
package unnamed

import kotlinx.coroutines.flow.update
import com.belrelix.second.phone.feature.push.ui.NotificationPermissionViewModel

private fun NotificationPermissionViewModel.showPermissionBanner() {

    mutableIsLoading.update { true }

    navigate(
        navigator.bannerFor(BannerType.PERMISSION)
    )
}
