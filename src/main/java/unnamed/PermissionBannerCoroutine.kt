package unnamed

import kotlinx.coroutines.flow.update

private fun NotificationPermissionViewModel.showPermissionBanner() {

    // Loading is raised before navigating to the permission banner.
    mutableIsLoading.update { true }

    navigate(
        navigator.bannerFor(BannerType.PERMISSION)
    )
}
