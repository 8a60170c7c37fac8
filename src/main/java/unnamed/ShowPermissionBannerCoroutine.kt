/*
 * Maps the permission banner type to its UI model and shows it.
 */
package unnamed

internal fun MicrophonePermissionViewModel.showPermissionBanner() {
    showBanner(bannerMapper.map(BannerType.PERMISSION))
}
